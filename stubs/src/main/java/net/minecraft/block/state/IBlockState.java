// Stand-in for Minecraft's IBlockState (host stand-in, not the game's code).
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

public interface IBlockState {
    /** getBlock */
    Block func_177230_c();

    /** getValue */
    <T extends Comparable<T>> T func_177229_b(IProperty<T> property);

    /** withProperty: the state with one value changed. */
    <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);
}
