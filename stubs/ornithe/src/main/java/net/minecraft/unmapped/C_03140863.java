// Stand-in for Minecraft 1.8.9's game renderer (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

public class C_03140863 {
    public boolean cameraInWater;

    // The field of view, narrowed when the camera is in water.
    public float m_68068742(float tickDelta, boolean useFovSetting) {
        float fov = 70.0F;
        if (cameraInWater) fov = fov * 60.0F / 70.0F;
        return fov;
    }
}
