// Stand-in for JEI's IJeiHelpers (host stand-in, not its code).
package mezz.jei.api;

import mezz.jei.api.recipe.IStackHelper;

public interface IJeiHelpers {
    IGuiHelper getGuiHelper();

    IStackHelper getStackHelper();
}
