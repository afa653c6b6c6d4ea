// Stand-in for Minecraft's Container (host stand-in, not the game's code): numbered slots, stack
// merging, and change listeners.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    /** windowId */
    public int field_75152_c;
    /** inventorySlots */
    public final List<Slot> field_75151_b = new ArrayList<>();
    /** listeners */
    protected final List<IContainerListener> field_75149_d = new ArrayList<>();
    /** inventoryItemStacks: what the listeners were last sent. */
    private final List<ItemStack> sent = new ArrayList<>();

    /** addSlotToContainer */
    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        sent.add(ItemStack.field_190927_a);
        return slot;
    }

    /** addListener */
    public void func_75132_a(IContainerListener listener) {
        field_75149_d.add(listener);
    }

    /** getSlot */
    public Slot func_75139_a(int index) {
        return field_75151_b.get(index);
    }

    /** detectAndSendChanges: each slot whose stack changed goes to every listener. */
    public void func_75142_b() {
        for (int i = 0; i < field_75151_b.size(); i++) {
            ItemStack now = field_75151_b.get(i).func_75211_c();
            if (!ItemStack.func_77989_b(sent.get(i), now)) {
                sent.set(i, now.func_77946_l());
                for (IContainerListener listener : field_75149_d) listener.func_71111_a(this, i, sent.get(i));
            }
        }
    }

    /** transferStackInSlot: nothing moves by default. */
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return ItemStack.field_190927_a;
    }

    /** canMergeSlot */
    public boolean func_94530_a(ItemStack stack, Slot slot) {
        return true;
    }

    /** canInteractWith */
    public abstract boolean func_75145_c(EntityPlayer player);

    /** onContainerClosed: the cursor's stack is dropped. */
    public void func_75134_a(EntityPlayer player) {
        InventoryPlayer inventory = player.field_71071_by;
        if (!inventory.func_70445_o().func_190926_b()) {
            player.func_71019_a(inventory.func_70445_o(), false);
            inventory.func_70437_b(ItemStack.field_190927_a);
        }
    }

    /**
     * mergeItemStack: moves the stack into slots [start, end), first onto stacks of the same item,
     * then into empty slots that take it; from the end if reverse. True if anything moved.
     */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.func_190926_b(); pass++) {
            for (int n = 0; n < end - start && !stack.func_190926_b(); n++) {
                Slot slot = field_75151_b.get(reverse ? end - 1 - n : start + n);
                ItemStack inSlot = slot.func_75211_c();
                int limit = slot.func_178170_b(stack);
                if (pass == 0 && !inSlot.func_190926_b() && ItemStack.func_179545_c(inSlot, stack) && inSlot.func_190916_E() < limit) {
                    int amount = Math.min(stack.func_190916_E(), limit - inSlot.func_190916_E());
                    inSlot.func_190917_f(amount);
                    stack.func_190918_g(amount);
                    slot.func_75218_e();
                    moved = true;
                } else if (pass == 1 && inSlot.func_190926_b() && slot.func_75214_a(stack)) {
                    slot.func_75215_d(stack.func_77979_a(limit));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
