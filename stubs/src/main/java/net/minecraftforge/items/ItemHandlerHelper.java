// Stand-in for Forge's ItemHandlerHelper (host stand-in, not Forge's code).
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public class ItemHandlerHelper {
    /** A copy of the stack with the given count; empty for zero or less. */
    public static ItemStack copyStackWithSize(ItemStack stack, int size) {
        if (size <= 0) return ItemStack.field_190927_a;
        ItemStack copy = stack.func_77946_l();
        copy.func_190920_e(size);
        return copy;
    }
}
