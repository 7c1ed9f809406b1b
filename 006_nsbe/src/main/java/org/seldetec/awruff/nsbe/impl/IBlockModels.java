package org.seldetec.awruff.nsbe.impl;

import net.minecraft.unmapped.C_81592558;

/**
 * BlockModels mixin accessor.
 */
public interface IBlockModels {
    /**
     * Removes cached models for the given block.
     *
     * @param block the block to remove
     */
    void nsbe$unregister(C_81592558 block);
}
