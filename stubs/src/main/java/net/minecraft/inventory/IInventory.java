// Stand-in for Minecraft's IInventory (host stand-in, not the game's code).
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IInventory {
    /** getSizeInventory */
    int func_70302_i_();

    /** getStackInSlot */
    ItemStack func_70301_a(int index);

    /** decrStackSize */
    ItemStack func_70298_a(int index, int count);

    /** setInventorySlotContents */
    void func_70299_a(int index, ItemStack stack);

    /** markDirty */
    default void func_70296_d() {
    }
}
