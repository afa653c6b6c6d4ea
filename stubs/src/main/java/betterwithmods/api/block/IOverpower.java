// Stand-in for Better With Mods' IOverpower (host stand-in, not its code).
package betterwithmods.api.block;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IOverpower {
    void overpower(World world, BlockPos pos);
}
