// Stand-in for Minecraft's SPacketUpdateTileEntity (host stand-in, not the game's code).
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

public class SPacketUpdateTileEntity {
    private final NBTTagCompound nbt;

    public SPacketUpdateTileEntity(BlockPos pos, int type, NBTTagCompound nbt) {
        this.nbt = nbt;
    }

    /** getNbtCompound */
    public NBTTagCompound func_148857_g() {
        return nbt;
    }
}
