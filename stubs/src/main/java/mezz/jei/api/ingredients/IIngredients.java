// Stand-in for JEI's IIngredients (host stand-in, not its code).
package mezz.jei.api.ingredients;

import java.util.List;

public interface IIngredients {
    <T> void setInputLists(IIngredientType<T> type, List<List<T>> inputs);

    <T> void setOutputLists(IIngredientType<T> type, List<List<T>> outputs);
}
