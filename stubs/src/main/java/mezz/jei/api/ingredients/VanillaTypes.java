// Stand-in for JEI's VanillaTypes (host stand-in, not its code).
package mezz.jei.api.ingredients;

import net.minecraft.item.ItemStack;

public final class VanillaTypes {
    public static final IIngredientType<ItemStack> ITEM = () -> ItemStack.class;
}
