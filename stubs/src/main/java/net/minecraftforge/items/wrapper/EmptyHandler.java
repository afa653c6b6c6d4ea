// Stand-in for Forge's EmptyHandler (host stand-in, not Forge's code): no slots, holds nothing.
package net.minecraftforge.items.wrapper;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

/**
 * Reports zero slots, gives back every inserted stack whole, yields empty on reads and extracts,
 * and ignores writes, so it never holds an item.
 */
public class EmptyHandler implements IItemHandlerModifiable {
    public static final EmptyHandler INSTANCE = new EmptyHandler();

    @Override
    public int getSlots() {
        return 0;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return ItemStack.field_190927_a;
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        return stack;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        return ItemStack.field_190927_a;
    }

    @Override
    public int getSlotLimit(int slot) {
        return 0;
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
    }
}
