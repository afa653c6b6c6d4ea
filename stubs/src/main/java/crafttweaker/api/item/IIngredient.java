// Stand-in for CraftTweaker's IIngredient (host stand-in, not its code).
package crafttweaker.api.item;

public interface IIngredient {
    /** The game's object this wraps. */
    Object getInternal();
}
