// Stand-in for Minecraft's Entity (host stand-in, not the game's code): a position, motion and
// data; nothing moves it by physics.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public abstract class Entity {
    /** posX, posY, posZ */
    public double field_70165_t, field_70163_u, field_70161_v;
    /** motionX, motionY, motionZ */
    public double field_70159_w, field_70181_x, field_70179_y;
    /** world */
    public World field_70170_p;
    /** isDead */
    public boolean field_70128_L;
    /** The horizontal direction the entity looks in. */
    public EnumFacing heading = EnumFacing.NORTH;
    private boolean sneaking;
    private final NBTTagCompound entityData = new NBTTagCompound();

    public Entity(World world) {
        this.field_70170_p = world;
    }

    /** setPosition */
    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    /** getEntityWorld */
    public World func_130014_f_() {
        return field_70170_p;
    }

    /** attackEntityFrom */
    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    /** setDead */
    public void func_70106_y() {
        field_70128_L = true;
    }

    /** isEntityAlive */
    public boolean func_70089_S() {
        return !field_70128_L;
    }

    /** setSneaking */
    public void func_70095_a(boolean sneaking) {
        this.sneaking = sneaking;
    }

    /** isSneaking */
    public boolean func_70093_af() {
        return sneaking;
    }

    /** getHorizontalFacing */
    public EnumFacing func_174811_aO() {
        return heading;
    }

    /** getDistanceSq to the block's centre */
    public double func_174818_b(BlockPos pos) {
        double dx = field_70165_t - pos.func_177958_n() - 0.5, dy = field_70163_u - pos.func_177956_o() - 0.5, dz = field_70161_v - pos.func_177952_p() - 0.5;
        return dx * dx + dy * dy + dz * dz;
    }

    /** getName */
    public String func_70005_c_() {
        return getClass().getSimpleName();
    }

    /** getDisplayName */
    public ITextComponent func_145748_c_() {
        return new TextComponentString(func_70005_c_());
    }

    public NBTTagCompound getEntityData() {
        return entityData;
    }
}
