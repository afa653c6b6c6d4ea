// Stand-in for Minecraft's SoundCategory (host stand-in, not the game's code).
package net.minecraft.util;

public enum SoundCategory {
    MASTER, BLOCKS
}
