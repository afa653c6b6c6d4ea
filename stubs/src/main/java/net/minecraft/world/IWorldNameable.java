// Stand-in for Minecraft's IWorldNameable (host stand-in, not the game's code).
package net.minecraft.world;

import net.minecraft.util.text.ITextComponent;

public interface IWorldNameable {
    /** getDisplayName */
    ITextComponent func_145748_c_();
}
