/*
 * Checks how the saw's screen draws and reacts: the texture areas it draws, the output grid and
 * its scrolling by wheel and bar, tooltips for outputs and the mode indicators, the JEI hook, and
 * the tile renderer's blade item. A Recording subclass logs each textured rect as "x,y,u,v" in
 * rects, and a RenderItem replacement logs item renders, tooltip renders and blade renders in
 * items. Together they let tests assert on drawing without a real renderer. Before each test the
 * screen has three logs in slot 0 and the second output chosen, with the JEI loader kept so one
 * test can finish JEI loading late.
 */
package st.evening.mc.rotnsaws.feature.saw;

import static st.evening.mc.rotnsaws.TestHost.LEFT;
import static st.evening.mc.rotnsaws.TestHost.TOP;
import static crafttweaker.api.minecraft.CraftTweakerMC.getIItemStack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Mouse;

import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

import mezz.jei.api.gui.IDrawable;

import st.evening.mc.rotnsaws.SerrConfig;
import st.evening.mc.rotnsaws.TestHost;
import st.evening.mc.rotnsaws.compat.crt.CrTCuttingSawOutputBuilder;
import st.evening.mc.rotnsaws.compat.crt.CrTCuttingSawRecipeBuilder;
import st.evening.mc.rotnsaws.init.SerrBlocks;

class ScreenTest {
    private static final BlockPos POS = new BlockPos(0, 0, 0);
    private static Loader loader;
    private static Item log, planks;
    private final List<String> rects = new ArrayList<>(), items = new ArrayList<>();
    private TestHost host;
    private Recording screen;

    /** The saw's screen, noting the texture areas it draws. */
    private class Recording extends GuiCuttingSaw {
        Recording(ContainerCuttingSaw container) {
            super(container);
        }

        @Override
        public void func_73729_b(int x, int y, int u, int v, int width, int height) {
            // The x and y values are relative to the screen's corner, as the "0,0,0,0" background
            // entry shows.
            rects.add(x + "," + y + "," + u + "," + v);
        }

        void draw(int x, int y) {
            rects.clear();
            items.clear();
            // Clears the previous frame's tooltip so a draw that shows none leaves an empty list.
            shownTooltip = List.of();
            func_73863_a(LEFT + x, TOP + y, 0);
        }
    }

    private static void wheel(Recording screen, int delta) throws Exception {
        // Sets the static wheel delta in the mouse class through reflection, then lets the screen
        // handle it as an input event.
        Field wheel = Mouse.class.getDeclaredField("event_dwheel");
        wheel.setAccessible(true);
        wheel.setInt(null, delta);
        screen.func_146274_d();
    }

    @BeforeAll
    static void load() throws Exception {
        // The loader is kept so theResultAndModeIndicatorTooltips can finish JEI loading at a
        // chosen point.
        loader = TestHost.load(Side.CLIENT, "", "jei", "crafttweaker");
        log = TestHost.item("log");
        planks = TestHost.item("planks");
        Item sawdust = TestHost.item("sawdust");
        // test:many has 30 item-only outputs: index 0 gives 1 plank plus 2 sawdust, and index i
        // gives i + 1 planks. That makes the grid taller than the screen. test:few has a single
        // output.
        CrTCuttingSawRecipeBuilder recipe = CrTCuttingSawRecipeBuilder.newRecipe(getIItemStack(new ItemStack(log)), null, false)
                .addOutput(CrTCuttingSawOutputBuilder.newOutput(getIItemStack(new ItemStack(planks)), 0, null).addExtra(getIItemStack(new ItemStack(sawdust, 2))));
        for (int count = 2; count <= 30; count++) recipe.addOutput(getIItemStack(new ItemStack(planks, count)), 0, null);
        recipe.addToSaw("test:many");
        CrTCuttingSawRecipeBuilder.newRecipe(getIItemStack(new ItemStack(planks)), null, false).addOutput(getIItemStack(new ItemStack(sawdust)), 0, null).addToSaw("test:few");
    }

    /** A saw's screen with logs in, its second output chosen by a click. */
    @BeforeEach
    void open() throws Exception {
        host = new TestHost();
        host.mc.renderItem = new RenderItem() {
            @Override
            public void func_180450_b(ItemStack stack, int x, int y) {
                items.add(stack + "@" + x + "," + y);
            }

            @Override
            public void func_184391_a(EntityLivingBase entity, ItemStack stack, int x, int y) {
                items.add("tooltip " + stack);
            }

            @Override
            public void func_181564_a(ItemStack stack, ItemCameraTransforms.TransformType transform) {
                items.add("blade " + stack);
            }
        };
        host.place(SerrBlocks.saw, POS, EnumFacing.UP);
        host.rightClick(POS, EnumFacing.UP);
        // Filling slot 0 with logs selects test:many. A tick then syncs the choice to the client.
        host.player.field_71070_bA.func_75139_a(0).func_75215_d(new ItemStack(log, 3));
        host.tick(1);
        // Swaps the opened screen for a Recording over the client player's container, so its draws
        // are logged.
        screen = new Recording((ContainerCuttingSaw) host.mc.field_71439_g.field_71070_bA);
        host.mc.func_147108_a(screen);
        // The click lands in the second grid cell, output index 1 (two planks).
        screen.click(LEFT + 48, TOP + 20, 0);
    }

    @Test
    void drawingTheScreen() {
        screen.draw(48, 20);
        assertTrue(rects.containsAll(List.of("0,0,0,0", "7,35,176,18", "160,18,176,56", "30,18,176,0", "46,18,192,0")), rects.toString());
        // 24 visible cells, 8 columns by 3 rows. The last cell sits at x 30 + 16 × 7 = 142 and y
        // 19 + 18 × 2 = 55 and holds output 23, 24 planks.
        assertEquals(24, items.size());
        assertEquals("1xminecraft:planks@30,19", items.get(0));
        assertEquals("24xminecraft:planks@142,55", items.get(23));
        assertEquals(List.of("item.planks.name"), screen.shownTooltip);
        screen.draw(32, 20);
        // Hovering the first cell shows its extra with a count, and that extra is the last item
        // drawn, as a tooltip icon.
        assertEquals(List.of("item.planks.name", "", "Also gives:", "   \u00a772 x item.sawdust.name"), screen.shownTooltip);
        assertEquals("tooltip 2xminecraft:sawdust", items.get(items.size() - 1));
        assertTrue(host.mc.func_110434_K().missing.isEmpty());

        TileEntityCuttingSaw client = host.clientSaw(POS);
        NBTTagCompound job = new NBTTagCompound();
        job.func_74778_a("type", "item");
        job.func_74778_a("recipe", "test:many");
        job.func_74782_a("input", new ItemStack(log).serializeNBT());
        // Gives the client a running item job so the renderer draws the input log as the blade
        // item. After the job is cleared, a second render adds nothing.
        client.setRecipeStateFromSync(job);
        items.clear();
        new RenderCuttingSaw().func_192841_a(client, 0, 0, 0, 0, 0, 1);
        client.setRecipeStateFromSync(null);
        new RenderCuttingSaw().func_192841_a(client, 0, 0, 0, 0, 0, 1);
        assertEquals(List.of("blade 1xminecraft:log"), items);
    }

    @Test
    void theWheelAndTheBarScrollARowAtATime() throws Exception {
        screen.draw(48, 20);
        wheel(screen, -120);
        // One notch scrolls one row of 8, so the first cell shows output 8, nine planks, and the
        // bar moves from y 18 to 59, its lowest point with 4 rows and 3 visible.
        screen.draw(48, 20);
        assertEquals("9xminecraft:planks@30,19", items.get(0));
        assertTrue(rects.contains("160,59,176,56"));
        // Scrolled down, the bottom-right cell would be output 31, past the last index of 29, so
        // it is empty and shows no tooltip.
        screen.draw(30 + 16 * 7 + 2, 18 + 36 + 2);
        assertEquals(List.of(), screen.shownTooltip);
        wheel(screen, 120);
        screen.draw(48, 20);
        assertEquals("1xminecraft:planks@30,19", items.get(0));

        screen.draw(164, 30);
        // Dragging the bar from y 30 to 66 scrolls to the bottom, and releasing it at y 24 returns
        // to the top.
        screen.func_73864_a(LEFT + 164, TOP + 30, 0);
        screen.func_146273_a(LEFT + 164, TOP + 66, 0, 0);
        screen.draw(0, 0);
        assertTrue(rects.contains("160,59,176,56"));
        screen.func_146273_a(LEFT + 164, TOP + 24, 0, 0);
        screen.func_146286_b(LEFT + 164, TOP + 24, 0);
        screen.draw(0, 0);
        assertTrue(rects.contains("160,18,176,56"));

        // With planks in the slot, test:few has one output, so only one item is drawn and no
        // scroll bar is drawn.
        host.player.field_71070_bA.func_75139_a(0).func_75215_d(new ItemStack(planks));
        host.tick(1);
        screen.draw(48, 20);
        assertEquals(1, items.size());
        assertTrue(rects.stream().noneMatch(rect -> rect.startsWith("160,")));
    }

    @Test
    void theResultAndModeIndicatorTooltips() throws Exception {
        // Drawn with power required, the indicator uses texture u 194 instead of 176 and its
        // tooltip says power is needed. The config is reset straight away, but not in finally.
        SerrConfig.powerRequired = 1;
        screen.draw(10, 58);
        SerrConfig.powerRequired = 0;
        assertTrue(rects.contains("7,35,194,18"));
        assertEquals(List.of("\u00a7cNeeds mechanical power"), screen.shownTooltip);

        screen.draw(10, 40);
        screen.func_73864_a(LEFT + 10, TOP + 40, 0);
        assertEquals(List.of(), screen.shownTooltip);
        // Before loading completes, the recipe indicator shows no tooltip and a click opens no JEI
        // category. After loadComplete, both work.
        loader.loadComplete();
        assertEquals(List.of(), loader.jei.shownCategories);
        screen.draw(10, 40);
        screen.func_73864_a(LEFT + 10, TOP + 40, 0);
        assertEquals(List.of("jei.tooltip.show.recipes"), screen.shownTooltip);
        assertEquals(List.of("serrated.SAW"), loader.jei.shownCategories);
        IDrawable background = loader.jei.categories.get("serrated.SAW").getBackground();
        assertEquals("159x42", background.getWidth() + "x" + background.getHeight());
    }
}
