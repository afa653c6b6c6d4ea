// Stand-in for Minecraft's GuiContainer (host stand-in, not the game's code): a screen centred on
// its size over a container.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

public abstract class GuiContainer extends GuiScreen {
    /** xSize, ySize */
    protected int field_146999_f = 176, field_147000_g = 166;
    /** guiLeft, guiTop */
    protected int field_147003_i, field_147009_r;
    /** inventorySlots */
    public final Container field_147002_h;

    public GuiContainer(Container container) {
        this.field_147002_h = container;
    }

    @Override
    public void func_73866_w_() {
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    /** The background layer, then the foreground layer. */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
        func_146979_b(mouseX, mouseY);
    }

    /** drawGuiContainerBackgroundLayer */
    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    /** drawGuiContainerForegroundLayer */
    protected void func_146979_b(int mouseX, int mouseY) {
    }

    /** isPointInRegion: relative to the screen's corner, one pixel of margin. */
    protected boolean func_146978_c(int x, int y, int width, int height, int pointX, int pointY) {
        pointX -= field_147003_i;
        pointY -= field_147009_r;
        return pointX >= x - 1 && pointX < x + width + 1 && pointY >= y - 1 && pointY < y + height + 1;
    }

    /** renderHoveredToolTip: the tooltip of the stack in the slot under the mouse, while the cursor holds nothing. */
    protected void func_191948_b(int mouseX, int mouseY) {
        if (!field_146297_k.field_71439_g.field_71071_by.func_70445_o().func_190926_b()) return;
        for (Slot slot : field_147002_h.field_75151_b)
            if (slot.func_111238_b() && slot.func_75216_d() && func_146978_c(slot.field_75223_e, slot.field_75221_f, 16, 16, mouseX, mouseY))
                func_146283_a(func_191927_a(slot.func_75211_c()), mouseX, mouseY);
    }
}
