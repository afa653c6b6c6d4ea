// Stand-in for CraftTweaker's IBlockState (host stand-in, not its code): wraps a game state and
// matches the same state.
package crafttweaker.api.block;

public interface IBlockState extends IBlockStateMatcher {
    /** The game's state this wraps. */
    Object getInternal();

    @Override
    default boolean matches(IBlockState state) {
        return state != null && getInternal().equals(state.getInternal());
    }
}
