// Stand-in for JEI's IRecipeLayout (host stand-in, not its code).
package mezz.jei.api.gui;

public interface IRecipeLayout {
    IGuiItemStackGroup getItemStacks();
}
