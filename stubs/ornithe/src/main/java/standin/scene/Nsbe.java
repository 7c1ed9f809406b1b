// The stand-in game's scene for 006: a model reload, a small world, one chunk rebuild and one frame of block entities.
package standin.scene;

import net.minecraft.unmapped.*;

public class Nsbe implements Runnable {
    @Override
    public void run() {
        C_04107818 modelManager = new C_04107818();
        modelManager.m_94505059(null);
        System.out.println("model reload: chest sprite sources " + net.minecraft.client.Minecraft.m_20213497().m_62864302().sources);

        World world = new World();
        C_51369719 closed = new C_51369719(), open = new C_51369719();
        closed.f_39924096 = open;
        open.f_70017841 = closed;
        open.f_47196123 = 1;
        C_44755940 player = new C_44755940(), zombie = new C_44755940();
        player.type = 3;
        zombie.type = 2;
        zombie.rotation = 6;
        C_22460678 blank = new C_22460678(), written = new C_22460678();
        written.setText(new C_95231345[]{new C_69136080("Hello"), new C_69136080(""), new C_69136080("world"), new C_69136080("")});
        C_92307791 beacon = new C_92307791();
        beacon.segments.add(new float[]{1, 1, 1});
        world.set(new C_32594356(0, 0, 0), Blocks.CHEST.defaultState(), closed);
        world.set(new C_32594356(1, 0, 0), Blocks.CHEST.defaultState(), open);
        world.set(new C_32594356(3, 0, 0), Blocks.SKULL.defaultState().m_58033855(C_42812253.f_90034406, C_28786548.f_59813843), player);
        world.set(new C_32594356(4, 0, 0), Blocks.SKULL.defaultState().m_58033855(C_42812253.f_90034406, C_28786548.f_59813843), zombie);
        world.set(new C_32594356(5, 0, 0), Blocks.STANDING_SIGN.defaultState(), blank);
        world.set(new C_32594356(6, 0, 0), Blocks.STANDING_SIGN.defaultState(), written);
        world.set(new C_32594356(7, 0, 0), Blocks.STANDING_BANNER.defaultState(), new C_13509111());
        world.set(new C_32594356(8, 0, 0), Blocks.BEACON.defaultState(), beacon);

        for (C_32594356 pos : world.blocks.keySet()) {
            C_15815210 state = world.m_77852500(pos);
            C_15815210 drawn = state.m_41958956().m_43334227(state, world, pos);
            C_41102159 model = modelManager.shapes.models.get(drawn);
            System.out.println(drawn + ": render type " + drawn.m_41958956().m_43136364() + ", block model "
                    + (model == null ? "none" : model.m_89748930().size() + " quads") + ", renderer "
                    + (C_73390696.INSTANCE.m_35890212(world.m_40611090(pos)) != null));
        }

        C_68333747 chunk = new C_68333747();
        chunk.m_09308913(world);
        System.out.println("chunk block entities " + chunk.compiled.blockEntities.size() + ", global " + chunk.globalBlockEntities.size());
        for (C_40735137 blockEntity : world.blockEntities.values()) {
            C_73390696.INSTANCE.render(blockEntity, 0);
        }
        C_64763561 signs = (C_64763561) C_73390696.INSTANCE.renderers.get(C_22460678.class);
        C_05222927 banners = (C_05222927) C_73390696.INSTANCE.renderers.get(C_13509111.class);
        C_29751036 skulls = (C_29751036) C_73390696.INSTANCE.renderers.get(C_44755940.class);
        System.out.println("frame: sign boards " + signs.model.drawn + ", sign text " + signs.textRenderer.drawn
                + ", banner parts " + banners.model.drawn + ", skulls " + skulls.drawn.size()
                + ", other renderers " + C_73390696.INSTANCE.drawn.size());

        C_68412326 stitcher = new C_68412326(16);
        C_68412326.C_87088537 doubleChest = new C_68412326.C_87088537(new C_74688326("minecraft:entity/chest/normal_double", 128, 64));
        stitcher.m_04056055(doubleChest);
        System.out.println("stitcher: 128x64 sprite rotated " + doubleChest.rotated);
    }
}
