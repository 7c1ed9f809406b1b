/*
 * Client entry point that builds the countdown settings once at startup; the created instance is
 * not kept anywhere.
 */
package org.seldetec.chromatic.countdown;

import net.fabricmc.api.ClientModInitializer;

import org.seldetec.chromatic.countdown.config.TntCountdownConfig;

public class TntCountdownMod implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        new TntCountdownConfig();
    }

}
