// Stand-in for CraftTweaker's CraftTweakerAPI (host stand-in, not its code).
package crafttweaker;

import org.apache.logging.log4j.LogManager;

public class CraftTweakerAPI {
    /** Logs the action's description, then applies it. */
    public static void apply(IAction action) {
        LogManager.getLogger("crafttweaker").info(action.describe());
        action.apply();
    }
}
