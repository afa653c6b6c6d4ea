/*
 * Builds the container for a cutting saw in one of two modes, chosen by SerrConfig.immersiveMode
 * at creation. Workbench owns a one-slot input handler and a result handler. Input changes pick a
 * matching recipe from the saw type, updateResult mirrors the chosen output into the result slot,
 * and taking from that slot consumes input, plays the cut sound and grants extras. Immersive keeps
 * no items of its own: its single focus slot and its recipe state read and write the saw tile
 * entity, and func_75142_b pushes that state to listening players whenever the tile's UI clock
 * advances. Both add the same 36 player slots after their own slots.
 */
package st.evening.mc.rotnsaws.feature.saw;

import java.util.Collections;
import java.util.Iterator;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.minecraftforge.items.wrapper.EmptyHandler;

import org.jspecify.annotations.Nullable;

import st.evening.mc.rotnsaws.SerrConfig;
import st.evening.mc.rotnsaws.Serrated;
import st.evening.mc.rotnsaws.network.SPacketSyncSawUi;

public abstract class ContainerCuttingSaw extends Container {

    /**
     * The mode is fixed when the container is built, so later changes to SerrConfig.immersiveMode
     * do not switch an open container; Workbench.SlotOutput and ResultInventory still recheck the
     * flag on each take.
     */
    public static ContainerCuttingSaw create(final TileEntityCuttingSaw saw, final InventoryPlayer playerInv) {
        return SerrConfig.immersiveMode ? new Immersive(saw, playerInv) : new Workbench(saw, playerInv);
    }

    protected final TileEntityCuttingSaw saw;
    protected final InventoryPlayer playerInv;

    public ContainerCuttingSaw(final TileEntityCuttingSaw saw, final InventoryPlayer playerInv) {
        this.saw = saw;
        this.playerInv = playerInv;
    }

    /**
     * Adds 36 slots after the container's own slots: three rows of nine backed by player inventory
     * indices 9 to 35, then one row backed by indices 0 to 8. Positions step by 18 pixels, so
     * index 9 sits at (8, 88), index 35 at (152, 124) and index 0 at (8, 146). The transfer code
     * in Workbench relies on this count and order.
     */
    protected void addPlayerInventory() {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                this.func_75146_a(new Slot(this.playerInv, 9 + 9 * i + j, 8 + 18 * j, 88 + 18 * i));
            }
        }

        for (int i = 0; i < 9; i++) {
            this.func_75146_a(new Slot(this.playerInv, i, 8 + 18 * i, 146));
        }
    }

    public TileEntityCuttingSaw getSaw() {
        return this.saw;
    }

    public InventoryPlayer getPlayerInventory() {
        return this.playerInv;
    }

    @Nullable
    public abstract CuttingSawRecipe getActiveRecipe();

    public abstract int getActiveOutput();

    public abstract OutputDisplay checkOutputDisplay();

    public abstract void setOutputIndexFromGui(int outputIndex);

    /**
     * Allowed while player.func_174818_b of the saw's position is at most 64.0, inclusive.
     */
    @Override
    public boolean func_75145_c(final EntityPlayer player) {
        return player.func_174818_b(this.saw.func_174877_v()) <= 64.0;
    }

    /**
     * Workbench returns SLOT or BLOCKED and Immersive returns DISPLAY or BLOCKED, each based on
     * saw.isActive().
     */
    public enum OutputDisplay {
        SLOT, BLOCKED, DISPLAY
    }

    public static class Workbench extends ContainerCuttingSaw {

        /**
         * Container slot indexes: 0 is the input, 1 is the result, and 2 to 37 are the player
         * slots added by addPlayerInventory.
         */
        private static final int SLOT_INPUT = 0;
        private static final int SLOT_OUTPUT = 1;

        private final InputInventory inputInv = new InputInventory();
        private final ResultInventory resultInv = new ResultInventory();
        private final SlotOutput outputSlot;

        /**
         * The selected recipe and output index; activeOutput is -1 whenever activeRecipe is
         * cleared, and CuttingSawRecipe.getOutput returns null for -1.
         */
        @Nullable
        private CuttingSawRecipe activeRecipe = null;
        private int activeOutput = -1;
        /**
         * World time of the last cut sound, so several takes in one tick play it once; starting at
         * -1 lets the first take play it.
         */
        private long lastSoundTime = -1;

        public Workbench(final TileEntityCuttingSaw saw, final InventoryPlayer playerInv) {
            super(saw, playerInv);

            this.func_75146_a(new SlotItemHandler(this.inputInv, SLOT_INPUT, 8, 18));
            this.outputSlot = new SlotOutput(this.resultInv, 8, 56);
            this.func_75146_a(this.outputSlot);

            this.addPlayerInventory();
        }

        @Nullable
        @Override
        public CuttingSawRecipe getActiveRecipe() {
            return this.activeRecipe;
        }

        @Override
        public int getActiveOutput() {
            return this.activeOutput;
        }

        /**
         * Also enables or disables the result slot as a side effect, so the slot's enabled state
         * follows the most recent call.
         */
        @Override
        public OutputDisplay checkOutputDisplay() {
            if (this.saw.isActive()) {
                this.outputSlot.setEnabled(true);
                return OutputDisplay.SLOT;
            } else {
                this.outputSlot.setEnabled(false);
                return OutputDisplay.BLOCKED;
            }
        }

        /**
         * Ignores negative, unchanged or out-of-range indexes, and any call made with no active
         * recipe. For example, with three outputs the values 0 to 2 are accepted and 3 is dropped.
         * An accepted change rebuilds the result stack.
         */
        @Override
        public void setOutputIndexFromGui(final int outputIndex) {
            if (outputIndex >= 0 && outputIndex != this.activeOutput && this.activeRecipe != null &&
                    outputIndex < this.activeRecipe.getOutputs().size()) {
                this.activeOutput = outputIndex;
                this.updateResult();
            }
        }

        /**
         * Refreshes the result slot from the active recipe and output. Clears the active recipe if the input no
         * longer matches it.
         */
        public void updateResult() {
            final ItemStack stack = this.inputInv.getStackInSlot(SLOT_INPUT);

            // An empty input leaves activeRecipe untouched, so a chosen output survives removing
            // and reinserting a matching item; only a non-empty stack that fails the ingredient
            // clears it. Every path that does not return writes an empty result.
            if (!stack.func_190926_b() && this.activeRecipe != null) {
                if (!this.activeRecipe.getInput().apply(stack)) {
                    this.activeRecipe = null;
                    this.activeOutput = -1;
                } else {
                    final CuttingSawRecipe.Output output = this.activeRecipe.getOutput(this.activeOutput);

                    if (output != null) {
                        // Storing a copy keeps the recipe's own stack out of the slot, and the
                        // slot holds exactly one input's worth of output.
                        this.resultInv.setStackInSlot(SLOT_INPUT, output.getItem().func_77946_l());
                        return;
                    }
                }
            }

            this.resultInv.setStackInSlot(SLOT_INPUT, ItemStack.field_190927_a);
        }

        /**
         * Returns false only for the slot whose field_75222_d equals SLOT_OUTPUT, which keeps the
         * result slot out of this operation.
         */
        @Override
        public boolean func_94530_a(final ItemStack stack, final Slot slot) {
            return slot.field_75222_d != SLOT_OUTPUT;
        }

        /**
         * Input and result stacks go into player slots 2 to 37, the result with the last argument
         * true. A stack from any player slot goes into input slot 0. A failed move returns empty;
         * otherwise the method returns the copy taken before the move, or empty if the count did
         * not change.
         */
        @Override
        public ItemStack func_82846_b(final EntityPlayer playerIn, final int index) {
            final Slot slot = this.func_75139_a(index);

            if (!slot.func_75216_d()) {
                return ItemStack.field_190927_a;
            }

            ItemStack inSlot = slot.func_75211_c();
            final ItemStack inSlotBefore = inSlot.func_77946_l();

            switch (index) {
                case SLOT_INPUT:
                    // The end bound 38 = 36 + 1 + 1 is exclusive, so the range covers exactly the
                    // player slots.
                    if (!this.func_75135_a(inSlot, 1 + SLOT_OUTPUT, 36 + 1 + SLOT_OUTPUT, false)) {
                        return ItemStack.field_190927_a;
                    }
                    break;

                case SLOT_OUTPUT:
                    if (!this.func_75135_a(inSlot, 1 + SLOT_OUTPUT, 36 + 1 + SLOT_OUTPUT, true)) {
                        return ItemStack.field_190927_a;
                    }
                    // This extraction is what consumes input and counts crafts. The result slot holds
                    // one input's worth, which is used even when only part of it fits; the rest drops.
                    this.resultInv
                            .extractItem(SLOT_INPUT, inSlotBefore.func_190916_E(), false);
                    break;

                default:

                    if (!this.func_75135_a(inSlot, SLOT_INPUT, 1 + SLOT_INPUT, false)) {
                        return ItemStack.field_190927_a;
                    }
                    break;
            }

            // An emptied stack is written back through func_75215_d; a partly moved one only
            // triggers func_75218_e.
            if (inSlot.func_190926_b()) {
                slot.func_75215_d(ItemStack.field_190927_a);
            } else {
                slot.func_75218_e();
            }

            if (inSlot.func_190916_E() == inSlotBefore.func_190916_E()) {
                return ItemStack.field_190927_a;
            }

            // For the output slot this runs SlotOutput.func_190901_a, which grants extras and
            // refreshes the result, and what did not fit is dropped.
            final ItemStack rest = slot.func_190901_a(playerIn, inSlot);
            if (index == SLOT_OUTPUT && !rest.func_190926_b()) {
                playerIn.func_71019_a(rest, false);
            }

            return inSlotBefore;
        }

        /**
         * The client side returns right after the superclass call, so only the server hands back
         * leftover input. If the player fails func_70089_S, or is an EntityPlayerMP whose
         * func_193105_t is true, the stack goes to func_71019_a; otherwise it goes to
         * func_191975_a on field_71071_by.
         */
        @Override
        public void func_75134_a(final EntityPlayer player) {
            super.func_75134_a(player);

            if (player.func_130014_f_().field_72995_K) {
                return;
            }

            // hand any leftover input back to the player, or drop it
            final ItemStack stack = this.inputInv.getStackInSlot(SLOT_INPUT);

            if (!stack.func_190926_b()) {
                if (!player.func_70089_S() || player instanceof EntityPlayerMP && ((EntityPlayerMP) player).func_193105_t()) {
                    player.func_71019_a(stack, false);
                } else {
                    player.field_71071_by.func_191975_a(this.saw.func_145831_w(), stack);
                }
            }
        }

        /**
         * A view over slot 0 of resultInv. It never accepts items, and it can be taken from only
         * outside immersive mode while the saw is active.
         */
        private class SlotOutput extends SlotItemHandler {

            /**
             * Toggled by checkOutputDisplay and returned by func_111238_b.
             */
            private boolean enabled = true;

            public SlotOutput(final IItemHandler itemHandler, final int xPosition, final int yPosition) {
                super(itemHandler, 0, xPosition, yPosition);
            }

            void setEnabled(final boolean enabled) {
                this.enabled = enabled;
            }

            @Override
            public boolean func_111238_b() {
                return this.enabled;
            }

            @Override
            public boolean func_75214_a(final ItemStack stack) {
                return false;
            }

            @Override
            public boolean func_82869_a(final EntityPlayer playerIn) {
                return !SerrConfig.immersiveMode && Workbench.this.saw.isActive();
            }

            @Override
            public ItemStack func_190901_a(final EntityPlayer thePlayer, final ItemStack stack) {
                // give the extra items once for each input item consumed
                final int crafted = Workbench.this.resultInv.getAndResetCraftedCount();
                // Reading the count resets it even on the client or with no recipe, so extras
                // cover only the crafts counted since the last read. For example, three consumed
                // inputs and an output with two extra stacks give six inserts.
                if (crafted > 0 && Workbench.this.activeRecipe != null && !thePlayer.field_70170_p.field_72995_K) {
                    final CuttingSawRecipe.Output output =
                            Workbench.this.activeRecipe.getOutput(Workbench.this.activeOutput);

                    if (output != null) {
                        for (int i = 0; i < crafted; i++) {
                            for (final ItemStack extraStack : output.getExtra()) {
                                thePlayer.field_71071_by.func_191975_a(thePlayer.field_70170_p, extraStack.func_77946_l());
                            }
                        }
                    }
                }

                // Runs after every take and rebuilds the result from whatever input remains.
                Workbench.this.updateResult();
                return stack;
            }
        }

        /**
         * One-slot input handler; each change to its contents reselects the recipe and rebuilds
         * the result.
         */
        private class InputInventory extends ItemStackHandler {

            InputInventory() {
                super(1);
            }

            /**
             * Instead of resizing, empties the existing slots, so the handler keeps one slot
             * whatever size is requested.
             */
            @Override
            public void setSize(final int size) {
                Collections.fill(this.stacks, ItemStack.field_190927_a);
            }

            /**
             * Keeps the current recipe while it still matches. Otherwise it takes the first
             * matching recipe in the type's insertion order, starting at output 0, and clears the
             * selection if none matches.
             */
            @Override
            protected void onContentsChanged(final int slot) {
                final ItemStack stack = this.getStackInSlot(SLOT_INPUT);
                boolean unmatched;

                if (stack.func_190926_b()) {
                    unmatched = false;
                } else {
                    unmatched = Workbench.this.activeRecipe == null ||
                            !Workbench.this.activeRecipe.getInput().apply(stack);

                    if (unmatched) {
                        // we have an item, but no matching active recipe -- scan our list to see if we have a new recipe
                        for (final CuttingSawRecipe recipe : Workbench.this.saw.getType().getRecipes()) {
                            if (recipe.getInput().apply(stack)) {
                                Workbench.this.activeRecipe = recipe;
                                Workbench.this.activeOutput = 0;
                                unmatched = false; // we've found what we're looking for
                                break;
                            }
                        }
                    }
                }

                if (unmatched) {
                    Workbench.this.activeRecipe = null;
                    Workbench.this.activeOutput = -1;
                }

                Workbench.this.updateResult();
            }
        }

        /**
         * The stored stack only shows the result: insertItem refuses everything, and extractItem
         * builds its return from the recipe and consumes input instead of removing the stored
         * stack.
         */
        private class ResultInventory extends ItemStackHandler {

            /**
             * Inputs consumed by non-simulated extractions since func_190901_a last read the count
             * through getAndResetCraftedCount.
             */
            private int craftedCount = 0;

            public ResultInventory() {
                super(1);
            }

            public int getAndResetCraftedCount() {
                final int result = this.craftedCount;
                this.craftedCount = 0;
                return result;
            }

            /**
             * As in InputInventory, the size stays at one and only the contents are cleared.
             */
            @Override
            public void setSize(final int size) {
                Collections.fill(this.stacks, ItemStack.field_190927_a);
            }

            @Override
            public ItemStack insertItem(final int slot, final ItemStack stack, final boolean simulate) {
                return ItemStack.field_190927_a;
            }

            @Override
            public ItemStack extractItem(final int slot, final int amount, final boolean simulate) {
                if (Workbench.this.activeRecipe == null || SerrConfig.immersiveMode) {
                    return ItemStack.field_190927_a;
                }

                final CuttingSawRecipe.Output output =
                        Workbench.this.activeRecipe.getOutput(Workbench.this.activeOutput);

                if (output != null && Workbench.this.saw.isActive()) {
                    final ItemStack outputStack = output.getItem();
                    // Converts the requested output count into whole inputs, rounding down. With
                    // an output of 4 items, a request for 8 means 2 inputs, while a request for 3
                    // means 0 and returns empty.
                    final int inputAmount = amount / outputStack.func_190916_E();

                    if (inputAmount <= 0) {
                        // we can't extract any
                        return ItemStack.field_190927_a;
                    }

                    // The simulated pass consumes nothing, so a simulated call leaves the input
                    // intact, and the stack that would be taken is checked against the ingredient
                    // once more.
                    final ItemStack trial = Workbench.this.inputInv.extractItem(SLOT_INPUT, inputAmount, true);

                    if (trial.func_190926_b() || !Workbench.this.activeRecipe.getInput().apply(trial)) {
                        // there's nothing to extract
                        return ItemStack.field_190927_a;
                    }

                    if (simulate) {
                        return ItemHandlerHelper
                                .copyStackWithSize(outputStack, outputStack.func_190916_E() * trial.func_190916_E());
                    }

                    // The real extraction runs InputInventory.onContentsChanged, which redoes the
                    // recipe match and updateResult before this method returns.
                    final int consumed = Workbench.this.inputInv.extractItem(SLOT_INPUT, inputAmount, false).func_190916_E();

                    if (consumed <= 0) {
                        return ItemStack.field_190927_a;
                    }

                    this.craftedCount += consumed;

                    final long now = Workbench.this.saw.func_145831_w().func_82737_E();
                    if (now > Workbench.this.lastSoundTime) {
                        Workbench.this.lastSoundTime = now;
                        Workbench.this.saw.func_145831_w()
                                .func_184133_a(null, Workbench.this.saw.func_174877_v(),
                                               Workbench.this.saw.getType().getCutSound(), SoundCategory.BLOCKS, 0.75f, 1.0f);
                    }

                    // Returns the output count times the inputs consumed, for example 4 × 2 = 8,
                    // even when fewer inputs were available than requested.
                    return ItemHandlerHelper.copyStackWithSize(outputStack, outputStack.func_190916_E() * consumed);
                }

                // the player can't manually remove our item if the output isn't there or the saw isn't
                // active yet
                return ItemStack.field_190927_a;
            }

            @Override
            public boolean isItemValid(final int slot, final ItemStack stack) {
                return false;
            }
        }
    }

    /**
     * The focus item, recipe and output all live on the saw tile entity, so this container only
     * forwards GUI actions and syncs state.
     */
    public static class Immersive extends ContainerCuttingSaw {

        /**
         * The last UI state clock value sent; starting at -1 makes the first func_75142_b call
         * send whenever the tile's clock is 0 or more.
         */
        private int lastSentStateClock = -1;

        public Immersive(final TileEntityCuttingSaw saw, final InventoryPlayer playerInv) {
            super(saw, playerInv);

            this.func_75146_a(new SlotFocus(8, 18));

            this.addPlayerInventory();
        }

        @Nullable
        @Override
        public CuttingSawRecipe getActiveRecipe() {
            return this.saw.getImmersiveRecipe();
        }

        @Override
        public int getActiveOutput() {
            final CuttingSawRecipe recipe = this.saw.getImmersiveRecipe();
            return recipe != null ? this.saw.getImmersiveOutput(recipe.getId()) : -1;
        }

        @Override
        public OutputDisplay checkOutputDisplay() {
            return this.saw.isActive() ? OutputDisplay.DISPLAY : OutputDisplay.BLOCKED;
        }

        /**
         * Only the server forwards the choice; on the client the call does nothing.
         */
        @Override
        public void setOutputIndexFromGui(final int outputIndex) {
            if (!this.saw.func_145831_w().field_72995_K) {
                this.saw.setImmersiveOutputIndexFromGui(outputIndex);
            }
        }

        /**
         * Returns false for slot 0, the focus slot.
         */
        @Override
        public boolean func_94530_a(final ItemStack stack, final Slot slot) {
            return slot.field_75222_d != 0;
        }

        /**
         * Never moves items. Index 0 clears the saw's focus, and any other slot whose func_75216_d
         * is true sets the focus to its stack. The method always returns empty.
         */
        @Override
        public ItemStack func_82846_b(final EntityPlayer playerIn, final int index) {
            if (index == 0) {
                this.saw.setImmersiveFocusFromGui(ItemStack.field_190927_a);
            } else {
                final Slot slot = this.func_75139_a(index);
                if (slot.func_75216_d()) {
                    this.saw.setImmersiveFocusFromGui(slot.func_75211_c());
                }
            }

            return ItemStack.field_190927_a;
        }

        /**
         * After the superclass work, this sends an SPacketSyncSawUi to each EntityPlayerMP
         * listener once the tile's clock has moved past the last value sent. The packet carries
         * the window id, the clock, and the recipe id with its output index, or an empty id and -1
         * when there is no recipe.
         */
        @Override
        public void func_75142_b() {
            super.func_75142_b();

            final int now = this.saw.getUiStateClock();
            if (now > this.lastSentStateClock) {
                this.lastSentStateClock = now;

                final CuttingSawRecipe recipe = this.saw.getImmersiveRecipe();
                final SPacketSyncSawUi message = recipe != null ? new SPacketSyncSawUi(this.field_75152_c, now, recipe.getId(),
                        this.saw.getImmersiveOutput(recipe.getId())
                ) : new SPacketSyncSawUi(this.field_75152_c, now, "", -1);
                for (final IContainerListener listener : this.field_75149_d) {
                    if (listener instanceof EntityPlayerMP) {
                        Serrated.PROXY.getNetwork().sendTo(message, (EntityPlayerMP) listener);
                    }
                }
            }
        }

        /**
         * Backed by EmptyHandler: reads come from the saw and writes go to it. Its checks refuse
         * every put and take but store the candidate stack in queuedChange, and func_75218_e then
         * applies it to the saw.
         */
        public class SlotFocus extends SlotItemHandler {

            /**
             * A pending focus stack set by func_75214_a or func_82869_a and cleared when
             * func_75215_d applies it; null means nothing is queued.
             */
            @Nullable
            private ItemStack queuedChange = null;

            public SlotFocus(final int x, final int y) {
                super(EmptyHandler.INSTANCE, 0, x, y);
            }

            @Override
            public ItemStack func_75211_c() {
                return Immersive.this.saw.getImmersiveFocus();
            }

            @Override
            public void func_75215_d(final ItemStack stack) {
                Immersive.this.saw.setImmersiveFocusFromGui(stack);
                this.queuedChange = null;
            }

            /**
             * Taking from the focus slot never yields items.
             */
            @Override
            public ItemStack func_75209_a(final int amount) {
                return ItemStack.field_190927_a;
            }

            @Override
            public boolean func_75214_a(final ItemStack stack) {
                this.queuedChange = stack;
                return false;
            }

            @Override
            public boolean func_82869_a(final EntityPlayer playerIn) {
                this.queuedChange = playerIn.field_71071_by.func_70445_o();
                return false;
            }

            @Override
            public void func_75218_e() {
                if (this.queuedChange != null) {
                    this.func_75215_d(this.queuedChange);
                }
            }
        }
    }
}
