// Stand-in for Minecraft's InventoryPlayer (host stand-in, not the game's code): 36 slots and the
// stack held by the cursor.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.IWorldNameable;
import net.minecraft.world.World;

public class InventoryPlayer implements IInventory, IWorldNameable {
    /** mainInventory */
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    /** player */
    public final EntityPlayer field_70458_d;
    private ItemStack cursor = ItemStack.field_190927_a;

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
    }

    /** getItemStack: the stack held by the cursor. */
    public ItemStack func_70445_o() {
        return cursor;
    }

    /** setItemStack */
    public void func_70437_b(ItemStack stack) {
        this.cursor = stack;
    }

    /**
     * placeItemBackInInventory: onto stacks of the same item, then into empty slots; the rest is
     * dropped. The given stack is used up.
     */
    public void func_191975_a(World world, ItemStack stack) {
        if (world.field_72995_K) return;
        // Scans from slot 0, unlike the game, which first tries the selected hotbar slot and the
        // off-hand before the main slots.
        for (int i = 0; i < 36 && !stack.func_190926_b(); i++) {
            ItemStack inSlot = field_70462_a.get(i);
            if (!inSlot.func_190926_b() && ItemStack.func_179545_c(inSlot, stack)) {
                int moved = Math.min(stack.func_190916_E(), inSlot.func_77976_d() - inSlot.func_190916_E());
                inSlot.func_190917_f(moved);
                stack.func_190918_g(moved);
            }
        }
        for (int i = 0; i < 36 && !stack.func_190926_b(); i++) {
            if (field_70462_a.get(i).func_190926_b()) {
                field_70462_a.set(i, stack.func_77946_l());
                stack.func_190920_e(0);
            }
        }
        if (!stack.func_190926_b()) field_70458_d.func_71019_a(stack, false);
    }

    @Override
    public int func_70302_i_() {
        // Counts only the 36 main slots, unlike the game's inventory, which also counts armour and
        // off-hand for 41.
        return 36;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return field_70462_a.get(index);
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack taken = field_70462_a.get(index).func_77979_a(count);
        if (field_70462_a.get(index).func_190926_b()) field_70462_a.set(index, ItemStack.field_190927_a);
        return taken;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        field_70462_a.set(index, stack);
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new TextComponentTranslation("container.inventory");
    }
}
