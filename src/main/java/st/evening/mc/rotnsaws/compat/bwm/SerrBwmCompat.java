/*
 * Gateway to Better With Mods features, with fallbacks for when that mod is absent. LOADED is
 * fixed at class initialization. Each public method either dispatches to Impl or returns a neutral
 * result: the no-op handler, NO, no change, or the mod's own SawDamageSource. BWM types are
 * referenced only inside Impl, which is reached only when LOADED is true.
 */
package st.evening.mc.rotnsaws.compat.bwm;

import betterwithmods.api.tile.IMechanicalPower;
import betterwithmods.common.BWMBlocks;
import betterwithmods.common.blocks.BlockAesthetic;
import betterwithmods.common.damagesource.BWDamageSource;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.fml.common.Loader;

import org.jspecify.annotations.Nullable;

import st.evening.mc.rotnsaws.util.SawDamageSource;

public enum SerrBwmCompat {
    /**
     * The enum has no constants and serves only as a holder for static members.
     */
    ;

    public static final String MOD_ID = "betterwithmods";
    public static final boolean LOADED = Loader.isModLoaded(MOD_ID);
    @CapabilityInject(IMechanicalPower.class)
    @Nullable
    public static Capability<IMechanicalPower> CAP_MECHANICAL_POWER;

    public static BwmMechanicalHandler newMechanicalHandler(BwmMechanicalHandler.Host host) {
        return LOADED ? Impl.newMechanicalHandlerImpl(host) : BwmMechanicalHandler.Noop.INSTANCE;
    }

    public static ChoppingBlockResult isChoppingBlock(IBlockState state) {
        return LOADED ? Impl.isChoppingBlockImpl(state) : ChoppingBlockResult.NO;
    }

    public static void stainChoppingBlock(World world, BlockPos pos) {
        if (LOADED) {
            Impl.stainChoppingBlockImpl(world, pos);
        }
    }

    public static DamageSource getSawDamageSource(World world, boolean chopBlock) {
        // The world is used only by the fallback source; the BWM sources depend only on chopBlock.
        return LOADED ? Impl.getSawDamageSourceImpl(chopBlock) : new SawDamageSource(world, chopBlock);
    }

    /**
     * CLEAN and STAINED distinguish the two chopping block variants, and NO covers every other
     * state.
     */
    public enum ChoppingBlockResult {CLEAN, STAINED, NO}

    private enum Impl {
        ;

        static BwmMechanicalHandler newMechanicalHandlerImpl(BwmMechanicalHandler.Host host) {
            return new BwmMechanicalHandlerImpl(host);
        }

        static ChoppingBlockResult isChoppingBlockImpl(IBlockState state) {
            // Any block other than BWM's aesthetic block is NO before its TYPE property is read.
            // For example, an aesthetic block of type CHOPBLOCK gives CLEAN, while one of any
            // non-chopping type gives NO.
            if (state.func_177230_c() != BWMBlocks.AESTHETIC)
                return ChoppingBlockResult.NO;
            switch (state.func_177229_b(BlockAesthetic.TYPE)) {
                case CHOPBLOCK:
                    return ChoppingBlockResult.CLEAN;
                case CHOPBLOCKBLOOD:
                    return ChoppingBlockResult.STAINED;
                default:
                    return ChoppingBlockResult.NO;
            }
        }

        static void stainChoppingBlockImpl(World world, BlockPos pos) {
            // Passes pos and the CHOPBLOCKBLOOD variant, built from the aesthetic block's default
            // state with TYPE set, to the world, regardless of what state was there.
            world.func_175656_a(pos, BWMBlocks.AESTHETIC.func_176223_P().func_177226_a(BlockAesthetic.TYPE, BlockAesthetic.EnumType.CHOPBLOCKBLOOD));
        }

        static DamageSource getSawDamageSourceImpl(boolean chopBlock) {
            return chopBlock ? BWDamageSource.getChoppingBlockDamage() : BWDamageSource.getSawDamage();
        }
    }
}
