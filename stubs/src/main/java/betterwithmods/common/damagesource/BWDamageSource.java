// Stand-in for Better With Mods' BWDamageSource (host stand-in, not its code).
package betterwithmods.common.damagesource;

import net.minecraft.util.DamageSource;

public class BWDamageSource {
    private static final DamageSource CHOPPING_BLOCK = new DamageSource("chopBlock");
    private static final DamageSource SAW = new DamageSource("saw");

    public static DamageSource getChoppingBlockDamage() {
        return CHOPPING_BLOCK;
    }

    public static DamageSource getSawDamage() {
        return SAW;
    }
}
