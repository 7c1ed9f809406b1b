package org.seldetec.awruff.nsbe.mixin.block;

import net.minecraft.unmapped.C_06226047;
import net.minecraft.unmapped.C_42812253;
import net.minecraft.unmapped.C_55673389;
import net.minecraft.unmapped.C_57247398;
import net.minecraft.unmapped.C_63498166;
import net.minecraft.unmapped.C_73452336;
import net.minecraft.unmapped.C_89604096;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Changes the render type of blocks that have block entities.
 */
@Mixin({C_57247398.class, C_63498166.class, C_06226047.class, C_55673389.class, C_42812253.class})
abstract class BlockEntitiesMixin extends C_73452336 {
    // Only there so the class compiles against the superclass constructor; Mixin does not merge
    // it.
    private BlockEntitiesMixin(C_89604096 material) {
        super(material);
    }

    // Render type 3: render through the block model.
    public int m_43136364() {
        // Applies to all five targeted block classes.
        return 3;
    }
}
