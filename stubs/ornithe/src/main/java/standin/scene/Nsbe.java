// The stand-in game's scene for 006: a model reload, a small world, one chunk rebuild and one frame of block entities.
package standin.scene;

import net.minecraft.client.Minecraft;
import net.minecraft.unmapped.*;

public class Nsbe implements Runnable {
    @Override
    public void run() {
        C_04107818 models = new C_04107818();
        models.m_94505059(null);
        try {
            java.lang.reflect.Method file = C_83717615.class.getDeclaredMethod("completeResourceLocation", C_22168528.class, int.class);
            file.setAccessible(true);
            System.out.println("model reload, the chest sprite reads " + file.invoke(Minecraft.m_20213497().m_62864302(), new C_22168528("minecraft:entity/chest/normal"), 0));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }

        World world = new World();
        C_51369719 closed = new C_51369719(), open = new C_51369719();
        open.f_47196123 = 1;
        closed.f_39924096 = open;
        C_44755940 player = new C_44755940(), zombie = new C_44755940();
        player.type = 3;
        zombie.type = 2;
        zombie.rotation = 6;
        C_22460678 written = new C_22460678();
        C_92307791 beacon = new C_92307791();
        beacon.segments.add(new float[3]);
        C_15815210 skull = Blocks.SKULL.defaultState().m_58033855(C_42812253.f_90034406, C_28786548.f_59813843);
        Object[] blocks = {Blocks.CHEST.defaultState(), closed, Blocks.CHEST.defaultState(), open, skull, player, skull, zombie,
                Blocks.STANDING_SIGN.defaultState(), new C_22460678(), Blocks.STANDING_SIGN.defaultState(), written,
                Blocks.STANDING_BANNER.defaultState(), new C_13509111(), Blocks.BEACON.defaultState(), beacon};
        for (int i = 0; i < blocks.length; i += 2) {
            world.set(new C_32594356(i / 2, 0, 0), (C_15815210) blocks[i], (C_40735137) blocks[i + 1]);
        }
        Minecraft.m_20213497().world = world;
        new C_88014908().handleUpdateSign(new C_32594356(5, 0, 0), new C_95231345[]{new C_69136080("Hello"), null, new C_69136080("world"), null});
        world.blocks.forEach((pos, state) -> {
            C_15815210 drawn = state.m_41958956().m_43334227(state, world, pos);
            C_41102159 model = models.shapes.models.get(drawn);
            System.out.println(drawn + ": render type " + drawn.m_41958956().m_43136364() + ", model quads "
                    + (model == null ? "-" : model.m_89748930().size()) + ", renderer " + (C_73390696.INSTANCE.m_35890212(world.m_40611090(pos)) != null));
        });

        C_68333747 chunk = new C_68333747();
        chunk.m_09308913(world);
        System.out.println("chunk block entities " + chunk.compiled.blockEntities.size() + ", global " + chunk.globalBlockEntities.size());
        world.blockEntities.values().forEach(blockEntity -> C_73390696.INSTANCE.render(blockEntity, 0));
        C_64763561 signs = (C_64763561) C_73390696.INSTANCE.renderers.get(C_22460678.class);
        System.out.println("frame: sign boards " + signs.model.drawn + ", sign text " + signs.textRenderer.drawn
                + ", banner parts " + ((C_05222927) C_73390696.INSTANCE.renderers.get(C_13509111.class)).model.drawn
                + ", skulls " + ((C_29751036) C_73390696.INSTANCE.renderers.get(C_44755940.class)).drawn.size()
                + ", chests and beacons " + C_73390696.INSTANCE.drawn.size());

        C_68412326.C_87088537 doubleChest = new C_68412326.C_87088537(new C_74688326("minecraft:entity/chest/normal_double", 128, 64));
        new C_68412326(64).m_04056055(doubleChest);
        System.out.println("stitcher: 128x64 sprite in a 64 wide row turned " + doubleChest.rotated);
    }
}
