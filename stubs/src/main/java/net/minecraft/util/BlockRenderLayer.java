// Stand-in for Minecraft's BlockRenderLayer (host stand-in, not the game's code).
package net.minecraft.util;

public enum BlockRenderLayer {
    SOLID, CUTOUT
}
