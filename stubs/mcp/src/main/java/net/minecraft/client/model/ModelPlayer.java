// Stand-in for Minecraft 1.8.9's ModelPlayer (MCP/SRG names), only what the mods call; keeps what each arm draw saw.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

public class ModelPlayer extends ModelBase {

    /** Sneaking pose. */
    public boolean field_78117_n;
    /** One entry per arm drawn: side and the pose flags it was drawn with. */
    public final List<String> arms = new ArrayList<>();

    public void renderArm(String side) {
        arms.add(side + " riding=" + field_78093_q + " sneak=" + field_78117_n);
    }
}
