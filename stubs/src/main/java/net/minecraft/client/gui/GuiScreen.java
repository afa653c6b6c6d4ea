// Stand-in for Minecraft's GuiScreen (host stand-in, not the game's code): sizing and tooltips;
// draws nothing.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.common.MinecraftForge;

public class GuiScreen extends Gui {
    /** mc */
    public Minecraft field_146297_k;
    /** itemRender */
    protected RenderItem field_146296_j;
    /** fontRenderer */
    protected FontRenderer field_146289_q;
    /** width, height */
    public int field_146294_l, field_146295_m;
    /** The lines of the last tooltip shown. */
    public List<String> shownTooltip = Collections.emptyList();

    /** setWorldAndResolution */
    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146296_j = mc.func_175599_af();
        this.field_146289_q = mc.field_71466_p;
        this.field_146294_l = width;
        this.field_146295_m = height;
        func_73866_w_();
    }

    /** initGui */
    public void func_73866_w_() {
    }

    /** drawScreen */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    /** drawDefaultBackground */
    public void func_146276_q_() {
    }

    /** mouseClicked */
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
    }

    /** mouseClickMove */
    protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
    }

    /** mouseReleased */
    protected void func_146286_b(int mouseX, int mouseY, int state) {
    }

    /** handleMouseInput */
    public void func_146274_d() throws IOException {
    }

    /** The player's click: a frame drawn with the mouse there, then the button pressed and released. */
    public void click(int mouseX, int mouseY, int mouseButton) throws IOException {
        func_73863_a(mouseX, mouseY, 0);
        func_73864_a(mouseX, mouseY, mouseButton);
        func_146286_b(mouseX, mouseY, mouseButton);
    }

    /** getItemToolTip: the name, then the item's own lines. */
    public List<String> func_191927_a(ItemStack stack) {
        List<String> lines = new ArrayList<>();
        lines.add(stack.func_82833_r());
        stack.func_77973_b().func_77624_a(stack, field_146297_k.field_71441_e, lines, () -> false);
        return lines;
    }

    /** drawCreativeTabHoveringText: one line. */
    protected void func_146279_a(String text, int mouseX, int mouseY) {
        func_146283_a(Collections.singletonList(text), mouseX, mouseY);
    }

    /** drawHoveringText: a box beside the mouse, with RenderTooltipEvent.PostBackground once its background is drawn. */
    protected void func_146283_a(List<String> lines, int mouseX, int mouseY) {
        if (lines.isEmpty()) return;
        int height = lines.size() > 1 ? 10 + (lines.size() - 1) * 10 : 8;
        MinecraftForge.EVENT_BUS.post(new RenderTooltipEvent.PostBackground(mouseX + 12, mouseY - 12, field_146289_q, height));
        shownTooltip = new ArrayList<>(lines);
    }
}
