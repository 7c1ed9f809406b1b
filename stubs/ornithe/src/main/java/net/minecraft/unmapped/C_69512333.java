// Stand-in for Minecraft 1.8.9's facing block state property (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

import java.util.Arrays;

public class C_69512333 extends C_61281688<C_28786548> {
    public C_69512333(C_28786548... values) {
        super("facing", Arrays.asList(values));
    }

    public static final C_28786548[] HORIZONTAL = {C_28786548.NORTH, C_28786548.SOUTH, C_28786548.WEST, C_28786548.EAST};
}
