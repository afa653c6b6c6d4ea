/*
 * Defines one JEI recipe category per cutting saw type, with the background and slot layout shared
 * by every recipe of that type. The constructor builds the background from the saw GUI texture and
 * enlarges it when extra output rows are configured. setRecipe places the input at slot 0 and the
 * main output at slot 1. It then lets the wrapper add extra-output slots before filling all slots
 * from the ingredients.
 */
package st.evening.mc.rotnsaws.compat.jei;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IDrawableBuilder;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;

import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

import st.evening.mc.rotnsaws.SerrConfig;
import st.evening.mc.rotnsaws.feature.saw.CuttingSawType;
import st.evening.mc.rotnsaws.init.SerrItems;

public class JeiCuttingSawRecipeCategory implements IRecipeCategory<JeiCuttingSawRecipeWrapper> {

	private final CuttingSawType type;
	private final IDrawable bg;

	public JeiCuttingSawRecipeCategory(CuttingSawType type, IGuiHelper guiHelper) {
		this.type = type;
		// The texture is 159 pixels wide, and only its first 66 columns form the base strip
		// holding the input, arrow and output.
		IDrawableBuilder bgBuilder = guiHelper.drawableBuilder(new ResourceLocation("serrated", "textures/gui/jei/cutting_saw.png"), 0, 0, 66, 18).setTextureSize(159, 18);
		// Right padding of 93 (159 minus 66) leaves room for the extra-output panel the wrapper
		// draws. vPadding above and below leaves room for rows that reach past the 18-pixel strip.
		if (SerrConfig.jeiExtraOutputRows > 0) bgBuilder.addPadding(SerrJeiPlugin.vPadding, SerrJeiPlugin.vPadding, 0, 159 - 66);
		this.bg = bgBuilder.build();
	}

	@Override
	public String getUid() {
		return this.type.getJeiUid();
	}

	@Override
	public String getTitle() {
		return I18n.func_135052_a(this.type.getContainerTranslationKey());
	}

	@Override
	public String getModName() {
		return I18n.func_135052_a(SerrItems.creativeTab.func_78024_c());
	}

	@Override
	public IDrawable getBackground() {
		return bg;
	}

	@Override
	public void setRecipe(IRecipeLayout recipeLayout, JeiCuttingSawRecipeWrapper recipeWrapper, IIngredients ingredients) {
		final IGuiItemStackGroup itemGroup = recipeLayout.getItemStacks();
		// Slots sit vPadding down because the background was padded by that much on top.
		itemGroup.init(0, true, 0, SerrJeiPlugin.vPadding);
		itemGroup.init(1, false, 48, SerrJeiPlugin.vPadding);
		// Extra slots have to exist before set is called, so that outputs after the main item have
		// slots 2 and up to go into.
		recipeWrapper.initExtraSlots(itemGroup);
		itemGroup.set(ingredients);
	}
}
