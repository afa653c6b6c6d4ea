// Stand-in for Minecraft's BlockPos (host stand-in, not the game's code).
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        this(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
    }

    /** offset */
    public BlockPos func_177972_a(EnumFacing facing) {
        return new BlockPos(func_177958_n() + facing.getXOffset(), func_177956_o() + facing.getYOffset(), func_177952_p() + facing.getZOffset());
    }

    /** down */
    public BlockPos func_177977_b() {
        return func_177972_a(EnumFacing.DOWN);
    }

    /** up */
    public BlockPos func_177984_a() {
        return func_177972_a(EnumFacing.UP);
    }
}
