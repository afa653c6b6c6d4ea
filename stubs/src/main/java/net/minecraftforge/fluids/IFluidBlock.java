// Stand-in for Forge's IFluidBlock (host stand-in, not Forge's code): marks a fluid block.
package net.minecraftforge.fluids;

public interface IFluidBlock {
}
