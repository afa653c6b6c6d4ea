// Stand-in for Minecraft's ITooltipFlag (host stand-in, not the game's code).
package net.minecraft.client.util;

public interface ITooltipFlag {
    /** isAdvanced */
    boolean func_194127_a();
}
