// Stand-in for Minecraft 1.8.9's IRegistry (SRG names), only what the mods call.
package net.minecraft.util;

public interface IRegistry<K, V> {
    V func_82594_a(K key);

    void func_82595_a(K key, V value);
}
