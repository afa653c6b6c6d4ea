// Stand-in for Minecraft's BlockLiquid (host stand-in, not the game's code): a plain liquid block.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockLiquid extends Block {
    public BlockLiquid(Material material) {
        super(material);
    }
}
