// Stand-in for JEI's IStackHelper (host stand-in, not its code).
package mezz.jei.api.recipe;

import java.util.List;

import net.minecraft.item.ItemStack;

public interface IStackHelper {
    /** An ItemStack as itself, an Ingredient as its matching stacks. */
    List<ItemStack> toItemStackList(Object stacks);
}
