// Stand-in for JEI's IModRegistry (host stand-in, not its code).
package mezz.jei.api;

import java.util.Collection;

public interface IModRegistry {
    IJeiHelpers getJeiHelpers();

    void addRecipes(Collection<?> recipes, String recipeCategoryUid);

    void addRecipeCatalyst(Object catalyst, String... recipeCategoryUids);
}
