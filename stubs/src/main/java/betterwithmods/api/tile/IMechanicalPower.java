// Stand-in for Better With Mods' IMechanicalPower (host stand-in, not its code).
package betterwithmods.api.tile;

import betterwithmods.api.block.IOverpower;

import net.minecraft.block.Block;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IMechanicalPower {
    int getMechanicalOutput(EnumFacing facing);

    int getMechanicalInput(EnumFacing facing);

    int getMaximumInput(EnumFacing facing);

    int getMinimumInput(EnumFacing facing);

    Block getBlock();

    World getBlockWorld();

    BlockPos getBlockPos();

    default boolean overpowerChance() {
        return false;
    }

    /** The highest input over the six faces; above that face's maximum, and if overpowerChance, the block overpowers and the input is 0. */
    default int calculateInput() {
        int highest = 0;
        EnumFacing from = EnumFacing.DOWN;
        for (EnumFacing facing : EnumFacing.values()) {
            int input = getMechanicalInput(facing);
            if (input > highest) {
                highest = input;
                from = facing;
            }
        }
        if (highest > getMaximumInput(from) && overpowerChance()) {
            if (getBlock() instanceof IOverpower) ((IOverpower) getBlock()).overpower(getBlockWorld(), getBlockPos());
            return 0;
        }
        return highest;
    }
}
