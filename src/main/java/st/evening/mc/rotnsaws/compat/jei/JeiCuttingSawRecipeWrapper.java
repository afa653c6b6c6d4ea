/*
 * Wraps one recipe and one of its outputs for JEI. getIngredients lists the input, then the main
 * item, then the extras, matching the slot indices used by the category and initExtraSlots. Extra
 * outputs go in a four-column grid whose rows are centred vertically on the 18-pixel strip.
 * initExtraSlots and drawInfo take their positions from the same static cache, so the slots and
 * their drawn backgrounds line up.
 */
package st.evening.mc.rotnsaws.compat.jei;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.vecmath.Point2i;

import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.api.recipe.IStackHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.MathHelper;

import org.jspecify.annotations.Nullable;

import st.evening.mc.rotnsaws.SerrConfig;
import st.evening.mc.rotnsaws.feature.saw.CuttingSawRecipe;

public class JeiCuttingSawRecipeWrapper implements IRecipeWrapper {

	private static final int EXTRA_X = 87;
	/**
	 * With 18-pixel cells from x 87, the columns are 87, 105, 123 and 141; the next step reaches
	 * 159 and wraps, giving four per row.
	 */
	private static final int EXTRA_X_LIMIT = 159;

	/** Keyed by extra output count minus one; all counts that fill the same number of rows of four share one layout. */
	private static final Int2ObjectMap<@Nullable List<Point2i>> slotPosCache = new Int2ObjectOpenHashMap<>();

	/**
	 * Needs count of at least 1; both callers return early when there are no extras. For count 5,
	 * rowCount is ceil(1.25) = 2 and cellCount is 8, so rows sit at y -9 and 9.
	 */
	private static List<Point2i> getSlotPositions(final int count) {
		List<Point2i> cached = slotPosCache.get(count - 1);
		if (cached != null) return cached;

		final List<Point2i> positions = new ArrayList<>();
		final int rowCount = MathHelper.func_76123_f(count / 4F);
		final int cellCount = rowCount * 4;
		int x = EXTRA_X;
		// This centres the rows on the strip's middle at y 9. One row starts at 9 - 9 = 0, and two
		// rows start at -9.
		int y = 9 - 18 * rowCount / 2;
		for (int i = 0; i < cellCount; i++) {
			positions.add(new Point2i(x, y));
			x += 18;
			if (x >= EXTRA_X_LIMIT) {
				x = EXTRA_X;
				y += 18;
			}
		}
		// The one list is stored under keys cellCount-4 through cellCount-1, that is counts
		// cellCount-3 through cellCount. For cellCount 8 it covers counts 5 to 8, which all need
		// two rows.
		for (int i = 4; i > 0; i--) slotPosCache.put(cellCount - i, positions);
		return positions;
	}

	private final CuttingSawRecipe recipe;
	private final CuttingSawRecipe.Output output;
	private final IStackHelper stackHelper;

	public JeiCuttingSawRecipeWrapper(CuttingSawRecipe recipe, CuttingSawRecipe.Output output, IStackHelper stackHelper) {
		this.recipe = recipe;
		this.output = output;
		this.stackHelper = stackHelper;
	}

	@Override
	public void getIngredients(IIngredients ingredients) {
		ingredients.setInputLists(VanillaTypes.ITEM, Collections.singletonList(this.stackHelper.toItemStackList(this.recipe.getInput())));

		final List<List<ItemStack>> outputLists = new ArrayList<>();
		outputLists.add(this.stackHelper.toItemStackList(this.output.getItem()));
		// Extras follow the main item in their own order, so output index i+1 matches slot 2+i.
		for (ItemStack extraStack : this.output.getExtra()) outputLists.add(this.stackHelper.toItemStackList(extraStack));
		ingredients.setOutputLists(VanillaTypes.ITEM, outputLists);
	}

	/** Initialize the extra output slots. */
	public void initExtraSlots(final IGuiItemStackGroup itemGroup) {
		if (this.output.getExtra().isEmpty()) return;
		final int count = this.output.getExtra().size();
		final List<Point2i> positions = getSlotPositions(count);
		for (int i = 0; i < count; i++) {
			Point2i pos = positions.get(i);
			// Indices start at 2 because 0 is the input and 1 is the main output.
			itemGroup.init(2 + i, false, pos.x, SerrJeiPlugin.vPadding + pos.y);
		}
	}

	@Override
	public void drawInfo(Minecraft mc, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
		if (!this.output.getExtra().isEmpty()) {
			// Draws the texture's right-hand panel (columns 66 to 158) beside the base strip,
			// inside the padding the category added.
			Gui.func_146110_a(66, SerrJeiPlugin.vPadding, 66, 0, 93, 18, 159, 18);
			final int count = this.output.getExtra().size();
			final List<Point2i> positions = getSlotPositions(count);
			for (int i = 0; i < count; i++) {
				Point2i pos = positions.get(i);
				// Texture column 48 holds the slot graphic, drawn under each extra slot.
				Gui.func_146110_a(pos.x, SerrJeiPlugin.vPadding + pos.y, 48, 0, 18, 18, 159, 18);
			}
		}

		// The notice sits 21 pixels below the padded top, just under the 18-pixel strip.
		if (SerrConfig.immersiveMode && this.recipe.isBlockOnly())
			mc.field_71466_p.func_78276_b(I18n.func_135052_a("tooltip.serrated.in_world_only"), 0, SerrJeiPlugin.vPadding + 21, 0xDE0000);
	}
}
