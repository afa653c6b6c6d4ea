// Stand-in for Minecraft's EntityDamageSource (host stand-in, not the game's code).
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSource extends DamageSource {
    /** damageSourceEntity */
    protected final Entity field_76386_o;

    public EntityDamageSource(String damageType, Entity source) {
        super(damageType);
        this.field_76386_o = source;
    }

    /** getIsThornsDamage */
    public boolean func_180139_w() {
        return false;
    }

    @Override
    public Entity func_76346_g() {
        return field_76386_o;
    }
}
