// Stand-in for Minecraft's ITextComponent (host stand-in, not the game's code).
package net.minecraft.util.text;

public interface ITextComponent {
    /** getUnformattedText */
    String func_150260_c();
}
