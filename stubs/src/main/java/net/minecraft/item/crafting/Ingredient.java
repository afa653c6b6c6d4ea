// Stand-in for Minecraft's Ingredient (host stand-in, not the game's code).
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;

public class Ingredient {
    private final ItemStack[] stacks;

    protected Ingredient(ItemStack... stacks) {
        this.stacks = stacks;
    }

    /** fromStacks */
    public static Ingredient func_193369_a(ItemStack... stacks) {
        return new Ingredient(stacks);
    }

    /** getMatchingStacks */
    public ItemStack[] func_193365_a() {
        return stacks;
    }

    /** Tests a stack: the item and metadata of one of the matching stacks. */
    public boolean apply(ItemStack input) {
        if (input == null || input.func_190926_b()) return false;
        for (ItemStack stack : stacks) if (ItemStack.func_179545_c(stack, input)) return true;
        return false;
    }
}
