// Stand-in for Forge's RenderTooltipEvent (host stand-in, not Forge's code).
package net.minecraftforge.client.event;

import net.minecraft.client.gui.FontRenderer;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Unlike Forge's event, this stub carries no item stack or tooltip lines, and PostBackground has
 * no width.
 */
public class RenderTooltipEvent extends Event {
    private final int x, y;
    private final FontRenderer fontRenderer;

    public RenderTooltipEvent(int x, int y, FontRenderer fontRenderer) {
        this.x = x;
        this.y = y;
        this.fontRenderer = fontRenderer;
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
        private final int height;

        public PostBackground(int x, int y, FontRenderer fontRenderer, int height) {
            super(x, y, fontRenderer);
            this.height = height;
        }

        public int getHeight() {
            return height;
        }
    }
}
