package org.seldetec.awruff.nsbe.mixin.block.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.unmapped.C_22460678;
import net.minecraft.unmapped.C_95231345;

import org.seldetec.awruff.nsbe.impl.ISignText;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(C_22460678.class)
abstract class SignBlockEntityMixin implements ISignText {
    @Unique
    private final Map<C_95231345, List<C_95231345>> nsbe$wrappedText = new HashMap<>();

    @Override
    public List<C_95231345> nsbe$getWrappedText(C_95231345 input) {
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

    @Inject(method = "setText", at = @At("HEAD"))
    private void nsbe$onTextReplaced(C_95231345[] text, CallbackInfo ci) {
        nsbe$clearTextCache();
    }
}
