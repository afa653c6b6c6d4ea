/*
 * Exercises the cutting saw in immersive mode, where it cuts blocks placed in front of it and item
 * entities dropped onto it instead of working from an inventory. The class loads one TestHost with
 * immersiveMode on and CraftTweaker present, and registers three recipes through the CraftTweaker
 * builders. Each test then places a fresh upward-facing saw at the origin. Tests drive the saw
 * through its container and screen or through its setters directly, advance the world with
 * host.tick, and then check the block in front, the sounds played, and the item entities by their
 * printed stacks and a marker tag.
 */
package st.evening.mc.rotnsaws.feature.saw;

import static st.evening.mc.rotnsaws.TestHost.LEFT;
import static st.evening.mc.rotnsaws.TestHost.TOP;
import static crafttweaker.api.minecraft.CraftTweakerMC.getBlockState;
import static crafttweaker.api.minecraft.CraftTweakerMC.getIItemStack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;

import st.evening.mc.rotnsaws.SerrConfig;
import st.evening.mc.rotnsaws.TestHost;
import st.evening.mc.rotnsaws.compat.crt.CrTCuttingSawOutputBuilder;
import st.evening.mc.rotnsaws.compat.crt.CrTCuttingSawRecipeBuilder;
import st.evening.mc.rotnsaws.init.SerrBlocks;
import st.evening.mc.rotnsaws.init.SerrSounds;

class ImmersiveTest {
    /**
     * FRONT is the position the cutting tests place their blocks at, and the saw placed facing UP
     * at POS works on it.
     */
    private static final BlockPos POS = new BlockPos(0, 0, 0), FRONT = POS.func_177984_a();
    /**
     * DIRT matches no recipe, so putting it at FRONT mid-job swaps the target for a block the
     * running job cannot accept.
     */
    private static final Block LOG = new Block(Material.field_151575_d), PLANKS = new Block(Material.field_151575_d), STONE = new Block(Material.field_151576_e), DIRT = new Block(Material.field_151576_e);
    /**
     * Looked up by name once in load() and shared by every test; they must not be read before the
     * host is loaded.
     */
    private static Item log, planks, stick, sawdust, stone;
    private TestHost host;
    private TileEntityCuttingSaw saw;

    @BeforeAll
    static void load() throws Exception {
        // Loads the host before any item lookup or recipe registration. The config text turns
        // immersiveMode on for the whole class.
        TestHost.load(Side.CLIENT, "B:immersiveMode=true\n", "crafttweaker");
        log = TestHost.item("log");
        planks = TestHost.item("planks");
        stick = TestHost.item("stick");
        sawdust = TestHost.item("sawdust");
        stone = TestHost.item("stone");
        // Output 0 gives four planks with 2 and turns the block into PLANKS. Output 1 gives two
        // sticks with 0, no block and an extra sawdust. In the tests the planks cut takes more
        // ticks than the stick cut.
        CrTCuttingSawRecipeBuilder.newRecipe(getIItemStack(new ItemStack(log)), getBlockState(LOG.func_176223_P()), false)
                .addOutput(getIItemStack(new ItemStack(planks, 4)), 2, getBlockState(PLANKS.func_176223_P()))
                .addOutput(CrTCuttingSawOutputBuilder.newOutput(getIItemStack(new ItemStack(stick, 2)), 0, null).addExtra(getIItemStack(new ItemStack(sawdust))))
                .addToSaw("test:log");
        // This recipe lets the PLANKS block left by a log cut be cut again, into a sawdust item.
        CrTCuttingSawRecipeBuilder.newRecipe(getIItemStack(new ItemStack(planks)), getBlockState(PLANKS.func_176223_P()), false)
                .addOutput(getIItemStack(new ItemStack(sawdust)), 0, null).addToSaw("test:planks");
        // The stone recipe passes true where the others pass false, and
        // itemsNoRecipeTakesAreMarkedAndBlockOnlyRecipesTakeNoItems shows that a dropped stone
        // item is then not taken.
        CrTCuttingSawRecipeBuilder.newRecipe(getIItemStack(new ItemStack(stone)), getBlockState(STONE.func_176223_P()), true)
                .addOutput(getIItemStack(new ItemStack(sawdust)), 0, null).addToSaw("test:stone");
    }

    @BeforeEach
    void placeSaw() {
        // A new host per test keeps world entities, sounds and saw state from leaking between
        // tests.
        host = new TestHost();
        host.place(SerrBlocks.saw, POS, EnumFacing.UP);
        saw = host.saw(POS);
    }

    /**
     * In immersive mode a right-click on the saw opens the Immersive container variant, so the
     * cast fails if the mode is off.
     */
    private ContainerCuttingSaw.Immersive open() {
        host.rightClick(POS, EnumFacing.UP);
        return (ContainerCuttingSaw.Immersive) host.player.field_71070_bA;
    }

    /**
     * Spawns at (0.5, 0.5, 0.5), the centre of the saw's own block at POS, where the saw picks
     * items up.
     */
    private EntityItem drop(ItemStack stack) {
        EntityItem entity = new EntityItem(host.world, 0.5, 0.5, 0.5, stack);
        host.world.func_72838_d(entity);
        return entity;
    }

    /** The item entities in the world, as "stack marked" strings. */
    private List<String> dropped() {
        List<String> items = new ArrayList<>();
        // Follows the world's entity order, so the list is in spawn order. The rotn$noSaw tag
        // flags items the saw refused or produced, which it must not pick up again.
        for (Entity entity : host.world.entities)
            if (entity instanceof EntityItem) items.add(((EntityItem) entity).func_92059_d() + (entity.getEntityData().func_74764_b("rotn$noSaw") ? " marked" : ""));
        return items;
    }

    @Test
    void choosingAnOutputInTheWorld() throws Exception {
        ContainerCuttingSaw.Immersive container = open();
        // Five logs go on the cursor and are put into slot 0, followed by the slot-changed
        // notification the container would normally send.
        host.player.field_71071_by.func_70437_b(new ItemStack(log, 5));
        container.func_75139_a(0).func_75214_a(host.player.field_71071_by.func_70445_o());
        container.func_75139_a(0).func_75218_e();
        // The cursor still holds all five logs, so slot 0 records a focus without taking the
        // stack.
        assertEquals(5, host.player.field_71071_by.func_70445_o().func_190916_E());
        host.tick(1);
        GuiCuttingSaw screen = (GuiCuttingSaw) host.mc.field_71462_r;
        // Clicks the second cell of the output grid, which begins at x 30 with cells 16 wide. That
        // selects output index 1, the sticks.
        screen.click(LEFT + 30 + 16 + 8, TOP + 18 + 9, 0);
        host.player.field_71071_by.func_70437_b(ItemStack.field_190927_a);
        host.tick(1);

        // The focus is kept as a single item even though five were offered.
        assertEquals("1xminecraft:log", saw.getImmersiveFocus().toString());
        assertEquals(1, saw.getImmersiveOutput("test:log"));
        TileEntityCuttingSaw client = host.clientSaw(POS);
        assertEquals("test:log", client.getImmersiveRecipe().getId());
        assertEquals(1, client.getImmersiveOutput("test:log"));
        // Hovering the result indicator lists the chosen output and, under "Also gives:", its
        // extras.
        screen.func_73863_a(LEFT + 10, TOP + 58, 0);
        assertEquals(List.of("item.stick.name", "", "Also gives:", "   \u00a77item.sawdust.name"), screen.shownTooltip);
    }

    @Test
    void shiftClickingSetsAOneItemFocusOrClearsIt() {
        ContainerCuttingSaw.Immersive container = open();
        // Container slot 1 maps to player inventory slot 9 here, since the focus it sets is the
        // planks placed there.
        host.player.field_71071_by.func_70299_a(9, new ItemStack(planks, 3));
        container.func_82846_b(host.player, 1);
        assertEquals("1xminecraft:planks", saw.getImmersiveFocus().toString());
        // Shift-clicking copies one item as the focus and leaves the player's three planks where
        // they were.
        assertEquals(3, host.player.field_71071_by.func_70301_a(9).func_190916_E());
        assertEquals("test:planks", saw.getImmersiveRecipe().getId());
        // Shift-clicking slot 0, the focus slot, clears both the focus and the recipe derived from
        // it.
        container.func_82846_b(host.player, 0);
        assertTrue(saw.getImmersiveFocus().func_190926_b());
        assertNull(saw.getImmersiveRecipe());
    }

    @Test
    void theUiIsSentOnlyWhenTheSawsClockAdvances() {
        open();
        saw.setImmersiveFocusFromGui(new ItemStack(log));
        saw.setImmersiveOutputIndexFromGui(0);
        int clock = saw.getUiStateClock();
        saw.setImmersiveOutputIndexFromGui(1);
        // Setting the same index twice advances the clock only once, so repeated identical choices
        // cause no extra sync.
        saw.setImmersiveOutputIndexFromGui(1);
        assertEquals(clock + 1, saw.getUiStateClock());
        host.tick(1);
        TileEntityCuttingSaw client = host.clientSaw(POS);
        // The client's state is overwritten by hand. The following tick sends nothing because the
        // server clock has not moved, so the client keeps the cleared state.
        client.setUiStateFromSync(0, "", -1);
        host.tick(1);
        assertNull(client.getImmersiveRecipe());
        // A real change advances the clock, and the next tick resends the full state, which
        // restores the client.
        saw.setImmersiveOutputIndexFromGui(0);
        host.tick(1);
        assertEquals(0, client.getImmersiveOutput("test:log"));
        assertEquals("test:log", client.getImmersiveRecipe().getId());
    }

    @Test
    void cuttingABlockInTheWorld() {
        host.world.func_175656_a(FRONT, LOG.func_176223_P());
        // Default output 0 (planks, 2) is still under way after two ticks. The third tick turns
        // the log into PLANKS with one cut sound and no items.
        host.tick(2);
        assertSame(LOG, host.world.func_180495_p(FRONT).func_177230_c());
        host.tick(1);
        assertSame(PLANKS, host.world.func_180495_p(FRONT).func_177230_c());
        assertEquals(1, host.world.sounds.stream().filter(sound -> sound.sound == SerrSounds.sawCut).count());
        assertEquals(List.of(), dropped());
        // The new PLANKS block matches test:planks, whose output has no block, so the block goes
        // to air and its sawdust drops marked.
        host.tick(1);
        assertTrue(host.world.func_175623_d(FRONT));
        assertEquals(List.of("1xminecraft:sawdust marked"), dropped());
        assertTrue(host.world.entities.get(1).field_70163_u > 0.8);
    }

    @Test
    void anItemOutputDropsWithItsExtrasAndAChangedTargetFailsTheJob() {
        // With output 1 chosen, the stick cut finishes in a single tick. The sticks and their
        // sawdust extra are both marked.
        saw.setImmersiveFocusFromGui(new ItemStack(log));
        saw.setImmersiveOutputIndexFromGui(1);
        host.world.func_175656_a(FRONT, LOG.func_176223_P());
        host.tick(1);
        assertTrue(host.world.func_175623_d(FRONT));
        assertEquals(List.of("2xminecraft:stick marked", "1xminecraft:sawdust marked"), dropped());

        saw.setImmersiveOutputIndexFromGui(0);
        host.world.func_175656_a(FRONT, LOG.func_176223_P());
        host.tick(1);
        // Swapping the log for DIRT after the job has started makes the job fail. The dirt stays
        // and no third item appears.
        host.world.func_175656_a(FRONT, DIRT.func_176223_P());
        host.tick(3);
        assertSame(DIRT, host.world.func_180495_p(FRONT).func_177230_c());
        assertEquals(2, dropped().size());
    }

    @Test
    void anInactiveSawDoesNoWork() {
        // SerrConfig is static and shared by all tests, so the value is reset in finally even when
        // the test fails.
        SerrConfig.powerRequired = 1;
        try {
            host.world.func_175656_a(FRONT, LOG.func_176223_P());
            // Five ticks is more than the three an unpowered-free log cut needs, so an unchanged
            // LOG shows that no work was done.
            host.tick(5);
        } finally {
            SerrConfig.powerRequired = 0;
        }
        assertSame(LOG, host.world.func_180495_p(FRONT).func_177230_c());
    }

    @Test
    void cuttingADroppedItemOneAtATime() {
        drop(new ItemStack(log, 3));
        // The saw takes one log per job and leaves the other two on the ground.
        host.tick(1);
        assertEquals(List.of("2xminecraft:log"), dropped());
        assertEquals("1xminecraft:log", saw.getImmersiveProcessingStack().toString());
        // After three more ticks the first job has dropped its four marked planks and the saw has
        // taken a second log, leaving one on the ground.
        host.tick(3);
        assertEquals(List.of("1xminecraft:log", "4xminecraft:planks marked"), dropped());
    }

    @Test
    void itemsNoRecipeTakesAreMarkedAndBlockOnlyRecipesTakeNoItems() {
        drop(new ItemStack(sawdust));
        drop(new ItemStack(stone));
        host.tick(1);
        // Sawdust has no recipe and stone only has a block-only recipe, so both are marked and
        // left, and nothing is processed.
        assertEquals(List.of("1xminecraft:sawdust marked", "1xminecraft:stone marked"), dropped());
        assertTrue(saw.getImmersiveProcessingStack().func_190926_b());
    }

    @Test
    void breakingTheSawMidJobDropsTheTakenItem() {
        drop(new ItemStack(log));
        host.tick(1);
        // Removing the saw mid-job puts the log it had taken back into the world, unmarked.
        host.world.func_175698_g(POS);
        assertEquals(List.of("1xminecraft:log"), dropped());
    }
}
