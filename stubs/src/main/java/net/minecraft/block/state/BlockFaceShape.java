// Stand-in for Minecraft's BlockFaceShape (host stand-in, not the game's code).
package net.minecraft.block.state;

public enum BlockFaceShape {
    SOLID, UNDEFINED
}
