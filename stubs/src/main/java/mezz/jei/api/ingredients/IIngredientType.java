// Stand-in for JEI's IIngredientType (host stand-in, not its code).
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {
    Class<? extends T> getIngredientClass();
}
