/*
 * Loads the mod on the server with no other mods and a contactDamage of 12. A saw is placed, a pig
 * is set at the blade, and eleven rounds of ticks run. The test then checks that the compatibility
 * layer reports Better With Mods absent and gives a power of 0, and that the saw's own damage
 * source killed the pig, with its death message.
 */
package st.evening.mc.rotnsaws.compat.bwm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import betterwithmods.common.BWMBlocks;

import org.junit.jupiter.api.Test;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.relauncher.Side;

import st.evening.mc.rotnsaws.TestHost;
import st.evening.mc.rotnsaws.feature.saw.TileEntityCuttingSaw;
import st.evening.mc.rotnsaws.init.SerrBlocks;
import st.evening.mc.rotnsaws.util.SawDamageSource;

class WithoutBwmTest {
    @Test
    void withoutBetterWithModsPowerIsZeroAndTheSawsOwnDamageSourceHurts() throws Exception {
        TestHost.load(Side.SERVER, "D:contactDamage=12\n");
        TestHost host = new TestHost();
        BlockPos pos = new BlockPos(0, 0, 0);
        host.place(SerrBlocks.saw, pos, EnumFacing.UP);
        host.world.func_175656_a(pos.func_177984_a(), BWMBlocks.AESTHETIC.func_176223_P());
        TileEntityCuttingSaw saw = host.saw(pos);
        MechanicalPowerTest.Pig pig = new MechanicalPowerTest.Pig(host.world);
        pig.func_70107_b(0.5, 0.5, 0.5);
        host.world.func_72838_d(pig);
        // One 12-point hit cannot take a Pig from its 20 health to dead, so more than one hit must
        // land in these ticks.
        host.tick(11);

        assertFalse(SerrBwmCompat.LOADED);
        assertNull(SerrBwmCompat.CAP_MECHANICAL_POWER);
        // A capability the saw does not know is not reported.
        assertFalse(saw.hasCapability(new Capability<>("other"), null));
        assertEquals(0, SerrBwmCompat.newMechanicalHandler(saw).getPower());
        assertInstanceOf(SawDamageSource.class, pig.func_189748_bU());
        assertFalse(pig.func_70089_S());
        assertEquals("Pig was cut up by a saw", pig.func_189748_bU().func_151519_b(pig).func_150260_c());
    }
}
