/*
 * Damage dealt by the saw blocks. On a server it is attributed to a shared fake player, but it
 * reports no true source. Its death message depends on whether it is the chopping or the cutting
 * variant.
 */
package st.evening.mc.rotnsaws.util;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.FakePlayerFactory;

import org.jspecify.annotations.Nullable;

public class SawDamageSource extends EntityDamageSource {
    /**
     * A fixed profile gives every saw the same fake player per world.
     */
    private static final GameProfile FAKE_PROFILE = new GameProfile(UUID.fromString("382aeb30-d1c6-4a93-bf2f-af2744caf4af"), "[Cutting Saw]");

    private final boolean chop;

    public SawDamageSource(World world, boolean chop) {
        // On a client world there is no fake player, so the damaging entity is null.
        super("player", world instanceof WorldServer ? FakePlayerFactory.get((WorldServer) world, FAKE_PROFILE)
                : null);
        this.chop = chop;
    }

    @Override
    public boolean func_76350_n() {
        return false;
    }

    @Override
    public boolean func_76363_c() {
        return false;
    }

    @Override
    public boolean func_180139_w() {
        return false;
    }

    @Override
    public @Nullable Entity func_76346_g() {
        return null;
    }

    @Override
    public ITextComponent func_151519_b(EntityLivingBase killed) {
        // The chop flag picks the translation key, and the killed entity's display name fills it
        // in.
        return new TextComponentTranslation(chop ? "death.attack.chopping_block" : "death.attack.cutting_saw", killed.func_145748_c_());
    }

    @Override
    public boolean equals(Object o) {
        // Only the chop flag is compared, so sources built in different worlds are equal.
        return o instanceof SawDamageSource && chop == ((SawDamageSource) o).chop;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(chop);
    }
}
