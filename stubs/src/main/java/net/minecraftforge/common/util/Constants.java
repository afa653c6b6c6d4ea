// Stand-in for Forge's Constants (host stand-in, not Forge's code).
package net.minecraftforge.common.util;

public class Constants {
    public static class NBT {
        public static final int TAG_STRING = 8;
        public static final int TAG_COMPOUND = 10;
    }
}
