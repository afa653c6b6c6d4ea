/*
 * Tests saws with Better With Mods loaded, using powerMaximum 4, contactDamage 2 and
 * chopBonusDamage 3 from the config. Each test builds a saw at the origin by setting its block
 * state directly. Power comes from a neighbouring tile entity that offers the mechanical power
 * capability. The tests cover activation on server and client, overpowering, and damage to an
 * entity touching the blade with and without a chopping block below. SerrConfig fields are static
 * and shared, so the fields that tests change are put back after each test.
 */
package st.evening.mc.rotnsaws.compat.bwm;

import static net.minecraft.util.EnumFacing.DOWN;
import static net.minecraft.util.EnumFacing.EAST;
import static net.minecraft.util.EnumFacing.NORTH;
import static net.minecraft.util.EnumFacing.SOUTH;
import static net.minecraft.util.EnumFacing.UP;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import betterwithmods.api.tile.IMechanicalPower;
import betterwithmods.common.BWMBlocks;
import betterwithmods.common.blocks.BlockAesthetic;
import betterwithmods.common.damagesource.BWDamageSource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.SoundEvents;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.relauncher.Side;

import st.evening.mc.rotnsaws.SerrConfig;
import st.evening.mc.rotnsaws.TestHost;
import st.evening.mc.rotnsaws.feature.saw.BlockCuttingSaw;
import st.evening.mc.rotnsaws.feature.saw.ContainerCuttingSaw;
import st.evening.mc.rotnsaws.feature.saw.TileEntityCuttingSaw;
import st.evening.mc.rotnsaws.init.SerrBlocks;

class MechanicalPowerTest {
    private static final BlockPos POS = new BlockPos(0, 0, 0);
    /**
     * STONE is a solid block that stops the chopping block search, and WATER a liquid that the
     * search passes through.
     */
    private static final Block STONE = new Block(Material.field_151576_e), WATER = new BlockLiquid(Material.field_151586_h);
    /**
     * JUnit creates a new instance for each test method, so each test gets a fresh world; the
     * chopping block test also replaces this host once per case.
     */
    private TestHost host = new TestHost();

    @BeforeAll
    static void load() throws Exception {
        // Loads once for the whole class, because the mod loads only once per JVM.
        TestHost.load(Side.CLIENT, "I:powerMaximum=4\nD:contactDamage=2\nD:chopBonusDamage=3\n", "betterwithmods");
    }

    @AfterEach
    void resetConfig() {
        // Puts back the two fields that tests set directly to their defaults of 0 and false, so a
        // requirement or mode set in one test cannot leak into the next.
        SerrConfig.powerRequired = 0;
        SerrConfig.immersiveMode = false;
    }

    /** A power source that outputs the given power on every face. */
    private void powerFrom(EnumFacing side, int power) {
        // Places stone on the neighbour in the given direction, then attaches a tile entity to it
        // that reports the mechanical power capability on any face. Ten rounds of server and
        // client ticks run before returning, so callers see the saw after it has read the power.
        BlockPos at = POS.func_177972_a(side);
        host.world.func_175656_a(at, STONE.func_176223_P());
        host.world.func_175690_a(at, new TileEntity() {
            @Override
            public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
                return capability == SerrBwmCompat.CAP_MECHANICAL_POWER;
            }

            @SuppressWarnings("unchecked")
            @Override
            public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
                // Returns a new Source with the fixed power each time the capability is asked for.
                return (T) new Source(power);
            }
        });
        host.tick(10);
    }

    private TileEntityCuttingSaw sawFacing(EnumFacing facing) {
        // Sets the saw's default state with only its facing changed, skipping placement by a
        // player, and returns the server-side tile entity.
        host.world.func_175656_a(POS, SerrBlocks.saw.func_176223_P().func_177226_a(BlockCuttingSaw.field_176387_N, facing));
        return host.saw(POS);
    }

    private Pig pigAtTheSaw() {
        Pig pig = new Pig(host.world);
        // Puts the entity at the centre of the saw's block, where it touches the blade.
        pig.func_70107_b(0.5, 0.5, 0.5);
        host.world.func_72838_d(pig);
        return pig;
    }

    private static IBlockState chopBlock(BlockAesthetic.EnumType type) {
        return BWMBlocks.AESTHETIC.func_176223_P().func_177226_a(BlockAesthetic.TYPE, type);
    }

    @Test
    void runningOnMechanicalPower() {
        // The input of 3 meets the requirement of 2 and stays under the powerMaximum of 4. The saw
        // should therefore be active on the server, on the client and in the block's actual ACTIVE
        // property, and report an input of 3.
        SerrConfig.powerRequired = 2;
        TileEntityCuttingSaw saw = sawFacing(UP);
        assertTrue(saw.hasCapability(SerrBwmCompat.CAP_MECHANICAL_POWER, null));
        assertFalse(saw.isActive());
        powerFrom(NORTH, 3);
        host.tick(1);

        assertTrue(saw.isActive());
        assertTrue(host.clientSaw(POS).isActive());
        assertTrue(SerrBlocks.saw.func_176221_a(host.world.func_180495_p(POS), host.world, POS).func_177229_b(BlockCuttingSaw.ACTIVE));
        assertEquals(3, ((IMechanicalPower) saw.getCapability(SerrBwmCompat.CAP_MECHANICAL_POWER, null)).calculateInput());
    }

    @Test
    void powerIsReadOnlyOnAxleFacesAndSentToClientsOnce() {
        SerrConfig.powerRequired = 2;
        TileEntityCuttingSaw saw = sawFacing(UP);
        powerFrom(EAST, 3);
        assertFalse(saw.isActive());
        powerFrom(SOUTH, 3);
        assertTrue(saw.isActive());
        host.tick(1);
        host.clientSaw(POS).setPowerFromSync(0);
        host.tick(1);
        assertFalse(host.clientSaw(POS).isActive());
    }

    @Test
    void belowTheRequirementASawDoesNothing() {
        SerrConfig.powerRequired = 2;
        SerrConfig.immersiveMode = true;
        TileEntityCuttingSaw saw = sawFacing(UP);
        powerFrom(DOWN, 1);
        Pig pig = pigAtTheSaw();
        host.tick(1);
        assertEquals(20, pig.func_110143_aJ());
        host.rightClick(POS, UP);
        assertEquals(ContainerCuttingSaw.OutputDisplay.BLOCKED, ((ContainerCuttingSaw) host.player.field_71070_bA).checkOutputDisplay());
        assertFalse(SerrBlocks.saw.func_176221_a(host.world.func_180495_p(POS), host.world, POS).func_177229_b(BlockCuttingSaw.ACTIVE));
        assertFalse(saw.isActive());
    }

    @Test
    void aboveTheMaximumASawOverpowers() {
        sawFacing(UP);
        powerFrom(NORTH, 5);
        assertTrue(host.world.func_175623_d(POS));
        assertSame(SoundEvents.field_187539_bB, host.world.sounds.get(host.world.sounds.size() - 1).sound);
    }

    @Test
    void hurtingWhatTouchesTheBladeOverAChoppingBlock() {
        sawFacing(NORTH);
        host.world.func_175656_a(POS.func_177972_a(NORTH).func_177977_b().func_177977_b(), chopBlock(BlockAesthetic.EnumType.CHOPBLOCK));
        Pig pig = pigAtTheSaw();
        host.tick(1);

        assertEquals(15, pig.func_110143_aJ());
        assertSame(BWDamageSource.getChoppingBlockDamage(), pig.func_189748_bU());
        assertEquals(60, pig.field_70718_bc);
        assertEquals(chopBlock(BlockAesthetic.EnumType.CHOPBLOCKBLOOD), host.world.func_180495_p(POS.func_177972_a(NORTH).func_177977_b().func_177977_b()));
    }

    @Test
    void theChoppingBlockSearchGoesThroughAirAndFluidOnlyAndThreeBlocksDown() {
        // Each case is {block filling the column, depth, expected health, expected chopping
        // block}. Water at depth 1 is passed through: health 15 and a plain block that stays
        // plain. Stone at depth 1 and air at depth 3 both stop the search: health 18, from contact
        // damage alone, and saw damage. At depth 0 the block sits directly north: it starts bloody
        // and stays bloody at health 15. A null last entry means the damage source is checked
        // instead of the block.
        Object[][] cases = {{WATER, 1, 15F, false}, {STONE, 1, 18F, null}, {null, 3, 18F, null}, {null, 0, 15F, true}};
        for (Object[] c : cases) {
            host = new TestHost();
            sawFacing(NORTH);
            BlockPos chop = POS.func_177972_a(NORTH);
            // Fills each level from the block north of the saw down with the case's block, or
            // leaves it as it is when that is null. The chopping block then goes one level below
            // the last one filled.
            for (int i = 0; i < (Integer) c[1]; i++) {
                if (c[0] != null) host.world.func_175656_a(chop, ((Block) c[0]).func_176223_P());
                chop = chop.func_177977_b();
            }
            host.world.func_175656_a(chop, chopBlock(c[3] == Boolean.TRUE ? BlockAesthetic.EnumType.CHOPBLOCKBLOOD : BlockAesthetic.EnumType.CHOPBLOCK));
            Pig pig = pigAtTheSaw();
            host.tick(1);
            // The message names the filling block and depth, so a failing case can be told apart.
            assertEquals((Float) c[2], pig.func_110143_aJ(), c[0] + " " + c[1]);
            if (c[3] != null)
                assertEquals(chopBlock(c[3] == Boolean.TRUE ? BlockAesthetic.EnumType.CHOPBLOCKBLOOD : BlockAesthetic.EnumType.CHOPBLOCK), host.world.func_180495_p(chop));
            else
                assertSame(BWDamageSource.getSawDamage(), pig.func_189748_bU());
        }
    }

    /**
     * A bare living entity that the tests use as a target; it starts with 20 health, as the
     * assertions show.
     */
    static class Pig extends EntityLivingBase {
        Pig(World world) {
            super(world);
        }
    }

    /**
     * Outputs a fixed power on every face, takes no input and reports STONE as its block; its
     * world and position are null.
     */
    private static class Source implements IMechanicalPower {
        private final int power;

        Source(int power) {
            this.power = power;
        }

        @Override
        public int getMechanicalOutput(EnumFacing facing) {
            return power;
        }

        @Override
        public int getMechanicalInput(EnumFacing facing) {
            return 0;
        }

        @Override
        public int getMaximumInput(EnumFacing facing) {
            return 0;
        }

        @Override
        public int getMinimumInput(EnumFacing facing) {
            return 0;
        }

        @Override
        public Block getBlock() {
            return STONE;
        }

        @Override
        public World getBlockWorld() {
            return null;
        }

        @Override
        public BlockPos getBlockPos() {
            return null;
        }
    }
}
