/*
 * Loads the mod with CraftTweaker on the server and tests the script recipe builders through the
 * stored recipes they produce. It covers a full recipe added to both saw types, the refusal of a
 * recipe with no outputs, and the replacement of a recipe whose id is used again. The recipe lists
 * are shared across tests, so each test uses its own ids.
 */
package st.evening.mc.rotnsaws.compat.crt;

import static crafttweaker.api.minecraft.CraftTweakerMC.getBlockState;
import static crafttweaker.api.minecraft.CraftTweakerMC.getIItemStack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;

import st.evening.mc.rotnsaws.TestHost;
import st.evening.mc.rotnsaws.feature.saw.CuttingSawRecipe;
import st.evening.mc.rotnsaws.feature.saw.CuttingSawType;

class RecipeScriptTest {
    /**
     * Static because the items are registered once in the BeforeAll method and shared by every
     * test.
     */
    private static Item log, planks, sawdust;
    private static final Block LOG_BLOCK = new Block(Material.field_151575_d), PLANKS_BLOCK = new Block(Material.field_151575_d);

    @BeforeAll
    static void load() throws Exception {
        TestHost.load(Side.SERVER, "", "crafttweaker");
        log = TestHost.item("log");
        planks = TestHost.item("planks");
        sawdust = TestHost.item("sawdust");
    }

    private static CrTCuttingSawRecipeBuilder logRecipe() {
        // An input of one log with no input block, not block-only, and no outputs yet.
        return CrTCuttingSawRecipeBuilder.newRecipe(getIItemStack(new ItemStack(log)), null, false);
    }

    @Test
    void aScriptAddsRecipesToEachSaw() {
        // The two add calls chain on one builder, so the same recipe is filed under a different id
        // on each saw type. The first output has a duration of 5 and an output block; the second
        // has two extras, kept in the order they were added.
        CrTCuttingSawRecipeBuilder.newRecipe(getIItemStack(new ItemStack(log)), getBlockState(LOG_BLOCK.func_176223_P()), true)
                .addOutput(getIItemStack(new ItemStack(planks, 4)), 5, getBlockState(PLANKS_BLOCK.func_176223_P()))
                .addOutput(CrTCuttingSawOutputBuilder.newOutput(getIItemStack(new ItemStack(sawdust, 2)), 0, null)
                        .addExtra(getIItemStack(new ItemStack(planks))).addExtra(getIItemStack(new ItemStack(sawdust))))
                .addToSaw("test:log")
                .addToStonecutter("test:log_stone");

        CuttingSawRecipe recipe = CuttingSawType.SAW.getRecipeById("test:log");
        assertTrue(recipe.getInput().apply(new ItemStack(log)));
        assertFalse(recipe.getInput().apply(new ItemStack(planks)));
        assertTrue(recipe.getInputBlock().test(LOG_BLOCK.func_176223_P()));
        assertFalse(recipe.getInputBlock().test(PLANKS_BLOCK.func_176223_P()));
        assertTrue(recipe.isBlockOnly());
        assertEquals(5, recipe.getOutput(0).getDuration());
        assertEquals("4xminecraft:planks", recipe.getOutput(0).getItem().toString());
        assertSame(PLANKS_BLOCK.func_176223_P(), recipe.getOutput(0).getBlock());
        assertNull(recipe.getOutput(1).getBlock());
        assertEquals("[1xminecraft:planks, 1xminecraft:sawdust]", recipe.getOutput(1).getExtra().toString());
        // The stonecutter got both outputs under its own id, and the saw's id is unknown to it, so
        // ids are kept per type.
        assertEquals(2, CuttingSawType.STONECUTTER.getRecipeById("test:log_stone").getOutputs().size());
        assertNull(CuttingSawType.STONECUTTER.getRecipeById("test:log"));
    }

    @Test
    void aRecipeWithoutOutputsIsRefused() {
        // Adding a recipe with no outputs throws IllegalArgumentException, and nothing is stored
        // under that id.
        assertThrows(IllegalArgumentException.class, () -> logRecipe().addToSaw("test:empty"));
        assertNull(CuttingSawType.SAW.getRecipeById("test:empty"));
    }

    @Test
    void aRepeatedIdReplacesTheRecipeInItsPlace() {
        // Reusing test:first keeps its place ahead of test:second in the list, while the stored
        // recipe now gives sawdust instead of planks.
        logRecipe().addOutput(getIItemStack(new ItemStack(planks)), 0, null).addToSaw("test:first");
        logRecipe().addOutput(getIItemStack(new ItemStack(planks)), 0, null).addToSaw("test:second");
        logRecipe().addOutput(getIItemStack(new ItemStack(sawdust)), 0, null).addToSaw("test:first");

        List<String> ids = new ArrayList<>();
        for (CuttingSawRecipe recipe : CuttingSawType.SAW.getRecipes()) ids.add(recipe.getId());
        assertTrue(ids.indexOf("test:first") < ids.indexOf("test:second"));
        assertSame(sawdust, CuttingSawType.SAW.getRecipeById("test:first").getOutput(0).getItem().func_77973_b());
    }
}
