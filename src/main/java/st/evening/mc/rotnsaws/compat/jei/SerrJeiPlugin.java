/*
 * JEI plugin entry point for the cutting saws. It registers one category per CuttingSawType, then
 * adds one wrapper per recipe output for each type, with the saw block as its catalyst. Once the
 * JEI runtime is available, it installs a handler in SerrJeiCompat that opens a given category,
 * and only after that does hasRecipeGui report true. vPadding, used by both layouts, is
 * max((rows-1)*9, 12): 12 for one row, 27 for four rows.
 */
package st.evening.mc.rotnsaws.compat.jei;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IJeiRuntime;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;
import mezz.jei.api.recipe.IStackHelper;

import net.minecraft.item.ItemStack;

import st.evening.mc.rotnsaws.SerrConfig;
import st.evening.mc.rotnsaws.feature.saw.CuttingSawRecipe;
import st.evening.mc.rotnsaws.feature.saw.CuttingSawType;

@JEIPlugin
public class SerrJeiPlugin implements IModPlugin {

	/**
	 * Vertical padding, in pixels, above and below the recipe layout, leaving room for extra output rows.
	 */
	public static final int vPadding = Math.max((SerrConfig.jeiExtraOutputRows - 1) * 9, 12);

	@Override
	public void registerCategories(IRecipeCategoryRegistration registry) {
		final IGuiHelper guiHelper = registry.getJeiHelpers().getGuiHelper();
		for (CuttingSawType type : CuttingSawType.values()) {
			registry.addRecipeCategories(new JeiCuttingSawRecipeCategory(type, guiHelper));
		}
	}

	@Override
	public void register(IModRegistry registry) {
		final IStackHelper stackHelper = registry.getJeiHelpers().getStackHelper();
		for (CuttingSawType type : CuttingSawType.values()) {
			// The same uid names the category made in registerCategories, so these recipes land in
			// the matching category.
			final String uid = type.getJeiUid();
			final List<JeiCuttingSawRecipeWrapper> wrappers = new ArrayList<>();
			for (CuttingSawRecipe recipe : type.getRecipes()) {
				// A recipe with several outputs appears as several JEI entries that share one
				// input.
				for (CuttingSawRecipe.Output output : recipe.getOutputs()) {
					wrappers.add(new JeiCuttingSawRecipeWrapper(recipe, output, stackHelper));
				}
			}
			registry.addRecipes(wrappers, uid);
			registry.addRecipeCatalyst(new ItemStack(type.getBlock()), uid);
		}
	}

	@Override
	public void onRuntimeAvailable(IJeiRuntime jeiRuntime) {
		// Until this runs, openRecipeGui does nothing, because no handler is set.
		SerrJeiCompat.setRecipeGuiHandler(uid -> jeiRuntime.getRecipesGui().showCategories(Collections.singletonList(uid)));
	}
}
