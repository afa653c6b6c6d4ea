// Stand-in for Minecraft's FontRenderer (host stand-in, not the game's code): fixed character
// widths; draws nothing.
package net.minecraft.client.gui;

public class FontRenderer {
    /** FONT_HEIGHT */
    public int field_78288_b = 9;

    /** drawString: returns the x after the text. */
    public int func_78276_b(String text, int x, int y, int color) {
        return x + func_78256_a(text);
    }

    /** getCharWidth: 4 for a space, 6 for anything else. */
    public int func_78263_a(char c) {
        return c == ' ' ? 4 : 6;
    }

    /** getStringWidth, leaving out formatting codes. */
    public int func_78256_a(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7') i++;
            else width += func_78263_a(text.charAt(i));
        }
        return width;
    }
}
