/*
 * Tests the FOV changer through the player's modifier (m_92598320) and the camera's underwater
 * value (m_68068742). Each setting is a percentage of the vanilla change, so at 100 the result
 * must match the result with the mod disabled, which assertVanilla checks both ways. Settings are
 * static and reset after each test.
 */
package org.seldetec.chromatic.fovchanger;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.unmapped.C_03140863;
import net.minecraft.unmapped.C_23527099;
import net.minecraft.unmapped.C_88708284;
import net.minecraft.unmapped.C_97448347;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.seldetec.chromatic.fovchanger.option.FOVChangerConfig;
import standin.fabric.FabricLoader;

class FovChangerTest {
    final C_23527099 player = new C_23527099();

    @BeforeAll
    static void load() throws Exception {
        FabricLoader.load();
    }

    @AfterEach
    void defaults() {
        FOVChangerConfig.enabled = true;
        FOVChangerConfig.flying = FOVChangerConfig.speed = FOVChangerConfig.sprint = 100;
        FOVChangerConfig.aiming = FOVChangerConfig.submerged = 100;
    }

    /**
     * Computes with the given switch, then turns it back on, so later calls see the default again.
     */
    float fov(boolean enabled) {
        FOVChangerConfig.enabled = enabled;
        float fov = player.m_92598320();
        FOVChangerConfig.enabled = true;
        return fov;
    }

    void assertVanilla(float expected) {
        assertEquals(expected, fov(true), 1e-5f);
        assertEquals(expected, fov(false), 1e-5f);
    }

    @Test
    void modifierRebuiltFromSettings() {
        defaults();
        assertVanilla(1f);
        player.f_77844715.f_86452611 = true;
        assertVanilla(1.1f);
        FOVChangerConfig.flying = 200;
        // 200% doubles the 0.1 rise from 1.1 to 1.2, while the disabled mod keeps 1.1.
        assertEquals(1.2f, fov(true), 1e-5f);
        assertEquals(1.1f, fov(false), 1e-5f);
        player.f_77844715.f_86452611 = false;
        player.sprinting = true;
        player.movementSpeed.value = 0.13;
        // Sprinting at 0.13 raises the value by 0.15. With sprint set to 0 that whole rise goes.
        assertVanilla(1.15f);
        FOVChangerConfig.sprint = 0;
        assertEquals(1f, fov(true), 1e-5f);
        player.sprinting = false;
        player.movementSpeed.value = 0.12;
        FOVChangerConfig.speed = 50;
        // Without sprinting, 0.12 gives a rise of 0.1, and speed at 50 halves it to 0.05.
        assertEquals(1.05f, fov(true), 1e-5f);
        player.movementSpeed.value = 0.1;
        player.itemInUse = new C_88708284(C_97448347.f_09748618);
        player.itemInUseDuration = 10;
        // A draw of 10 is 10 / 20 = 0.5, squared to 0.25, times the 0.15 bow factor.
        assertVanilla(1f - 0.25f * 0.15f);
        FOVChangerConfig.aiming = 200;
        assertEquals(1f - 0.25f * 0.3f, fov(true), 1e-5f);
    }

    @Test
    void zeroWalkSpeedResetsBeforeTheBowAndFullDrawClamps() {
        // A walk speed of 0 would divide by zero, and the value falls back to 1 before the bow
        // factor applies.
        player.f_77844715.walkSpeed = 0;
        player.f_77844715.f_86452611 = true;
        assertVanilla(1f);
        player.itemInUse = new C_88708284(C_97448347.f_09748618);
        player.itemInUseDuration = 30;
        // A draw of 30 exceeds 20, so the factor clamps to the full 0.15 and gives 0.85.
        assertVanilla(0.85f);
    }

    @Test
    void submergedFovScaled() {
        C_03140863 camera = new C_03140863();
        camera.cameraInWater = true;
        assertEquals(60f, camera.m_68068742(0, false));
        FOVChangerConfig.submerged = 50;
        // 50% turns 60 into 65, so only the underwater drop is scaled: halving the whole value
        // would give 30.
        assertEquals(65f, camera.m_68068742(0, false));
        FOVChangerConfig.enabled = false;
        assertEquals(60f, camera.m_68068742(0, false));
    }
}
