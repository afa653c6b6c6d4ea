// Stand-in for CraftTweaker's CraftTweakerMC (host stand-in, not its code): converts between
// CraftTweaker's wrappers and the game's objects; null stays null.
package crafttweaker.api.minecraft;

import crafttweaker.api.block.IBlockState;
import crafttweaker.api.item.IIngredient;
import crafttweaker.api.item.IItemStack;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;

public class CraftTweakerMC {
    public static IItemStack getIItemStack(ItemStack stack) {
        return stack == null ? null : () -> stack;
    }

    public static ItemStack getItemStack(IItemStack stack) {
        return stack == null ? null : ((ItemStack) stack.getInternal()).func_77946_l();
    }

    /** An item stack as an ingredient of its item and metadata. */
    public static Ingredient getIngredient(IIngredient ingredient) {
        if (ingredient == null) return null;
        if (!(ingredient instanceof IItemStack)) throw new IllegalArgumentException("Not an item: " + ingredient);
        return Ingredient.func_193369_a(getItemStack((IItemStack) ingredient));
    }

    public static IBlockState getBlockState(net.minecraft.block.state.IBlockState state) {
        return state == null ? null : () -> state;
    }

    public static net.minecraft.block.state.IBlockState getBlockState(IBlockState state) {
        return state == null ? null : (net.minecraft.block.state.IBlockState) state.getInternal();
    }
}
