// Stand-in for Minecraft's ITileEntityProvider (host stand-in, not the game's code).
package net.minecraft.block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public interface ITileEntityProvider {
    /** createNewTileEntity */
    TileEntity func_149915_a(World world, int meta);
}
