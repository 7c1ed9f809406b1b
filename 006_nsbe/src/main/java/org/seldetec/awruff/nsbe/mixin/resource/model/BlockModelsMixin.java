/*
 * Adds nsbe$unregister to C_28062255, which drops a block from both its shadowed map and its
 * shadowed set in one call.
 */
package org.seldetec.awruff.nsbe.mixin.resource.model;

import java.util.Map;
import java.util.Set;

import net.minecraft.unmapped.C_18779315;
import net.minecraft.unmapped.C_28062255;
import net.minecraft.unmapped.C_81592558;

import org.seldetec.awruff.nsbe.impl.IBlockModels;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(C_28062255.class)
public class BlockModelsMixin implements IBlockModels {
    @Shadow private Set<C_81592558> f_18063445;
    @Shadow private Map<C_81592558, C_18779315> f_95530403;

    @Override
    public void nsbe$unregister(C_81592558 block) {
        // Removing a block that is absent from either collection leaves that collection unchanged.
        this.f_95530403.remove(block);
        this.f_18063445.remove(block);
    }
}
