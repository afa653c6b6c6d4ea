// Stand-in for Minecraft's Slot (host stand-in, not the game's code).
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Slot {
    private final int slotIndex;
    public final IInventory field_75224_c;
    /** slotNumber: the index in its container. */
    public int field_75222_d;
    /** xPos, yPos */
    public final int field_75223_e, field_75221_f;

    public Slot(IInventory inventory, int index, int x, int y) {
        this.field_75224_c = inventory;
        this.slotIndex = index;
        this.field_75223_e = x;
        this.field_75221_f = y;
    }

    /** getStack */
    public ItemStack func_75211_c() {
        return field_75224_c.func_70301_a(slotIndex);
    }

    /** putStack */
    public void func_75215_d(ItemStack stack) {
        field_75224_c.func_70299_a(slotIndex, stack);
        func_75218_e();
    }

    /** getHasStack */
    public boolean func_75216_d() {
        return !func_75211_c().func_190926_b();
    }

    /** decrStackSize */
    public ItemStack func_75209_a(int amount) {
        return field_75224_c.func_70298_a(slotIndex, amount);
    }

    /** isItemValid */
    public boolean func_75214_a(ItemStack stack) {
        return true;
    }

    /** canTakeStack */
    public boolean func_82869_a(EntityPlayer player) {
        return true;
    }

    /** onTake */
    public ItemStack func_190901_a(EntityPlayer player, ItemStack stack) {
        func_75218_e();
        return stack;
    }

    /** onSlotChanged */
    public void func_75218_e() {
        field_75224_c.func_70296_d();
    }

    /** getItemStackLimit */
    public int func_178170_b(ItemStack stack) {
        // Gives the stack's own maximum, unlike the game, where this slot limit comes from the
        // inventory's stack limit and ignores the stack.
        return stack.func_77976_d();
    }

    /** isEnabled */
    public boolean func_111238_b() {
        return true;
    }
}
