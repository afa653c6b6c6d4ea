// Stand-in for Minecraft's EnumHand (host stand-in, not the game's code).
package net.minecraft.util;

public enum EnumHand {
    MAIN_HAND, OFF_HAND
}
