// Stand-in for Better With Mods' BWMBlocks (host stand-in, not its code).
package betterwithmods.common;

import betterwithmods.common.blocks.BlockAesthetic;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;

public class BWMBlocks {
    public static final Block AESTHETIC = new BlockAesthetic().setRegistryName(new ResourceLocation("betterwithmods", "aesthetic"));
}
