// Stand-in for CraftTweaker's IItemStack (host stand-in, not its code): wraps a game stack.
package crafttweaker.api.item;

public interface IItemStack extends IIngredient {
}
