/*
 * Client entry point that builds the FOV changer settings once at startup.
 */
package org.seldetec.chromatic.fovchanger;

import net.fabricmc.api.ClientModInitializer;

import org.seldetec.chromatic.fovchanger.option.FOVChangerConfig;

public class FOVChangerMod implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        new FOVChangerConfig();
    }

}
