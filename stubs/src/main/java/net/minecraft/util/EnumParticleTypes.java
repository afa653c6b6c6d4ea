// Stand-in for Minecraft's EnumParticleTypes (host stand-in, not the game's code).
package net.minecraft.util;

public enum EnumParticleTypes {
    BLOCK_CRACK, ITEM_CRACK
}
