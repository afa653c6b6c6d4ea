/*
 * Holds one saw recipe: an id, an item ingredient, an optional block-state predicate with a
 * block-only flag, and a list of outputs. Each output has a duration, a result item, an optional
 * block state and extra stacks. The containers match items through getInput and pick an output by
 * index through getOutput.
 */
package st.evening.mc.rotnsaws.feature.saw;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;

import org.jspecify.annotations.Nullable;

public class CuttingSawRecipe {

    private final String id;
    private final Ingredient input;
    @Nullable
    private final Predicate<IBlockState> inputBlock;
    private final boolean blockOnly;
    private final List<Output> outputs;

    public CuttingSawRecipe(final String id, final Ingredient input, @Nullable final Predicate<IBlockState> inputBlock,
                            final boolean blockOnly, final List<Output> outputs) {
        this.id = id;
        this.input = input;
        this.inputBlock = inputBlock;
        this.blockOnly = blockOnly;
        this.outputs = outputs;
    }

    public String getId() {
        return this.id;
    }

    public Ingredient getInput() {
        return this.input;
    }

    @Nullable
    public Predicate<IBlockState> getInputBlock() {
        return this.inputBlock;
    }

    /**
     * True only when a block predicate exists as well as the flag, so a recipe with a null
     * inputBlock is never block-only, even if it was built with blockOnly true.
     */
    public boolean isBlockOnly() {
        return this.inputBlock != null && this.blockOnly;
    }

    public List<Output> getOutputs() {
        return this.outputs;
    }

    @Nullable
    public Output getOutput(final int index) {
        // Returns null for any index outside 0 to size − 1, including the -1 that the containers
        // use for no selection.
        return index >= 0 && index < this.outputs.size() ? this.outputs.get(index) : null;
    }

    /**
     * One selectable result of a recipe; Workbench copies item into the result slot and gives each
     * extra stack once per consumed input.
     */
    public static class Output {

        private final int duration;
        private final ItemStack item;
        @Nullable
        private final IBlockState block;
        private final List<ItemStack> extra;

        public Output(final int duration, final ItemStack item, @Nullable final IBlockState block, final List<ItemStack> extra) {
            this.duration = duration;
            this.item = item;
            this.block = block;
            this.extra = extra;
        }

        public int getDuration() {
            return this.duration;
        }

        public ItemStack getItem() {
            return this.item;
        }

        @Nullable
        public IBlockState getBlock() {
            return this.block;
        }

        public List<ItemStack> getExtra() {
            return this.extra;
        }
    }
}
