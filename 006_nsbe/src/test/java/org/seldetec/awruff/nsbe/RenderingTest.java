/*
 * Checks the visible effects of the nsbe mixins on the loaded game classes. DISPATCHER decides
 * which block entities get a renderer at all. The other tests cover model drawing for block entity
 * blocks, the skull, sign and banner renderers, the sprite stitcher, chunk block entity lists and
 * chest texture choice. placed() puts a block entity into a new World, while one never placed is
 * treated like an item rendering.
 */
package org.seldetec.awruff.nsbe;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.unmapped.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.seldetec.awruff.nsbe.impl.ChestTextures;
import standin.fabric.FabricLoader;

class RenderingTest {
    static final C_73390696 DISPATCHER = C_73390696.INSTANCE;

    @BeforeAll
    static void load() throws Exception {
        FabricLoader.load();
    }

    /**
     * A null renderer from m_35890212 means the block entity is not drawn by a renderer.
     */
    static boolean given(C_40735137 blockEntity) {
        return DISPATCHER.m_35890212(blockEntity) != null;
    }

    static <T extends C_40735137> T placed(T blockEntity) {
        new World().set(new C_32594356(0, 0, 0), Blocks.AIR.defaultState(), blockEntity);
        return blockEntity;
    }

    @Test
    void rendererOnlyWhereNeeded() {
        C_51369719 chest = placed(new C_51369719());
        assertFalse(given(chest), "closed chest");
        // f_47196123 above zero opens the chest. With it back at 0, an f_82155738 of 0.1 still
        // asks for a renderer, so a lid that is closing goes on being drawn.
        chest.f_47196123 = 1;
        assertTrue(given(chest), "open chest");
        chest.f_47196123 = 0;
        chest.f_82155738 = 0.1F;
        assertTrue(given(chest), "closing chest");
        // Each of the four neighbour fields in turn points a new closed half at the closing chest,
        // and that half must then get a renderer too.
        List<BiConsumer<C_51369719, C_51369719>> links = List.of((c, o) -> c.f_51108160 = o, (c, o) -> c.f_39924096 = o, (c, o) -> c.f_70017841 = o, (c, o) -> c.f_76573272 = o);
        for (BiConsumer<C_51369719, C_51369719> link : links) {
            C_51369719 half = placed(new C_51369719());
            link.accept(half, chest);
            assertTrue(given(half), "closed half of a closing chest");
        }
        C_85546361 ender = placed(new C_85546361());
        assertFalse(given(ender));
        ender.f_22238538 = 0.5F;
        assertTrue(given(ender));
        assertTrue(given(new C_51369719()) && given(new C_85546361()), "chests drawn as items");

        // Of skull types 0 to 4, only type 3 gets a renderer.
        for (int type = 0; type < 5; type++) {
            C_44755940 skull = new C_44755940();
            skull.type = type;
            assertEquals(type == 3, given(skull), "skull type " + type);
        }

        C_22460678 sign = placed(new C_22460678());
        assertFalse(given(sign), "blank sign");
        // A C_72410450 in f_70816363 makes even a blank sign need a renderer. The field is reset
        // before the assertion, so a failure cannot leave it set for later checks.
        Minecraft.m_20213497().f_70816363 = new C_72410450();
        boolean editing = given(sign);
        Minecraft.m_20213497().f_70816363 = null;
        assertTrue(editing, "blank sign in the edit screen");
        // With two lines null and the others empty, no renderer is needed, while one written line
        // is enough.
        sign.f_27758266[0] = sign.f_27758266[2] = null;
        assertFalse(given(sign), "sign of empty and missing lines");
        sign.f_27758266[3] = new C_69136080("x");
        assertTrue(given(sign), "written sign");

        C_92307791 beacon = new C_92307791();
        assertFalse(given(beacon), "beacon without beam");
        beacon.segments.add(new float[3]);
        assertTrue(given(beacon), "beacon with beam");
        assertTrue(given(new C_13509111()), "other block entities");
    }

    @Test
    void blockEntityBlocksDrawFromTheirModels() {
        // After the reload through m_94505059, each state of the eight blocks must have a model
        // whose m_89748930 has size 1, or 0 for player-skull states; AIR keeps no model.
        C_04107818 manager = new C_04107818();
        manager.m_94505059(null);
        for (C_81592558 block : List.of(Blocks.CHEST, Blocks.TRAPPED_CHEST, Blocks.ENDER_CHEST, Blocks.STANDING_SIGN, Blocks.WALL_SIGN, Blocks.STANDING_BANNER, Blocks.WALL_BANNER, Blocks.SKULL)) {
            assertEquals(3, block.m_43136364(), block.toString());
            for (C_15815210 state : block.stateContainer.states()) {
                boolean player = state.values.containsValue(org.seldetec.awruff.nsbe.impl.SkullType.PLAYER);
                C_41102159 drawn = manager.shapes.models.get(state);
                assertEquals(player ? 0 : 1, drawn.m_89748930().size(), state.toString());
            }
        }
        assertNull(manager.shapes.models.get(Blocks.AIR.defaultState()), "other built-in blocks stay");
    }

    @Test
    void skullRendererDrawsPlayerSkullsOnly() {
        // Each skull type's render collects into drawn. Only type 3, named player in
        // WorldStateTest, may draw anything.
        C_29751036 renderer = (C_29751036) DISPATCHER.renderers.get(C_44755940.class);
        List<Integer> drawn = new ArrayList<>();
        for (int type = 0; type < 5; type++) {
            C_44755940 skull = new C_44755940();
            skull.type = type;
            renderer.drawn.clear();
            renderer.m_88125659(skull, 0, 0, 0, 0, -1);
            if (!renderer.drawn.isEmpty()) drawn.add(type);
        }
        assertEquals(List.of(3), drawn);
    }

    @Test
    void signBoardOnlyWhileEditingAndLinesWrappedOnce() {
        C_64763561 renderer = (C_64763561) DISPATCHER.renderers.get(C_22460678.class);
        C_22460678 sign = new C_22460678();
        // Three lines are non-null and the null one is not wrapped, so one wrap pass adds three
        // C_76333330 calls.
        C_95231345[] text = {new C_69136080("a"), new C_69136080("b"), null, new C_69136080("a long line that does not fit")};
        C_32594356 pos = new C_32594356(0, 0, 0);
        Minecraft.m_20213497().world = new World();
        Minecraft.m_20213497().world.set(pos, Blocks.STANDING_SIGN.defaultState(), sign);
        C_88014908 network = new C_88014908();
        // Goes through handleUpdateSign so ClientPlayNetworkHandlerMixin empties the sign's wrap
        // cache as a server update would.
        network.handleUpdateSign(pos, text);
        int boards = renderer.model.drawn, wraps = C_76333330.calls;
        // Two renders outside the edit screen: no board is drawn, and each line is wrapped only on
        // the first pass, from then on read from the SignBlockEntityMixin cache.
        renderer.m_07188493(sign, 0, 0, 0, 0, -1);
        renderer.m_07188493(sign, 0, 0, 0, 0, -1);
        assertEquals(boards, renderer.model.drawn, "no board in the world");
        assertEquals(wraps + 3, C_76333330.calls, "each line wrapped once");
        Minecraft.m_20213497().f_70816363 = new C_72410450();
        // The field is reset in finally, so a render that throws cannot leave the edit screen set
        // for other tests.
        try {
            renderer.m_07188493(sign, 0, 0, 0, 0, -1);
        } finally {
            Minecraft.m_20213497().f_70816363 = null;
        }
        assertEquals(boards + 1, renderer.model.drawn, "board in the edit screen");
        // A second update, even with the same text, clears the cache, so the next render wraps all
        // three lines again.
        network.handleUpdateSign(pos, text);
        renderer.m_07188493(sign, 0, 0, 0, 0, -1);
        assertEquals(wraps + 6, C_76333330.calls, "wrapped again after a sign update");
    }

    @Test
    void bannerPoleHiddenInWorldOnly() {
        C_05222927 renderer = (C_05222927) DISPATCHER.renderers.get(C_13509111.class);
        C_13509111 placed = new C_13509111();
        new World().set(new C_32594356(0, 0, 0), Blocks.STANDING_BANNER.defaultState(), placed);
        // The placed banner comes before and after an unplaced one. Placed, it draws only the
        // slate; unplaced, it draws slate, pole and bar. The flags checked must be true after each
        // render, so hiding never carries over.
        for (C_13509111 banner : List.of(placed, new C_13509111(), placed)) {
            renderer.model.drawn.clear();
            renderer.m_89087958(banner, 0, 0, 0, 0, -1);
            assertEquals(banner == placed ? List.of("slate") : List.of("slate", "pole", "bar"), renderer.model.drawn);
            assertTrue(renderer.model.f_63163030.f_44206281 && renderer.model.f_99834196.f_44206281, "shown again");
        }
    }

    @Test
    void nonSquareSpritesNotRotated() {
        // A 32x16 and a 16x32 sprite are added through m_04056055 and m_22383733, and neither may
        // come out rotated.
        C_68412326 stitcher = new C_68412326(16);
        C_68412326.C_87088537 wide = new C_68412326.C_87088537(new C_74688326("wide", 32, 16));
        C_68412326.C_87088537 tall = new C_68412326.C_87088537(new C_74688326("tall", 16, 32));
        stitcher.m_04056055(wide);
        assertFalse(wide.rotated);
        stitcher.m_22383733(tall);
        assertFalse(tall.rotated);
    }

    @Test
    void globalRenderersNotInChunkList() {
        World world = new World();
        C_92307791 beacon = new C_92307791();
        beacon.segments.add(new float[3]);
        C_51369719 open = new C_51369719();
        open.f_47196123 = 1;
        world.set(new C_32594356(0, 0, 0), Blocks.BEACON.defaultState(), beacon);
        world.set(new C_32594356(1, 0, 0), Blocks.CHEST.defaultState(), open);
        world.set(new C_32594356(2, 0, 0), Blocks.CHEST.defaultState(), new C_51369719());
        // After m_09308913 the open chest is in the compiled list and the beaming beacon only in
        // the global set; the closed chest is in neither.
        C_68333747 chunk = new C_68333747();
        chunk.m_09308913(world);
        assertEquals(List.of(open), chunk.compiled.blockEntities);
        assertEquals(java.util.Set.of(beacon), chunk.globalBlockEntities);
    }

    @Test
    @SuppressWarnings("unchecked")
    void reloadRefreshesChestTextures() throws Exception {
        // The method is reached by reflection. read turns a chest sprite name into the bare file
        // name by cutting folders and .png.
        Method file = C_83717615.class.getDeclaredMethod("completeResourceLocation", C_22168528.class, int.class);
        file.setAccessible(true);
        C_83717615 atlas = Minecraft.m_20213497().m_62864302();
        Function<String, String> read = sprite -> {
            try {
                return file.invoke(atlas, new C_22168528("minecraft:entity/chest/" + sprite), 0).toString().replaceAll(".*/|\\.png", "");
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        };
        // the atlas reads the texture ChestTextures chose, whatever the date
        Field sources = ChestTextures.class.getDeclaredField("SOURCES");
        // Writing into SOURCES in place shows the atlas reads the live map, whatever date set it.
        sources.setAccessible(true);
        ((Map<String, String>) sources.get(null)).put("minecraft:entity/chest/normal", "minecraft:entity/chest/christmas");
        assertEquals("christmas", read.apply("normal"));
        // a reload chooses by today's date
        Calendar now = Calendar.getInstance();
        boolean christmas = now.get(Calendar.MONTH) == Calendar.DECEMBER && now.get(Calendar.DAY_OF_MONTH) >= 24 && now.get(Calendar.DAY_OF_MONTH) <= 26;
        // The reload through m_94505059 chooses again by the calendar, replacing the entry put
        // above. On the days the test checks, normal and trapped_double both read christmas
        // textures; ender never changes.
        new C_04107818().m_94505059(null);
        assertEquals(christmas ? List.of("christmas", "christmas_double", "ender") : List.of("normal", "trapped_double", "ender"),
                List.of(read.apply("normal"), read.apply("trapped_double"), read.apply("ender")));
    }
}
