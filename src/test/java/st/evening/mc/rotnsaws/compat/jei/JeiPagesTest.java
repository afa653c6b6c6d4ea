/*
 * Loads the mod on the client with JEI and CraftTweaker, 3 extra output rows and immersive mode
 * on. Two saw recipes are added by script before loadComplete. The tests then read what the mod
 * gave JEI: categories, recipe wrappers, catalysts, the slot layout of one page, and the note
 * drawn for block-only recipes. Changing a config field and building a new category shows how the
 * background's size depends on the extra rows.
 */
package st.evening.mc.rotnsaws.compat.jei;

import static crafttweaker.api.minecraft.CraftTweakerMC.getBlockState;
import static crafttweaker.api.minecraft.CraftTweakerMC.getIItemStack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.JeiStandIn;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

import st.evening.mc.rotnsaws.SerrConfig;
import st.evening.mc.rotnsaws.TestHost;
import st.evening.mc.rotnsaws.compat.crt.CrTCuttingSawOutputBuilder;
import st.evening.mc.rotnsaws.compat.crt.CrTCuttingSawRecipeBuilder;
import st.evening.mc.rotnsaws.feature.saw.CuttingSawType;

class JeiPagesTest {
    private static JeiStandIn jei;

    @BeforeAll
    static void load() throws Exception {
        Loader loader = TestHost.load(Side.CLIENT, "I:jeiExtraOutputRows=3\nB:immersiveMode=true\n", "jei", "crafttweaker");
        Item log = TestHost.item("log"), planks = TestHost.item("planks"), sawdust = TestHost.item("sawdust");
        // The first output has 4 planks and five sawdust extras of counts 1 to 5, more than one
        // row of extras holds.
        CrTCuttingSawOutputBuilder withExtras = CrTCuttingSawOutputBuilder.newOutput(getIItemStack(new ItemStack(planks, 4)), 0, null);
        for (int i = 1; i <= 5; i++) withExtras.addExtra(getIItemStack(new ItemStack(sawdust, i)));
        CrTCuttingSawRecipeBuilder.newRecipe(getIItemStack(new ItemStack(log)), null, false)
                .addOutput(withExtras).addOutput(getIItemStack(new ItemStack(planks, 2)), 0, null).addToSaw("test:log");
        // A block-only recipe with a single output, which is the third wrapper in the saw's list.
        CrTCuttingSawRecipeBuilder.newRecipe(getIItemStack(new ItemStack(log)), getBlockState(new Block(Material.field_151575_d).func_176223_P()), true)
                .addOutput(getIItemStack(new ItemStack(sawdust)), 0, null).addToSaw("test:log_block");
        loader.loadComplete();
        jei = loader.jei;
    }

    @Test
    void showingRecipesInJei() {

        // Category ids are the mod id and the type name, saw first.
        assertEquals(List.of("serrated.SAW", "serrated.STONECUTTER"), new ArrayList<>(jei.categories.keySet()));
        JeiCuttingSawRecipeCategory category = (JeiCuttingSawRecipeCategory) jei.categories.get("serrated.SAW");
        assertEquals("Saw", category.getTitle());
        assertEquals("Stonecutter", jei.categories.get("serrated.STONECUTTER").getTitle());
        assertEquals("Serrated", category.getModName());
        assertEquals(159, category.getBackground().getWidth());
        // With 3 extra rows the background is 159 wide and 54 tall.
        assertEquals(18 + 18 + 18, category.getBackground().getHeight());
        // Three wrappers come from one wrapper per output: two for test:log and one for
        // test:log_block.
        assertEquals(3, jei.recipes.get("serrated.SAW").size());
        assertTrue(jei.recipes.get("serrated.STONECUTTER").isEmpty());
        assertEquals("[1xserrated:saw]", jei.catalysts.get("serrated.SAW").toString());
        assertEquals("[1xserrated:stonecutter]", jei.catalysts.get("serrated.STONECUTTER").toString());

        JeiStandIn.Layout page = jei.layout("serrated.SAW", (JeiCuttingSawRecipeWrapper) jei.recipes.get("serrated.SAW").get(0));
        List<String> slots = new ArrayList<>();
        page.slots.forEach((index, slot) -> slots.add(index + (slot.input ? " in " : " out ") + slot.x + "," + slot.y + " " + slot.stacks));
        // The input sits at 0,18 and the main output at 48,18. Extras fill a grid from x 87 in
        // steps of 18, four to a row, with rows at y 9 and 27. The fifth extra therefore wraps to
        // 87,27.
        assertEquals(List.of("0 in 0,18 [1xminecraft:log]", "1 out 48,18 [4xminecraft:planks]", "2 out 87,9 [1xminecraft:sawdust]",
                "3 out 105,9 [2xminecraft:sawdust]", "4 out 123,9 [3xminecraft:sawdust]", "5 out 141,9 [4xminecraft:sawdust]", "6 out 87,27 [5xminecraft:sawdust]"), slots);
        // The second wrapper shows only the input and its one output.
        assertEquals(2, jei.layout("serrated.SAW", (JeiCuttingSawRecipeWrapper) jei.recipes.get("serrated.SAW").get(1)).slots.size());
    }

    @Test
    void theInWorldNoteIsForBlockOnlyRecipesInImmersiveModeAndNoExtraRowsLeaveTheBackgroundPlain() {

        List<String> drawn = new ArrayList<>();
        Minecraft mc = Minecraft.func_71410_x();
        // Records every string drawn, with its position, instead of drawing it.
        mc.field_71466_p = new FontRenderer() {
            @Override
            public int func_78276_b(String text, int x, int y, int color) {
                drawn.add(text + " at " + x + "," + y);
                return 0;
            }
        };
        // Only the block-only recipe draws its note, and only while immersive mode is on. Drawing
        // it again with the mode off adds nothing, so the list holds a single entry.
        for (Object wrapper : jei.recipes.get("serrated.SAW")) ((JeiCuttingSawRecipeWrapper) wrapper).drawInfo(mc, 159, 54, 0, 0);
        SerrConfig.immersiveMode = false;
        ((JeiCuttingSawRecipeWrapper) jei.recipes.get("serrated.SAW").get(2)).drawInfo(mc, 159, 54, 0, 0);
        assertEquals(List.of("Only in the world at 0,39"), drawn);

        SerrConfig.jeiExtraOutputRows = 0;
        // Built directly with no extra rows, the background shrinks to 66 by 18.
        JeiCuttingSawRecipeCategory plain = new JeiCuttingSawRecipeCategory(CuttingSawType.SAW, jei);
        assertEquals(66, plain.getBackground().getWidth());
        assertEquals(18, plain.getBackground().getHeight());
        // No texture that was asked for went missing.
        assertTrue(mc.func_110434_K().missing.isEmpty());
    }
}
