// Stand-in for Minecraft's EntityLivingBase (host stand-in, not the game's code): health that
// attacks lower, and hands that hold nothing unless a subclass says otherwise.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    /** recentlyHit */
    public int field_70718_bc;
    private float health = 20;
    private DamageSource lastDamageSource;

    public EntityLivingBase(World world) {
        super(world);
    }

    /** getHealth */
    public float func_110143_aJ() {
        return health;
    }

    /** getLastDamageSource */
    public DamageSource func_189748_bU() {
        return lastDamageSource;
    }

    /** Lowers health by the amount; at zero the entity dies. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (!func_70089_S()) return false;
        health = Math.max(0, health - amount);
        lastDamageSource = source;
        if (health == 0) func_70106_y();
        return true;
    }

    /** getHeldItemMainhand */
    public ItemStack func_184614_ca() {
        return ItemStack.field_190927_a;
    }

    /** getHeldItemOffhand */
    public ItemStack func_184592_cb() {
        return ItemStack.field_190927_a;
    }
}
