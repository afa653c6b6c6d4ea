// Stand-in for JEI's IGuiItemStackGroup (host stand-in, not its code).
package mezz.jei.api.gui;

import mezz.jei.api.ingredients.IIngredients;

public interface IGuiItemStackGroup {
    void init(int slotIndex, boolean input, int xPosition, int yPosition);

    /** Inputs into the input slots and outputs into the output slots, each in slot order. */
    void set(IIngredients ingredients);
}
