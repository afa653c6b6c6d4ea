// Stand-in for Forge's ItemStackHandler (host stand-in, not Forge's code): slots of stacks with
// real insertion and extraction.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class ItemStackHandler implements IItemHandlerModifiable {
    protected NonNullList<ItemStack> stacks;

    public ItemStackHandler(int size) {
        this.stacks = NonNullList.func_191197_a(size, ItemStack.field_190927_a);
    }

    public void setSize(int size) {
        stacks = NonNullList.func_191197_a(size, ItemStack.field_190927_a);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
        onContentsChanged(slot);
    }

    @Override
    public int getSlots() {
        return stacks.size();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return stacks.get(slot);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.func_190926_b() || !isItemValid(slot, stack)) return stack;
        ItemStack existing = stacks.get(slot);
        if (!existing.func_190926_b() && !ItemStack.func_179545_c(existing, stack)) return stack;
        int room = Math.min(getSlotLimit(slot), stack.func_77976_d()) - existing.func_190916_E();
        if (room <= 0) return stack;
        int moved = Math.min(room, stack.func_190916_E());
        if (!simulate) {
            if (existing.func_190926_b()) stacks.set(slot, ItemHandlerHelper.copyStackWithSize(stack, moved));
            else existing.func_190917_f(moved);
            onContentsChanged(slot);
        }
        return ItemHandlerHelper.copyStackWithSize(stack, stack.func_190916_E() - moved);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        if (amount <= 0 || existing.func_190926_b()) return ItemStack.field_190927_a;
        // Here the amount is capped only by the count in the slot, while Forge's handler also caps
        // it at the stack's maximum size.
        int taken = Math.min(amount, existing.func_190916_E());
        if (!simulate) {
            if (taken == existing.func_190916_E()) stacks.set(slot, ItemStack.field_190927_a);
            else stacks.set(slot, ItemHandlerHelper.copyStackWithSize(existing, existing.func_190916_E() - taken));
            onContentsChanged(slot);
        }
        return ItemHandlerHelper.copyStackWithSize(existing, taken);
    }

    @Override
    public int getSlotLimit(int slot) {
        return 64;
    }

    protected void onContentsChanged(int slot) {
    }
}
