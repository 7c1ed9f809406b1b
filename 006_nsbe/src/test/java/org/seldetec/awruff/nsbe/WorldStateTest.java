/*
 * Checks that m_43334227 derives chest and skull variants from the world around a state. type()
 * reads the variant at a position and keeps what follows "type=". The chest test builds pairs and
 * rows for each horizontal facing. The skull test varies the block entity's type and rotation.
 */
package org.seldetec.awruff.nsbe;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.unmapped.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.fabric.FabricLoader;

class WorldStateTest {
    @BeforeAll
    static void load() throws Exception {
        FabricLoader.load();
    }

    static String type(World world, C_32594356 pos) {
        C_15815210 state = world.m_77852500(pos);
        return state.m_41958956().m_43334227(state, world, pos).variant().replaceAll(".*type=", "");
    }

    @Test
    void chestTypeFromNeighbours() {
        for (C_28786548 facing : C_69512333.HORIZONTAL) {
            C_15815210 state = Blocks.CHEST.defaultState().m_58033855(C_57247398.f_87334680, facing);
            // left is the neighbour in the m_30207776 direction of facing. A chest there makes a
            // the left half and the neighbour the right half.
            C_32594356 a = new C_32594356(0, 0, 0), left = a.m_39481470(facing.m_30207776());
            World pair = new World();
            pair.set(a, state, null);
            assertEquals("single", type(pair, a));
            pair.set(left, state, null);
            assertEquals("left", type(pair, a), facing + " pair");
            assertEquals("right", type(pair, left), facing + " pair");
            pair.set(left, Blocks.TRAPPED_CHEST.defaultState(), null);
            assertEquals("single", type(pair, a), "a trapped chest pairs with no chest");

            // three in a row: the two at the negative end pair, the third stays single
            C_28786548 axis = facing.m_30207776().m_05541814() == C_28786548.C_48985481.POSITIVE ? facing.m_30207776() : facing.m_85115006();
            // axis is whichever side direction points toward positive coordinates, so positions a,
            // a+1 and a+2 climb along it.
            World row = new World();
            for (int i = 0; i < 3; i++) row.set(a.m_24883721(axis, i), state, null);
            // The low end reads left when axis equals m_30207776 of facing, otherwise right, and
            // the high end reads the other.
            String low = axis == facing.m_30207776() ? "left" : "right", high = low.equals("left") ? "right" : "left";
            assertEquals(low + " " + high + " single", type(row, a) + " " + type(row, a.m_39481470(axis)) + " " + type(row, a.m_24883721(axis, 2)), facing + " row");
        }
    }

    @Test
    void skullTypeAndRotationFromBlockEntity() {
        World world = new World();
        C_32594356 pos = new C_32594356(0, 0, 0);
        C_15815210 standing = Blocks.SKULL.defaultState().m_58033855(C_42812253.f_90034406, C_28786548.f_59813843);
        world.set(pos, standing, null);
        assertEquals("facing=up,nodrop=false,rotation=0,type=skeleton", standing.m_41958956().m_43334227(standing, world, pos).variant(), "no block entity");
        String[] names = {"skeleton", "wither_skeleton", "zombie", "player", "creeper"};
        for (int type = 0; type < 5; type++) {
            C_44755940 skull = new C_44755940();
            skull.type = type;
            // A block entity rotation of 17 shows as rotation=1 on the floor, while the wall state
            // reads rotation=0. The type name follows the id as an index into names.
            skull.rotation = 17;
            world.set(pos, standing, skull);
            assertEquals("facing=up,nodrop=false,rotation=1,type=" + names[type], Blocks.SKULL.m_43334227(standing, world, pos).variant());
            C_15815210 wall = standing.m_58033855(C_42812253.f_90034406, C_28786548.EAST);
            assertEquals("facing=east,nodrop=false,rotation=0,type=" + names[type], Blocks.SKULL.m_43334227(wall, world, pos).variant());
        }
        C_44755940 unknown = new C_44755940();
        // Id 7, outside 0..4, gives skeleton with rotation 0, the same as with no block entity.
        unknown.type = 7;
        world.set(pos, standing, unknown);
        assertEquals("facing=up,nodrop=false,rotation=0,type=skeleton", Blocks.SKULL.m_43334227(standing, world, pos).variant(), "type id 7");
    }
}
