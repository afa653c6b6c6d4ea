// Stand-in for CraftTweaker's IAction (host stand-in, not its code).
package crafttweaker;

public interface IAction {
    void apply();

    String describe();
}
