/*
 * Live handler used when Better With Mods is present, also exposed to that mod through its
 * mechanical power interface. The cached power changes only through updatePower, which recomputes
 * it with the inherited calculateInput, or through setPowerFromSync. Input on each face is read
 * from the neighbouring block through BWMAPI, and the host's limits are reported for every face.
 */
package st.evening.mc.rotnsaws.compat.bwm;

import betterwithmods.api.BWMAPI;
import betterwithmods.api.tile.IMechanicalPower;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

class BwmMechanicalHandlerImpl implements BwmMechanicalHandler, IMechanicalPower {
    private final BwmMechanicalHandler.Host host;
    /**
     * Starts at zero until it is updated, synced or read from NBT.
     */
    private int power = 0;

    BwmMechanicalHandlerImpl(BwmMechanicalHandler.Host host) {
        this.host = host;
    }

    public Block getBlock() {
        return host.getBlock();
    }

    public World getBlockWorld() {
        return host.getBlockWorld();
    }

    public BlockPos getBlockPos() {
        return host.getBlockPos();
    }

    @Override
    public int getPower() {
        return power;
    }

    @Override
    public boolean updatePower() {
        int newPower = calculateInput();
        // An unchanged value returns false, so callers can skip redundant syncs.
        if (power == newPower) return false;
        power = newPower;
        return true;
    }

    @Override
    public boolean setPowerFromSync(int power) {
        if (this.power == power) return false;
        this.power = power;
        return true;
    }

    public int getMechanicalOutput(EnumFacing face) {
        return -1;
    }

    public int getMechanicalInput(EnumFacing face) {
        // Faces the host refuses contribute 0 without querying the neighbour.
        return host.canConnectPower(face)
            ?
            BWMAPI.IMPLEMENTATION.getPowerOutput(getBlockWorld(), getBlockPos().func_177972_a(face), face.func_176734_d())
            : 0;
    }

    public int getMinimumInput(EnumFacing face) {
        return host.getMinimumInput();
    }

    public int getMaximumInput(EnumFacing face) {
        return host.getMaximumInput();
    }

    @Override
    public void writeToNbt(NBTTagCompound tag) {
        // Stored under "power", the same key readFromNbt reads.
        tag.func_74768_a("power", power);
    }

    @Override
    public void readFromNbt(NBTTagCompound tag) {
        power = tag.func_74762_e("power");
    }

    public boolean overpowerChance() {
        return true;
    }
}
