// Stand-in for Forge's IItemHandlerModifiable (host stand-in, not Forge's code).
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public interface IItemHandlerModifiable extends IItemHandler {
    void setStackInSlot(int slot, ItemStack stack);
}
