/*
 * Hooks into model baking: pre-init registers this instance on the Forge event bus, and each
 * ModelBakeEvent then clears the skull texture caches and swaps the player skull's inventory model
 * for a SkullItemModel wrapping it.
 */
package org.seldetec.awruff.legacy_skulls.forge;

import net.minecraft.client.resources.model.IBakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.seldetec.awruff.legacy_skulls.client.PlayerSkullTexture;

@Mod(modid = "legacy-skulls", clientSideOnly = true, useMetadata = true)
public class LegacySkullsForge
{
    private static final ModelResourceLocation PLAYER_SKULL = new ModelResourceLocation("skull_char", "inventory");

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
        // Registering the instance is what lets onModelBake receive ModelBakeEvent.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onModelBake(ModelBakeEvent event)
    {
        final IBakedModel base = event.modelRegistry.func_82594_a(PLAYER_SKULL);
        // the atlas is rebuilt along with the models, so the uploaded skin is
        // gone.
        PlayerSkullTexture.clearCache();
        // The caches are cleared even when no player skull model is registered.
        if (base != null)
        {
            // A model that is already a SkullItemModel is left as is, so wrappers never nest.
            if (base instanceof SkullItemModel)
            {
                return;
            }
            event.modelRegistry.func_82595_a(PLAYER_SKULL, new SkullItemModel(base));
        }
    }
}
