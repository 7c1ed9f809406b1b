/*
 * Wraps a C_41102159 so that its two quad-list methods return empty lists, while the other five
 * methods pass straight through to the wrapped model. Instances come only from of, which keeps one
 * wrapper per original in a concurrent map, so repeated calls return the same object. clearCache
 * empties that map, and later calls then build fresh wrappers.
 */
package org.seldetec.awruff.nsbe.impl;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.unmapped.C_28786548;
import net.minecraft.unmapped.C_41102159;
import net.minecraft.unmapped.C_74688326;
import net.minecraft.unmapped.C_83604618;
import net.minecraft.unmapped.C_85259637;

/**
 * Wraps a baked model to return no quads.
 */
public final class EmptyBakedModel implements C_41102159 {
    /**
     * Keys are matched by the original's equals and hashCode; ConcurrentHashMap rejects null keys,
     * so of(null) throws NullPointerException.
     */
    private static final Map<C_41102159, C_41102159> CACHE = new ConcurrentHashMap<>();
    private final C_41102159 original;

    private EmptyBakedModel(C_41102159 original) {
        this.original = original;
    }

    /**
     * Returns a cached empty baked model wrapper.
     *
     * @param original the original baked model
     * @return the empty wrapper model
     */
    public static C_41102159 of(C_41102159 original) {
        // computeIfAbsent is atomic, so threads racing on one original all receive the same
        // wrapper.
        return CACHE.computeIfAbsent(original, EmptyBakedModel::new);
    }

    /**
     * Clears cached wrappers.
     */
    public static void clearCache() {
        // Wrappers already handed out stay usable, since each keeps its own reference to the
        // original.
        CACHE.clear();
    }

    public List<C_85259637> m_14859469(C_28786548 direction) {
        // The shared immutable empty list means callers cannot add quads to it.
        return Collections.emptyList();
    }

    public List<C_85259637> m_89748930() {
        return Collections.emptyList();
    }

    @Override
    public boolean m_30380995() {
        return original.m_30380995();
    }

    @Override
    public boolean m_39719062() {
        return original.m_39719062();
    }

    @Override
    public boolean m_77851320() {
        return original.m_77851320();
    }

    @Override
    public C_74688326 m_65873915() {
        return original.m_65873915();
    }

    @Override
    public C_83604618 m_61455214() {
        return original.m_61455214();
    }
}
