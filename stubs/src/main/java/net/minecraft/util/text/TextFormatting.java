// Stand-in for Minecraft's TextFormatting (host stand-in, not the game's code).
package net.minecraft.util.text;

public enum TextFormatting {
    GRAY('7'), RED('c');

    private final char code;

    TextFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
