/*
 * Client-side container screen for the cutting saw. It draws a scrollable grid of the active
 * recipe's outputs, 8 columns by 3 rows, lets the player pick one, and shows tooltips that list
 * each output's extra items with small icons. The background pass in func_146976_a recomputes
 * outputDisplay, hasScrollBar, overWheelScrollArea and hoveredIndex each frame, and the tooltip,
 * wheel and click handlers read those values afterwards. scrollPos runs from 0 to 1 and becomes a
 * whole-row offset through getScrollableRowCount; the wheel and the scroll-bar drag both write it.
 * Tooltip icons pass from the instance to the static onDrawTooltip handler through the static
 * tooltipIconsToDraw field, which drawOutputTooltip sets just for one tooltip draw.
 */
package st.evening.mc.rotnsaws.feature.saw;

import java.util.List;

import lombok.val;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.resources.I18n;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.commons.lang3.StringUtils;
import org.jspecify.annotations.Nullable;
import org.lwjgl.input.Mouse;

import st.evening.mc.rotnsaws.Serrated;
import st.evening.mc.rotnsaws.compat.jei.SerrJeiCompat;
import st.evening.mc.rotnsaws.network.CPacketSetSawOutput;
import st.evening.mc.rotnsaws.util.SerrUtils;

/**
 * The client event-bus registration is what delivers tooltip events to the static onDrawTooltip
 * handler.
 */
@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(modid = "serrated", value = Side.CLIENT)
public class GuiCuttingSaw extends GuiContainer {

    private static final ResourceLocation BG_LOCATION = new ResourceLocation("serrated", "textures/gui/cutting_saw.png");

    /**
     * One page holds 8 * 3 = 24 outputs, and a recipe with more than that turns the scroll bar on.
     */
    private static final int RECIPE_X_CNT = 8;
    private static final int RECIPE_Y_CNT = 3;
    private static final int RECIPE_PAGE_CNT = RECIPE_X_CNT * RECIPE_Y_CNT;

    /**
     * Cells are 16 pixels wide and 18 tall, starting at (30, 18) in GUI-local pixels, so the grid
     * ends before x 158 and y 72; these limits bound both the drawing loops and the hover test.
     */
    private static final int RECIPE_X = 30;
    private static final int RECIPE_DX = 16;
    private static final int RECIPE_X_LIMIT = RECIPE_X + RECIPE_DX * RECIPE_X_CNT;
    private static final int RECIPE_Y = 18;
    private static final int RECIPE_DY = 18;
    private static final int RECIPE_Y_LIMIT = RECIPE_Y + RECIPE_DY * RECIPE_Y_CNT;

    private static final int SCROLL_BAR_X = 160;
    private static final int SCROLL_BAR_Y = 18;
    private static final int SCROLL_BAR_WIDTH = 8;
    private static final int SCROLL_BAR_HEIGHT = 54;
    private static final int SCROLL_THUMB_HEIGHT = 13;
    private static final int SCROLL_THUMB_OFFSET = 6;
    /**
     * The 13-pixel thumb on a 54-pixel track has 41 pixels of travel: scrollPos 0.5 puts its top
     * at 18 + round(20.5) = 39.
     */
    private static final int SCROLL_THUMB_AREA_HEIGHT = SCROLL_BAR_HEIGHT - SCROLL_THUMB_HEIGHT;

    /**
     * The drag mapping starts 6 pixels below the track top, about half the thumb, and spans 42
     * pixels, so local y 24 gives scrollPos 0 and y 66 gives 1, keeping the pointer near the
     * thumb's middle.
     */
    private static final int SCROLL_AREA_TOP = SCROLL_BAR_Y + SCROLL_THUMB_OFFSET;
    private static final int SCROLL_AREA_HEIGHT = SCROLL_THUMB_AREA_HEIGHT + 1;

    /**
     * The wheel region runs from the grid's left edge to the scroll bar's right edge, 138 by 54
     * pixels, so wheeling over either the outputs or the bar scrolls.
     */
    private static final int SCROLL_WHEEL_AREA_WIDTH = SCROLL_BAR_X + SCROLL_BAR_WIDTH - RECIPE_X;
    private static final int SCROLL_WHEEL_AREA_HEIGHT = SCROLL_BAR_Y + SCROLL_BAR_HEIGHT - RECIPE_Y;

    /**
     * Rows beyond the first page: the rows needed for all entries, rounded up, minus the 3 that
     * are visible, so 40 entries give 5 - 3 = 2. With more than 24 entries this is at least 1,
     * which matters because the wheel handler divides by it.
     */
    private static int getScrollableRowCount(int entryCount) {
        return MathHelper.func_76123_f((float) entryCount / RECIPE_X_CNT) - RECIPE_Y_CNT;
    }

    private final ContainerCuttingSaw container;

    /**
     * Fraction of the scrollable range, 0 at the first page and 1 at the last; reset to 0 whenever
     * no recipe is active.
     */
    private float scrollPos = 0.0f;
    private boolean hasScrollBar = true;
    /**
     * Set by a left click on the scroll bar and cleared on the next release; while it is set,
     * drags move the thumb instead of reaching the base class.
     */
    private boolean clickScrolling = false;
    /**
     * Updated only while a scroll bar is shown, which is why the wheel handler also checks
     * hasScrollBar.
     */
    private boolean overWheelScrollArea = false;

    /**
     * Mode from the last background pass; the tooltip method uses it to choose between the power
     * warning and the active-output tooltip.
     */
    private ContainerCuttingSaw.OutputDisplay outputDisplay = ContainerCuttingSaw.OutputDisplay.BLOCKED;

    /**
     * Index into the active recipe's outputs under the pointer in the last background pass, or -1;
     * clicks and tooltips act on it.
     */
    private int hoveredIndex = -1;

    public GuiCuttingSaw(ContainerCuttingSaw container) {
        super(container);
        this.container = container;

        this.field_146999_f = 176;
        this.field_147000_g = 170;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // The tooltip pass runs after super has drawn the screen, so it sees the hoveredIndex and
        // outputDisplay computed in this frame's background pass.
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.func_191948_b(mouseX, mouseY);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
        GlStateManager.func_179094_E();
        // Everything below is drawn in GUI-local coordinates; the hover test later subtracts the
        // same two fields from the mouse position to match.
        GlStateManager.func_179109_b(this.field_147003_i, this.field_147009_r, 0);

        this.field_146297_k.func_110434_K().func_110577_a(BG_LOCATION);
        this.func_73729_b(0, 0, 0, 0, this.field_146999_f, this.field_147000_g);

        // Refreshed every frame so the area under the output follows the container's current
        // state; each case picks an 18-by-38 sprite at u 176, 194 or 212.
        this.outputDisplay = this.container.checkOutputDisplay();
        switch (this.outputDisplay) {
            case SLOT:
                //slot
                this.func_73729_b(7, 35, 176, 18, 18, 18 + 20);
                break;
            case BLOCKED:
                //no_power
                this.func_73729_b(7, 35, 194, 18, 18, 18 + 20);
                break;
            case DISPLAY:
                //display
                this.func_73729_b(7, 35, 212, 18, 18, 18 + 20);
                break;
        }

        CuttingSawRecipe recipe = this.container.getActiveRecipe();
        // With no recipe, scroll and hover are cleared, so a later recipe starts on its first page
        // and no stale index can be clicked.
        if (recipe == null) {
            this.scrollPos = 0;
            this.hasScrollBar = false;
            this.hoveredIndex = -1;
        } else {
            val outputs = recipe.getOutputs();

            this.hasScrollBar = outputs.size() > RECIPE_PAGE_CNT;
            int scrollOffset;
            if (this.hasScrollBar) {
                this.overWheelScrollArea = this.func_146978_c(RECIPE_X, RECIPE_Y,
                        SCROLL_WHEEL_AREA_WIDTH, SCROLL_WHEEL_AREA_HEIGHT, mouseX, mouseY);

                // Scrolling moves whole rows: 40 outputs give 2 scrollable rows, and scrollPos 0.5
                // gives 8 * round(1.0) = 8, so indices 8 to 31 are shown.
                scrollOffset = RECIPE_X_CNT * Math.round(this.scrollPos * getScrollableRowCount(outputs.size()));
            } else {
                scrollOffset = 0;
            }

            if (this.hasScrollBar) {
                this.func_73729_b(SCROLL_BAR_X, SCROLL_BAR_Y + Math.round(this.scrollPos * SCROLL_THUMB_AREA_HEIGHT),
                        176, 56, SCROLL_BAR_WIDTH, SCROLL_THUMB_HEIGHT);
            }

            int rx = RECIPE_X;
            int ry = RECIPE_Y;
            // iLimit stops at the end of the list when the last page is only partly filled.
            int iLimit = Math.min(outputs.size(), scrollOffset + RECIPE_PAGE_CNT);
            int activeOutputIndex = this.container.getActiveOutput();

            // The first pass draws cell backgrounds and highlights the active output; after 8
            // cells rx wraps back to 30 and ry moves down 18.
            for (int i = scrollOffset; i < iLimit; i++) {
                if (i == activeOutputIndex) {
                    //slot_selected
                    this.func_73729_b(rx, ry, 192, 0, RECIPE_DX, RECIPE_DY);
                } else {
                    //slot
                    this.func_73729_b(rx, ry, 176, 0, RECIPE_DX, RECIPE_DY);
                }

                rx += RECIPE_DX;
                if (rx >= RECIPE_X_LIMIT) {
                    rx = RECIPE_X;
                    ry += RECIPE_DY;
                }
            }

            RenderHelper.func_74520_c();
            // Icons are drawn in a second pass, one pixel lower than the cells, with field_77023_b
            // raised to 100 and returned to 0 once they are done.
            this.field_146296_j.field_77023_b = 100.0F;

            rx = RECIPE_X;
            ry = RECIPE_Y + 1;
            for (int i = scrollOffset; i < iLimit; i++) {
                this.drawOutputIcon(outputs.get(i), rx, ry);

                rx += RECIPE_DX;
                if (rx >= RECIPE_X_LIMIT) {
                    rx = RECIPE_X;
                    ry += RECIPE_DY;
                }
            }

            // The side cell at (8, 56) also shows the active output, but only in DISPLAY mode; the
            // bounds check skips a stored index that does not fit this recipe.
            if (this.outputDisplay == ContainerCuttingSaw.OutputDisplay.DISPLAY
                    && activeOutputIndex >= 0 && activeOutputIndex < outputs.size()) {
                this.drawOutputIcon(outputs.get(activeOutputIndex), 8, 56);
            }

            this.field_146296_j.field_77023_b = 0.0F;
            RenderHelper.func_74518_a();

            // Hover index from GUI-local coordinates: at local (50, 40) the column is (50 - 30) /
            // 16 = 1 and the row (40 - 18) / 18 = 1, giving scrollOffset + 9; an index past the
            // end of a short last page becomes -1.
            int imx = mouseX - this.field_147003_i;
            if (imx >= RECIPE_X && imx < RECIPE_X_LIMIT) {
                int imy = mouseY - this.field_147009_r;
                if (imy >= RECIPE_Y && imy < RECIPE_Y_LIMIT) {
                    int index = scrollOffset + RECIPE_X_CNT * ((imy - RECIPE_Y) / RECIPE_DY)
                            + ((imx - RECIPE_X) / RECIPE_DX);

                    if (index < outputs.size()) {
                        this.hoveredIndex = index;
                    } else {
                        this.hoveredIndex = -1;
                    }
                } else {
                    this.hoveredIndex = -1;
                }
            } else {
                this.hoveredIndex = -1;
            }
        }

        GlStateManager.func_179121_F();
    }

    /**
     * Draws an output's item with its overlay, then marks outputs that have extra items with a
     * 16-by-16 badge taken from the GUI texture at u 176, v 69.
     */
    private void drawOutputIcon(CuttingSawRecipe.Output output, int x, int y) {
        this.field_146296_j.func_180450_b(output.getItem(), x, y);
        this.field_146296_j.func_180453_a(this.field_146289_q, output.getItem(), x, y, null);

        if (!output.getExtra().isEmpty()) {
            // The GUI texture is bound again because drawing the item just before can leave
            // another texture bound.
            this.field_146297_k.func_110434_K().func_110577_a(BG_LOCATION);

            GlStateManager.func_179097_i();
            this.func_73729_b(x, y, 176, 69, 16, 16);
            GlStateManager.func_179126_j();
        }
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        GlStateManager.func_179140_f();

        // The title comes from the saw type's container translation key, so each saw type can show
        // its own name.
        val saw = this.container.getSaw();
        this.field_146289_q.func_78276_b(I18n.func_135052_a(saw.getType().getContainerTranslationKey()),
                8, 6, 4210752);

        // The inventory label sits 94 pixels above the bottom edge; with the height of 170 set in
        // the constructor, that is y 76.
        this.field_146289_q.func_78276_b(this.container.getPlayerInventory().func_145748_c_().func_150260_c(),
                8, this.field_147000_g - 96 + 2, 4210752);
    }

    /**
     * Shows at most one custom tooltip, in this order: a hovered output, then the power warning or
     * the active output over the side cell depending on outputDisplay, then the recipe-viewer hint
     * over the 18-by-20 button. Each case returns early, and the base tooltip runs only when none
     * of them applies.
     */
    @Override
    protected void func_191948_b(int mouseX, int mouseY) {
        val mc = this.field_146297_k;
        if (mc.field_71439_g.field_71071_by.func_70445_o().func_190926_b()) {
            if (this.hoveredIndex >= 0) {
                CuttingSawRecipe recipe = this.container.getActiveRecipe();
                if (recipe != null) {
                    val output = recipe.getOutput(this.hoveredIndex);
                    if (output != null) {
                        this.drawOutputTooltip(output, mouseX, mouseY);
                    }
                }

                // Returning even when the output lookup fails keeps the base tooltip from
                // appearing over the grid.
                return;
            }

            if (this.outputDisplay == ContainerCuttingSaw.OutputDisplay.BLOCKED
                    && this.func_146978_c(8, 56, 16, 16, mouseX, mouseY)) {
                this.func_146279_a(TextFormatting.RED
                        + I18n.func_135052_a("tooltip.serrated.needs_power"), mouseX, mouseY);
                return;
            }

            if (this.outputDisplay == ContainerCuttingSaw.OutputDisplay.DISPLAY
                    && this.func_146978_c(8, 56, 16, 16, mouseX, mouseY)) {
                CuttingSawRecipe recipe = this.container.getActiveRecipe();
                if (recipe != null) {
                    val output = recipe.getOutput(this.container.getActiveOutput());
                    if (output != null) {
                        this.drawOutputTooltip(output, mouseX, mouseY);
                    }
                }

                return;
            }

            if (SerrJeiCompat.hasRecipeGui()
                    && this.func_146978_c(7, 35, 18, 20, mouseX, mouseY)) {
                this.func_146279_a(I18n.func_135052_a("jei.tooltip.show.recipes"), mouseX, mouseY);
                return;
            }
        }

        super.func_191948_b(mouseX, mouseY);
    }

    /**
     * Adds to the item's normal tooltip, for outputs with extras, a blank line, a heading and one
     * line per extra stack, with a count prefix only when the count is above 1. The extras are
     * placed in tooltipIconsToDraw only for this draw so onDrawTooltip can put icons in the gap,
     * then cleared so that other tooltips get none.
     */
    private void drawOutputTooltip(CuttingSawRecipe.Output output, int mouseX, int mouseY) {
        List<String> tooltip = func_191927_a(output.getItem());

        val extra = output.getExtra();
        if (!extra.isEmpty()) {
            tooltipIconsToDraw = extra;
            tooltip.add("");

            tooltip.add(I18n.func_135052_a("tooltip.serrated.extra_outputs"));
            // The gap is enough spaces to cover 10 pixels: if func_78263_a gives 4 for ' ',
            // ceilDiv(10, 4) = 3 spaces, or 12 pixels.
            String gap = StringUtils.repeat(' ', SerrUtils.ceilDiv(10, this.field_146289_q.func_78263_a(' ')));

            for (ItemStack extraStack : extra) {
                if (extraStack.func_190916_E() > 1) {
                    tooltip.add(gap + TextFormatting.GRAY + extraStack.func_190916_E()
                            + " x " + extraStack.func_82833_r());
                } else {
                    tooltip.add(gap + TextFormatting.GRAY + extraStack.func_82833_r());
                }
            }
        }

        this.func_146283_a(tooltip, mouseX, mouseY);
        tooltipIconsToDraw = null;
    }

    /**
     * super runs first so the base class still handles every mouse event. Each wheel notch moves
     * one row: with 2 scrollable rows the step is 0.5, positive deltas move toward the first page,
     * and the result is kept within 0 to 1.
     */
    @Override
    public void func_146274_d() throws java.io.IOException {
        super.func_146274_d();

        if (this.hasScrollBar && this.overWheelScrollArea) {
            int delta = Mouse.getEventDWheel();
            if (delta == 0) return;

            CuttingSawRecipe recipe = this.container.getActiveRecipe();
            if (recipe != null) {
                this.scrollPos = MathHelper.func_76131_a(
                        this.scrollPos - (float) Integer.signum(delta) / getScrollableRowCount(recipe.getOutputs().size()),
                        0.0f, 1.0f);
            }
        }
    }

    /**
     * A left click on a hovered output selects it in the container and sends the choice to the
     * server with the container's field_75152_c; other buttons over an output do nothing. The
     * scroll bar and the recipe button also consume their clicks, and only clicks elsewhere reach
     * the base class.
     */
    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws java.io.IOException {
        if (this.hoveredIndex >= 0) {
            if (mouseButton != 0) {
                return;
            }

            this.field_146297_k.func_147118_V().func_147682_a(
                    PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1.0f));
            this.container.setOutputIndexFromGui(this.hoveredIndex);
            Serrated.PROXY.getNetwork().sendToServer(new CPacketSetSawOutput(
                    this.container.field_75152_c, this.hoveredIndex));
        } else if (this.func_146978_c(SCROLL_BAR_X, SCROLL_BAR_Y,
                SCROLL_BAR_WIDTH, SCROLL_BAR_HEIGHT, mouseX, mouseY)) {
            if (mouseButton != 0 || !this.hasScrollBar) {
                return;
            }

            this.field_146297_k.func_147118_V().func_147682_a(
                    PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1.0f));
            // This only starts the drag; scrollPos changes on the drag events that follow.
            this.clickScrolling = true;
        } else if (this.func_146978_c(7, 35, 18, 20, mouseX, mouseY)) {
            if (mouseButton != 0 || !SerrJeiCompat.hasRecipeGui()) {
                return;
            }

            this.field_146297_k.func_147118_V().func_147682_a(
                    PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1.0f));
            SerrJeiCompat.openRecipeGui(this.container.getSaw().getType().getJeiUid());
        } else {
            super.func_73864_a(mouseX, mouseY, mouseButton);
        }
    }

    /**
     * While dragging, the pointer's height maps straight to scrollPos: local y 45 gives (45 - 24)
     * / 42 = 0.5.
     */
    @Override
    protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
        if (!this.hasScrollBar || !this.clickScrolling) {
            super.func_146273_a(mouseX, mouseY, clickedMouseButton, timeSinceLastClick);
            return;
        }

        this.scrollPos = MathHelper.func_76131_a(
                (float) (mouseY - this.field_147009_r - SCROLL_AREA_TOP) / SCROLL_AREA_HEIGHT, 0.0f, 1.0f);
    }

    @Override
    protected void func_146286_b(int mouseX, int mouseY, int state) {
        // The release that ends a drag is not passed on to the base class.
        if (this.clickScrolling) {
            this.clickScrolling = false;
        } else {
            super.func_146286_b(mouseX, mouseY, state);
        }
    }

    /**
     * Extras to draw as tooltip icons. It is non-null only during drawOutputTooltip's draw, and
     * static because the event handler reading it is static.
     */
    @Nullable
    private static List<ItemStack> tooltipIconsToDraw = null;

    /**
     * Draws the extras' icons beside the last lines of the tooltip. The rows are font height plus
     * one apart, so a 9-pixel font gives dy 10 and a scale of 10 / 16 = 0.625, and the first icon
     * sits size * 10 pixels above the tooltip's bottom edge, next to the first extra line.
     */
    @SubscribeEvent
    public static void onDrawTooltip(RenderTooltipEvent.PostBackground event) {
        if (tooltipIconsToDraw != null && !tooltipIconsToDraw.isEmpty()) {
            int dy = event.getFontRenderer().field_78288_b + 1;

            GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
            GlStateManager.func_179126_j();
            GlStateManager.func_179145_e();
            RenderHelper.func_74520_c();
            GlStateManager.func_179094_E();
            GlStateManager.func_179109_b(event.getX() - 0.5f,
                    event.getY() + event.getHeight() - tooltipIconsToDraw.size() * dy + 0.5f, 0.0f);

            val mc = Minecraft.func_71410_x();
            RenderItem itemRenderer = mc.func_175599_af();

            itemRenderer.field_77023_b = 500.0f;
            float scaleFactor = dy / 16.0f;
            for (int i = 0; i < tooltipIconsToDraw.size(); i++) {
                GlStateManager.func_179094_E();
                GlStateManager.func_179109_b(0.0f, i * dy, 0.0f);
                GlStateManager.func_179152_a(scaleFactor, scaleFactor, scaleFactor);

                itemRenderer.func_184391_a(mc.field_71439_g, tooltipIconsToDraw.get(i), 0, 0);
                GlStateManager.func_179121_F();
            }
            itemRenderer.field_77023_b = 0.0f;

            GlStateManager.func_179121_F();
            RenderHelper.func_74518_a();
            GlStateManager.func_179140_f();
            GlStateManager.func_179097_i();
        }
    }
}
