/*
 * Power abstraction that saw tile entities hold whether or not Better With Mods is loaded. The
 * host exposes its world, position, block, input limits and which faces accept power. The handler
 * caches a power value, reports through its boolean returns whether the value changed, and
 * persists it in NBT. Noop serves when the mod is absent.
 */
package st.evening.mc.rotnsaws.compat.bwm;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface BwmMechanicalHandler {
    int getPower();

    /**
     * Returns true only when the stored power changed, which tells the caller to update or sync.
     */
    boolean updatePower();

    boolean setPowerFromSync(int power);

    @SuppressWarnings("EmptyMethod")
    void writeToNbt(NBTTagCompound tag);

    @SuppressWarnings("EmptyMethod")
    void readFromNbt(NBTTagCompound tag);

    enum Noop implements BwmMechanicalHandler {
        INSTANCE;

        @Override
        public int getPower() {
            return 0;
        }

        @Override
        public boolean updatePower() {
            return false;
        }

        @Override
        public boolean setPowerFromSync(int power) {
            return false;
        }

        @Override
        public void writeToNbt(NBTTagCompound tag) {
        }

        @Override
        public void readFromNbt(NBTTagCompound tag) {
        }
    }

    interface Host {
        boolean canConnectPower(EnumFacing face);

        int getMinimumInput();

        int getMaximumInput();

        World getBlockWorld();

        BlockPos getBlockPos();

        Block getBlock();
    }
}
