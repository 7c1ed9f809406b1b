package org.seldetec.awruff.nsbe.impl;

import java.util.List;

import net.minecraft.unmapped.C_95231345;

/**
 * Sign text accessor.
 */
public interface ISignText {
    /**
     * Returns cached wrapped lines for the input text.
     *
     * @param input the original text
     * @return the wrapped lines
     */
    List<C_95231345> nsbe$getWrappedText(C_95231345 input);

    /**
     * Stores wrapped lines for the input text.
     *
     * @param input the original text
     * @param wrapped the wrapped lines
     */
    void nsbe$putWrappedText(C_95231345 input, List<C_95231345> wrapped);

    /**
     * Clears the cached wrapped text.
     */
    void nsbe$clearTextCache();
}
