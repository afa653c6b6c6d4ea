// Stand-in for Forge's SlotItemHandler (host stand-in, not Forge's code): a slot whose stack lives
// in an item handler.
package net.minecraftforge.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class SlotItemHandler extends net.minecraft.inventory.Slot {
    private static final IInventory NO_INVENTORY = new IInventory() {
        @Override
        public int func_70302_i_() {
            return 0;
        }

        @Override
        public ItemStack func_70301_a(int index) {
            return ItemStack.field_190927_a;
        }

        @Override
        public ItemStack func_70298_a(int index, int count) {
            return ItemStack.field_190927_a;
        }

        @Override
        public void func_70299_a(int index, ItemStack stack) {
        }
    };

    private final IItemHandler itemHandler;
    private final int index;

    public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) {
        super(NO_INVENTORY, index, x, y);
        this.itemHandler = itemHandler;
        this.index = index;
    }

    /** Valid if the handler would take some of it. */
    @Override
    public boolean func_75214_a(ItemStack stack) {
        // The simulated insert runs against the slot's current contents, so a full slot or one
        // holding a different item rejects the stack here, while Forge's slot empties the slot for
        // the test and then puts its stack back.
        return !stack.func_190926_b() && itemHandler.insertItem(index, stack, true).func_190916_E() < stack.func_190916_E();
    }

    @Override
    public ItemStack func_75211_c() {
        return itemHandler.getStackInSlot(index);
    }

    @Override
    public void func_75215_d(ItemStack stack) {
        ((IItemHandlerModifiable) itemHandler).setStackInSlot(index, stack);
        func_75218_e();
    }

    @Override
    public void func_75218_e() {
    }

    @Override
    public int func_178170_b(ItemStack stack) {
        return Math.min(itemHandler.getSlotLimit(index), stack.func_77976_d());
    }

    @Override
    public boolean func_82869_a(EntityPlayer player) {
        return !itemHandler.extractItem(index, 1, true).func_190926_b();
    }

    @Override
    public ItemStack func_75209_a(int amount) {
        return itemHandler.extractItem(index, amount, false);
    }
}
