// Stand-in for CraftTweaker's IBlockStateMatcher (host stand-in, not its code).
package crafttweaker.api.block;

public interface IBlockStateMatcher {
    boolean matches(IBlockState state);
}
