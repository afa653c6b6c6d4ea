// Stand-in for JEI's IJeiRuntime (host stand-in, not its code).
package mezz.jei.api;

public interface IJeiRuntime {
    IRecipesGui getRecipesGui();
}
