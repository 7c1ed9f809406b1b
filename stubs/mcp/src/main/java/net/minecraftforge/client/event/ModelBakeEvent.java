// Stand-in for Forge 1.8.9's ModelBakeEvent, with the baked registry.
package net.minecraftforge.client.event;

import net.minecraft.client.resources.model.*;
import net.minecraft.util.IRegistry;

/**
 * Forge's event also carries modelManager and modelLoader; this one holds only the registry.
 */
public class ModelBakeEvent extends net.minecraftforge.fml.common.eventhandler.Event {
    public final IRegistry<ModelResourceLocation, IBakedModel> modelRegistry;

    public ModelBakeEvent(IRegistry<ModelResourceLocation, IBakedModel> modelRegistry) {
        this.modelRegistry = modelRegistry;
    }
}
