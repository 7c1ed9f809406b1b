// Stand-in for Minecraft 1.8.9's boolean block state property (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

import java.util.Arrays;

public class C_48336468 extends C_35946071<Boolean> {
    public C_48336468(String name) {
        super(name, Arrays.asList(false, true));
    }
}
