// Stand-in for Minecraft's DamageSource (host stand-in, not the game's code).
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

public class DamageSource {
    /** damageType */
    public final String field_76373_n;

    public DamageSource(String damageType) {
        this.field_76373_n = damageType;
    }

    /** getTrueSource */
    public Entity func_76346_g() {
        return null;
    }

    /** isDifficultyScaled */
    public boolean func_76350_n() {
        return false;
    }

    /** isUnblockable */
    public boolean func_76363_c() {
        return false;
    }

    /** getDeathMessage: "death.attack." + the type, with the killed entity's name. */
    public ITextComponent func_151519_b(EntityLivingBase killed) {
        return new TextComponentTranslation("death.attack." + field_76373_n, killed.func_145748_c_());
    }
}
