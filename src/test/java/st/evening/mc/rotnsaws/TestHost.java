package st.evening.mc.rotnsaws;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

import st.evening.mc.rotnsaws.feature.saw.TileEntityCuttingSaw;

/**
 * Plays the game's part for the tests: loads the mod from a config file written for the test
 * class, and gives each test a server world with a player whose client is connected.
 */
public final class TestHost {
    public final MinecraftServer server = new MinecraftServer();
    public final WorldServer world = server.world;
    public final EntityPlayerMP player = server.addPlayer("Player", 0.5, 1, 2.5);
    public final Minecraft mc = Minecraft.func_71410_x();
    /** Where a saw's screen sits: centred in the stand-in's 427 by 240 window. */
    public static final int LEFT = (427 - 176) / 2, TOP = (240 - 170) / 2;

    public TestHost() {
        mc.connect(player);
    }

    /** Loads the mod (once a JVM) with these lines in config/serrated.cfg and these other mods present. */
    public static Loader load(Side side, String config, String... mods) throws Exception {
        Path dir = Files.createTempDirectory("config");
        Files.write(dir.resolve("serrated.cfg"), config.getBytes(StandardCharsets.UTF_8));
        Loader.configDir = dir.toFile();
        return Loader.load(Serrated.class, side, mods);
    }

    /** The player places the block against the given face. */
    public IBlockState place(Block block, BlockPos pos, EnumFacing face) {
        IBlockState state = block.func_180642_a(world, pos, face, 0.5F, 0.5F, 0.5F, 0, player);
        world.func_175656_a(pos, state);
        return state;
    }

    /** The player right-clicks the block's given face. */
    public boolean rightClick(BlockPos pos, EnumFacing face) {
        IBlockState state = world.func_180495_p(pos);
        return state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, face, 0.5F, 0.5F, 0.5F);
    }

    public TileEntityCuttingSaw saw(BlockPos pos) {
        return (TileEntityCuttingSaw) world.func_175625_s(pos);
    }

    public TileEntityCuttingSaw clientSaw(BlockPos pos) {
        return (TileEntityCuttingSaw) mc.field_71441_e.func_175625_s(pos);
    }

    /** Server ticks, each followed by a client tick. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.tick();
            mc.tick();
        }
    }

    public static Item item(String name) {
        Item item = new Item().func_77655_b(name).setRegistryName(new ResourceLocation(name));
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
