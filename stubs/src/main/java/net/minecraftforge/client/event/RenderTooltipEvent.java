// Stand-in for Forge's RenderTooltipEvent (host stand-in, not Forge's code).
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderTooltipEvent extends Event {
    private final ItemStack stack;
    private final List<String> lines;
    private final int x, y;
    private final FontRenderer fontRenderer;

    public RenderTooltipEvent(ItemStack stack, List<String> lines, int x, int y, FontRenderer fontRenderer) {
        this.stack = stack;
        this.lines = lines;
        this.x = x;
        this.y = y;
        this.fontRenderer = fontRenderer;
    }

    public ItemStack getStack() {
        return stack;
    }

    public List<String> getLines() {
        return lines;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public FontRenderer getFontRenderer() {
        return fontRenderer;
    }

    /** After the tooltip's background is drawn, before its text. */
    public static class PostBackground extends RenderTooltipEvent {
        private final int width, height;

        public PostBackground(ItemStack stack, List<String> lines, int x, int y, FontRenderer fontRenderer, int width, int height) {
            super(stack, lines, x, y, fontRenderer);
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
