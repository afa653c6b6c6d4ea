// Stand-in for Minecraft's EnumFacing (host stand-in, not the game's code).
package net.minecraft.util;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;

public enum EnumFacing {
    DOWN(Axis.Y, 0, -1, 0), UP(Axis.Y, 0, 1, 0), NORTH(Axis.Z, 0, 0, -1), SOUTH(Axis.Z, 0, 0, 1),
    WEST(Axis.X, -1, 0, 0), EAST(Axis.X, 1, 0, 0);

    private final Axis axis;
    private final int dx, dy, dz;

    EnumFacing(Axis axis, int dx, int dy, int dz) {
        this.axis = axis;
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    /** getAxis */
    public Axis func_176740_k() {
        return axis;
    }

    /** getIndex */
    public int func_176745_a() {
        return ordinal();
    }

    /** byIndex: wraps any index into the six faces. */
    public static EnumFacing func_82600_a(int index) {
        return values()[Math.abs(index % 6)];
    }

    /** getOpposite */
    public EnumFacing func_176734_d() {
        return of(-dx, -dy, -dz);
    }

    public int getXOffset() {
        return dx;
    }

    public int getYOffset() {
        return dy;
    }

    public int getZOffset() {
        return dz;
    }

    private static EnumFacing of(int x, int y, int z) {
        for (EnumFacing f : values()) if (f.dx == x && f.dy == y && f.dz == z) return f;
        throw new IllegalArgumentException(x + "," + y + "," + z);
    }

    /** rotateY: a quarter turn clockwise seen from above (N to E to S to W). */
    public EnumFacing func_176746_e() {
        return func_176732_a(Axis.Y);
    }

    /** rotateYCCW */
    public EnumFacing func_176735_f() {
        return func_176732_a(Axis.Y).func_176734_d();
    }

    /**
     * rotateAround: a quarter turn about the axis (X: N to D to S to U; Y: N to E; Z: E to D to W
     * to U); faces on the axis itself cannot turn about it.
     */
    public EnumFacing func_176732_a(Axis about) {
        if (axis == about) throw new IllegalStateException("Unable to get rotated facing of " + this + " about " + about);
        switch (about) {
            case X:
                return of(0, dz, -dy);
            case Y:
                return of(-dz, 0, dx);
            default:
                return of(dy, -dx, 0);
        }
    }

    /** getDirectionFromEntityLiving: up or down for a placer right above or below, else towards it. */
    public static EnumFacing func_190914_a(BlockPos pos, EntityLivingBase placer) {
        if (Math.abs(placer.field_70165_t - pos.func_177958_n() - 0.5) < 2 && Math.abs(placer.field_70161_v - pos.func_177952_p() - 0.5) < 2) {
            double eyes = placer.field_70163_u + 1.62;
            if (eyes - pos.func_177956_o() > 2) return UP;
            if (pos.func_177956_o() - eyes > 0) return DOWN;
        }
        return placer.func_174811_aO().func_176734_d();
    }

    public enum Axis {
        X, Y, Z
    }
}
