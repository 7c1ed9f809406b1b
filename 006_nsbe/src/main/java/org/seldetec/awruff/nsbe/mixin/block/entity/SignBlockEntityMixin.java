/*
 * Gives each C_22460678 its own cache from a text component to its wrapped lines.
 * ClientPlayNetworkHandlerMixin empties it when a sign update copies in new lines, so those lines
 * are wrapped again.
 */
package org.seldetec.awruff.nsbe.mixin.block.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.unmapped.C_22460678;
import net.minecraft.unmapped.C_95231345;

import org.seldetec.awruff.nsbe.impl.ISignText;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(C_22460678.class)
abstract class SignBlockEntityMixin implements ISignText {
    @Unique
    private final Map<C_95231345, List<C_95231345>> nsbe$wrappedText = new HashMap<>();

    @Override
    public List<C_95231345> nsbe$getWrappedText(C_95231345 input) {
        // HashMap gives null for a text with no stored entry.
        return nsbe$wrappedText.get(input);
    }

    @Override
    public void nsbe$putWrappedText(C_95231345 input, List<C_95231345> wrapped) {
        nsbe$wrappedText.put(input, wrapped);
    }

    @Override
    public void nsbe$clearTextCache() {
        nsbe$wrappedText.clear();
    }
}
