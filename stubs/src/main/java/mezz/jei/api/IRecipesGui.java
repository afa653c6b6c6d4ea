// Stand-in for JEI's IRecipesGui (host stand-in, not its code).
package mezz.jei.api;

import java.util.List;

public interface IRecipesGui {
    void showCategories(List<String> recipeCategoryUids);
}
