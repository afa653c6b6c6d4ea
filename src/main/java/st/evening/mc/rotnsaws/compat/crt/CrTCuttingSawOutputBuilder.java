/*
 * Lets CraftTweaker scripts describe one cutting saw recipe output. The static factory takes the
 * main item, a duration and an optional block state, addExtra chains on further item stacks, and
 * build converts all of them to vanilla types to make a CuttingSawRecipe.Output. The extras stay
 * in the builder until build runs, and each call to build converts them into a new list.
 */
package st.evening.mc.rotnsaws.compat.crt;

import crafttweaker.annotations.ZenRegister;
import crafttweaker.api.block.IBlockState;
import crafttweaker.api.item.IItemStack;
import crafttweaker.api.minecraft.CraftTweakerMC;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

import org.jspecify.annotations.Nullable;

import st.evening.mc.rotnsaws.feature.saw.CuttingSawRecipe;

import stanhebben.zenscript.annotations.Optional;
import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

@ZenRegister
@ZenClass("mods.serrated.CuttingSawOutputBuilder")
public class CrTCuttingSawOutputBuilder {

	private final int duration;
	private final IItemStack item;
	private final @Nullable IBlockState block;

	/**
	 * @see CuttingSawRecipe.Output#Output(int, ItemStack, net.minecraft.block.state.IBlockState, List)
	 */
	@ZenMethod
	public static CrTCuttingSawOutputBuilder newOutput(IItemStack outputItem, @Optional(valueLong = 0) int duration, @Optional @Nullable IBlockState outputBlock) {
		// When a script omits them, duration falls back to 0 and the output block is left null.
		return new CrTCuttingSawOutputBuilder(duration, outputItem, outputBlock);
	}

	/**
	 * Extra stacks are kept in the order addExtra received them, and that order carries through to
	 * the built output.
	 */
	private final List<IItemStack> extra = new ArrayList<>();

	public CrTCuttingSawOutputBuilder(int duration, IItemStack item, @Nullable IBlockState block) {
		this.duration = duration;
		this.item = item;
		this.block = block;
	}

	public CuttingSawRecipe.Output build() {
		final List<ItemStack> builtExtra = new ArrayList<>();
		for (IItemStack extraStack : extra) builtExtra.add(CraftTweakerMC.getItemStack(extraStack));
		return new CuttingSawRecipe.Output(this.duration, CraftTweakerMC.getItemStack(this.item), CraftTweakerMC.getBlockState(this.block), builtExtra);
	}

	/**
	 * @see CuttingSawRecipe.Output#getExtra()
	 */
	@ZenMethod
	public CrTCuttingSawOutputBuilder addExtra(IItemStack stack) {
		this.extra.add(stack);
		// Returning the builder lets a script chain several addExtra calls.
		return this;
	}
}
