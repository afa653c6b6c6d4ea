// Stand-in for Minecraft's WorldClient (host stand-in, not the game's code): its work runs as the client.
package net.minecraft.client.multiplayer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class WorldClient extends World {
    public WorldClient() {
        super(true);
    }

    @Override
    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        boolean[] changed = new boolean[1];
        FMLCommonHandler.instance().runAs(Side.CLIENT, () -> changed[0] = super.func_175656_a(pos, state));
        return changed[0];
    }

    @Override
    public void tick() {
        FMLCommonHandler.instance().runAs(Side.CLIENT, super::tick);
    }
}
