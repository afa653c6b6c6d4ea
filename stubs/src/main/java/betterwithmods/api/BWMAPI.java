// Stand-in for Better With Mods' API entry (host stand-in, not its code).
package betterwithmods.api;

import betterwithmods.api.tile.IMechanicalPower;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;

public class BWMAPI {
    public static final BWMAPI IMPLEMENTATION = new BWMAPI();

    /** The mechanical output on that face of the tile entity at pos, through its power capability; 0 if none. */
    public int getPowerOutput(World world, BlockPos pos, EnumFacing facing) {
        Capability<IMechanicalPower> capability = CapabilityManager.INSTANCE.get(IMechanicalPower.class);
        TileEntity te = world.func_175625_s(pos);
        if (capability == null || te == null || !te.hasCapability(capability, facing)) return 0;
        return te.getCapability(capability, facing).getMechanicalOutput(facing);
    }
}
