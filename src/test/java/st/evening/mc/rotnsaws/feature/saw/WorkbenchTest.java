/*
 * Tests the cutting saw's workbench container end to end on a test host. The BeforeAll setup loads
 * the host with CraftTweaker and adds two log recipes through the CraftTweaker builders: the first
 * gives 4 planks, or 2 sticks plus 1 sawdust, and the second gives only sawdust. Each test first
 * calls openWithLogs, which makes a new host, places a saw, right-clicks it and puts 3 logs in
 * slot 0. It must run before inventory() or any use of host. The tests then drive the result slot,
 * output choice, shift-clicking and the power check, and read the results through inventory() and
 * cutSounds. SerrConfig.powerRequired is static state shared by all tests, so the one test that
 * raises it sets it back to 0 in a finally block.
 */
package st.evening.mc.rotnsaws.feature.saw;

import static st.evening.mc.rotnsaws.TestHost.LEFT;
import static st.evening.mc.rotnsaws.TestHost.TOP;
import static crafttweaker.api.minecraft.CraftTweakerMC.getIItemStack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

import st.evening.mc.rotnsaws.SerrConfig;
import st.evening.mc.rotnsaws.TestHost;
import st.evening.mc.rotnsaws.compat.crt.CrTCuttingSawOutputBuilder;
import st.evening.mc.rotnsaws.compat.crt.CrTCuttingSawRecipeBuilder;
import st.evening.mc.rotnsaws.init.SerrBlocks;
import st.evening.mc.rotnsaws.init.SerrSounds;

class WorkbenchTest {
    private static final BlockPos POS = new BlockPos(0, 0, 0);
    private static Item log, planks, stick, sawdust;
    /**
     * Replaced on each call to openWithLogs, so each test starts with a new world and player.
     */
    private TestHost host;

    @BeforeAll
    static void load() throws Exception {
        TestHost.load(Side.CLIENT, "", "crafttweaker");
        log = TestHost.item("log");
        planks = TestHost.item("planks");
        stick = TestHost.item("stick");
        sawdust = TestHost.item("sawdust");
        // One log gives output 0 of 4 planks, or output 1 of 2 sticks with 1 sawdust as an extra.
        // It is added before test:log_again, and the first test shows that the earlier recipe is
        // chosen for logs.
        CrTCuttingSawRecipeBuilder.newRecipe(getIItemStack(new ItemStack(log)), null, false)
                .addOutput(getIItemStack(new ItemStack(planks, 4)), 0, null)
                .addOutput(CrTCuttingSawOutputBuilder.newOutput(getIItemStack(new ItemStack(stick, 2)), 0, null).addExtra(getIItemStack(new ItemStack(sawdust))))
                .addToSaw("test:log");
        // A second recipe for the same input, there to show that it is not picked while test:log
        // matches.
        CrTCuttingSawRecipeBuilder.newRecipe(getIItemStack(new ItemStack(log)), null, false)
                .addOutput(getIItemStack(new ItemStack(sawdust)), 0, null).addToSaw("test:log_again");
    }

    /** A saw placed and opened, with 3 logs put in its input slot. */
    private ContainerCuttingSaw.Workbench openWithLogs() {
        host = new TestHost();
        host.place(SerrBlocks.saw, POS, EnumFacing.UP);
        host.rightClick(POS, EnumFacing.UP);
        // The right-click opened the workbench as the player's open container; the cast fails if
        // anything else opened.
        ContainerCuttingSaw.Workbench bench = (ContainerCuttingSaw.Workbench) host.player.field_71070_bA;
        bench.func_75139_a(0).func_75215_d(new ItemStack(log, 3));
        return bench;
    }

    private List<String> inventory() {
        List<String> stacks = new ArrayList<>();
        // Only non-empty stacks are listed, in slot order, as text such as 2xminecraft:stick, so
        // slot positions are not kept.
        for (ItemStack stack : host.player.field_71071_by.field_70462_a) if (!stack.func_190926_b()) stacks.add(stack.toString());
        return stacks;
    }

    private static long cutSounds(World world) {
        return world.sounds.stream().filter(sound -> sound.sound == SerrSounds.sawCut).count();
    }

    @Test
    void cuttingAtTheWorkbench() throws Exception {
        ContainerCuttingSaw.Workbench bench = openWithLogs();
        host.tick(1);
        GuiCuttingSaw screen = (GuiCuttingSaw) host.mc.field_71462_r;
        // The click picks the second output, as index 1 is asserted on both the screen's container
        // and the bench.
        screen.click(LEFT + 30 + 16 + 8, TOP + 18 + 9, 0);

        assertEquals(1, ((ContainerCuttingSaw) screen.field_147002_h).getActiveOutput());
        assertEquals(1, bench.getActiveOutput());
        Slot result = bench.func_75139_a(1);
        assertEquals("2xminecraft:stick", result.func_75211_c().toString());
        ItemStack taken = result.func_75209_a(2);
        // The take is handled before the stack goes into the inventory, so the sawdust extra lands
        // first and leads the asserted list.
        result.func_190901_a(host.player, taken);
        host.player.field_71071_by.func_191975_a(host.world, taken);
        // Closing the bench gives the 2 logs left in the input back to the player.
        bench.func_75134_a(host.player);

        assertEquals(List.of("1xminecraft:sawdust", "2xminecraft:stick", "2xminecraft:log"), inventory());
        assertEquals(1, cutSounds(host.world));
    }

    @Test
    void theFirstRecipeThatTakesTheInputIsChosenAndBadOutputIndicesAreIgnored() {
        ContainerCuttingSaw.Workbench bench = openWithLogs();
        assertEquals("test:log", bench.getActiveRecipe().getId());
        // -1 and 2 fall outside the two outputs 0 and 1, so both are ignored and output 0 stays
        // active.
        bench.setOutputIndexFromGui(-1);
        bench.setOutputIndexFromGui(2);
        assertEquals(0, bench.getActiveOutput());
        bench.setOutputIndexFromGui(1);
        bench.func_75139_a(1).func_75215_d(ItemStack.field_190927_a);
        // Choosing the output that is already active does not refill the emptied result slot.
        bench.setOutputIndexFromGui(1);
        assertTrue(bench.func_75139_a(1).func_75211_c().func_190926_b());
    }

    @Test
    void takingUsesWholeInputsAndGivesExtrasOncePerInput() {
        ContainerCuttingSaw.Workbench bench = openWithLogs();
        Slot result = bench.func_75139_a(1);
        // 3 is less than the 4 planks one log gives, so nothing is given and no log is used.
        assertTrue(result.func_75209_a(3).func_190926_b());
        assertEquals(3, bench.func_75139_a(0).func_75211_c().func_190916_E());
        // Asking for 10 gives 8, which is two whole logs of 4 planks each, and leaves 1 of the 3
        // logs.
        assertEquals("8xminecraft:planks", result.func_190901_a(host.player, result.func_75209_a(10)).toString());
        assertEquals(1, bench.func_75139_a(0).func_75211_c().func_190916_E());
        assertEquals(1, cutSounds(host.world));

        bench.func_75139_a(0).func_75215_d(new ItemStack(log, 3));
        bench.setOutputIndexFromGui(1);
        // 4 sticks use 2 logs, so the sawdust extra comes twice; no second sound plays within the
        // same tick.
        result.func_190901_a(host.player, result.func_75209_a(4));
        assertEquals(List.of("2xminecraft:sawdust"), inventory());
        assertEquals(1, cutSounds(host.world));
        host.tick(1);
        // After a tick, a take on its own, with no take handling, plays the cut sound again.
        result.func_75209_a(2);
        assertEquals(2, cutSounds(host.world));
    }

    @Test
    void shiftClickingMovesBetweenInputResultAndInventory() {
        ContainerCuttingSaw.Workbench bench = openWithLogs();
        // Each shift-click on the result cuts only one log: 4 planks are given and the logs drop
        // from 3 to 2.
        bench.func_82846_b(host.player, 1);
        assertEquals(List.of("4xminecraft:planks"), inventory());
        assertEquals(2, bench.func_75139_a(0).func_75211_c().func_190916_E());
        bench.func_82846_b(host.player, 0);
        assertEquals(List.of("4xminecraft:planks", "2xminecraft:log"), inventory());
        assertTrue(bench.func_75139_a(0).func_75211_c().func_190926_b());
        // Slot 2 holds the returned logs, and shift-clicking it puts both back in the input.
        bench.func_82846_b(host.player, 2);
        assertEquals("2xminecraft:log", bench.func_75139_a(0).func_75211_c().toString());

        // With room for only 2 of the 4 planks, one log is still used and the rest is dropped.
        for (int i = 0; i < 36; i++) host.player.field_71071_by.field_70462_a.set(i, new ItemStack(stick, 64));
        host.player.field_71071_by.field_70462_a.set(0, new ItemStack(planks, 62));
        bench.func_82846_b(host.player, 1);
        assertEquals(1, bench.func_75139_a(0).func_75211_c().func_190916_E());
        assertEquals("64xminecraft:planks", host.player.field_71071_by.field_70462_a.get(0).toString());
        // The 2 planks that did not fit are dropped as the newest entity in the world.
        assertEquals("2xminecraft:planks", ((EntityItem) host.world.entities.get(host.world.entities.size() - 1)).func_92059_d().toString());
    }

    @Test
    void anInactiveSawBlocksTheResult() {
        ContainerCuttingSaw.Workbench bench = openWithLogs();
        // Power is now needed and no power source was placed, so the saw counts as inactive.
        SerrConfig.powerRequired = 1;
        try {
            Slot result = bench.func_75139_a(1);
            assertEquals(ContainerCuttingSaw.OutputDisplay.BLOCKED, bench.checkOutputDisplay());
            assertFalse(result.func_111238_b());
            assertFalse(result.func_82869_a(host.player));
            assertTrue(result.func_75209_a(4).func_190926_b());
            assertEquals(3, bench.func_75139_a(0).func_75211_c().func_190916_E());
        } finally {
            // The static config is shared by all tests, so it is reset even when an assertion
            // fails.
            SerrConfig.powerRequired = 0;
        }
    }
}
