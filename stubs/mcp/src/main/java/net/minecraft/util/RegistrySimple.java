// Stand-in for Minecraft 1.8.9's RegistrySimple: a map.
package net.minecraft.util;

public class RegistrySimple<K, V> implements IRegistry<K, V> {
    private final java.util.Map<K, V> map = new java.util.HashMap<>();

    @Override public V func_82594_a(K key) { return map.get(key); }
    @Override public void func_82595_a(K key, V value) { map.put(key, value); }
}
