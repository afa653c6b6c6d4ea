// Stand-in for JEI's runtime (host stand-in, not its code): runs the plugins in JEI's order and
// keeps categories, recipes, catalysts and the categories asked to be shown; draws nothing.
package mezz.jei;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IJeiHelpers;
import mezz.jei.api.IJeiRuntime;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.IRecipesGui;
import mezz.jei.api.gui.IDrawableBuilder;
import mezz.jei.api.gui.IDrawableStatic;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.api.recipe.IStackHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;

public class JeiStandIn implements IRecipeCategoryRegistration, IModRegistry, IJeiHelpers, IGuiHelper, IStackHelper, IJeiRuntime, IRecipesGui {
    public final Map<String, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    public final Map<String, List<Object>> recipes = new LinkedHashMap<>();
    public final Map<String, List<Object>> catalysts = new LinkedHashMap<>();
    public List<String> shownCategories = Collections.emptyList();

    /** Makes each plugin, then calls every plugin's categories, then registration, then runtime. */
    public static JeiStandIn load(List<Class<?>> pluginClasses) {
        JeiStandIn jei = new JeiStandIn();
        List<IModPlugin> plugins = new ArrayList<>();
        try {
            for (Class<?> type : pluginClasses) plugins.add((IModPlugin) type.getConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (IModPlugin plugin : plugins) plugin.registerCategories(jei);
        for (IModPlugin plugin : plugins) plugin.register(jei);
        for (IModPlugin plugin : plugins) plugin.onRuntimeAvailable(jei);
        return jei;
    }

    /** Lays out one recipe's page as JEI does: its ingredients, then its category's slots. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Layout layout(String uid, IRecipeWrapper recipe) {
        Ingredients ingredients = new Ingredients();
        recipe.getIngredients(ingredients);
        Layout layout = new Layout();
        ((IRecipeCategory) categories.get(uid)).setRecipe(layout, recipe, ingredients);
        return layout;
    }

    @Override
    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
        for (IRecipeCategory<?> category : recipeCategories) categories.put(category.getUid(), category);
    }

    @Override
    public void addRecipes(Collection<?> added, String uid) {
        recipes.computeIfAbsent(uid, u -> new ArrayList<>()).addAll(added);
    }

    @Override
    public void addRecipeCatalyst(Object catalyst, String... uids) {
        for (String uid : uids) catalysts.computeIfAbsent(uid, u -> new ArrayList<>()).add(catalyst);
    }

    @Override
    public IGuiHelper getGuiHelper() {
        return this;
    }

    @Override
    public IStackHelper getStackHelper() {
        return this;
    }

    @Override
    public IDrawableBuilder drawableBuilder(ResourceLocation texture, int u, int v, int width, int height) {
        // u and v are dropped here, unlike JEI, which uses them as the texture offset.
        return new DrawableBuilder(texture, width, height);
    }

    @Override
    public List<ItemStack> toItemStackList(Object stacks) {
        if (stacks instanceof ItemStack) return Collections.singletonList((ItemStack) stacks);
        if (stacks instanceof Ingredient) return Arrays.asList(((Ingredient) stacks).func_193365_a());
        // Null, lists and other collections throw here, unlike JEI's stack helper, which accepts
        // them.
        throw new IllegalArgumentException("Not a stack or ingredient: " + stacks);
    }

    @Override
    public IRecipesGui getRecipesGui() {
        return this;
    }

    @Override
    public void showCategories(List<String> uids) {
        shownCategories = new ArrayList<>(uids);
    }

    /** The size follows the texture area and its padding; building loads the texture. */
    private static class DrawableBuilder implements IDrawableBuilder, IDrawableStatic {
        private final ResourceLocation texture;
        private int width, height;

        DrawableBuilder(ResourceLocation texture, int width, int height) {
            this.texture = texture;
            this.width = width;
            this.height = height;
        }

        @Override
        public IDrawableBuilder setTextureSize(int textureWidth, int textureHeight) {
            // The texture size is ignored here, unlike JEI, which uses it to scale texture
            // coordinates; width and height are unaffected.
            return this;
        }

        @Override
        public IDrawableBuilder addPadding(int top, int bottom, int left, int right) {
            width += left + right;
            height += top + bottom;
            return this;
        }

        @Override
        public IDrawableStatic build() {
            Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
            return this;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }
    }

    public static class Ingredients implements IIngredients {
        public List<? extends List<?>> inputs = Collections.emptyList(), outputs = Collections.emptyList();

        @Override
        public <T> void setInputLists(IIngredientType<T> type, List<List<T>> lists) {
            inputs = lists;
        }

        @Override
        public <T> void setOutputLists(IIngredientType<T> type, List<List<T>> lists) {
            outputs = lists;
        }
    }

    /** A recipe page's item slots by index. */
    public static class Layout implements IRecipeLayout, IGuiItemStackGroup {
        public final Map<Integer, Slot> slots = new TreeMap<>();

        @Override
        public IGuiItemStackGroup getItemStacks() {
            return this;
        }

        @Override
        public void init(int index, boolean input, int x, int y) {
            slots.put(index, new Slot(input, x, y));
        }

        @Override
        public void set(IIngredients ingredients) {
            Ingredients given = (Ingredients) ingredients;
            int in = 0, out = 0;
            for (Slot slot : slots.values()) {
                List<? extends List<?>> lists = slot.input ? given.inputs : given.outputs;
                int next = slot.input ? in++ : out++;
                if (next < lists.size()) slot.stacks = lists.get(next);
            }
        }
    }

    public static class Slot {
        public final boolean input;
        public final int x, y;
        public List<?> stacks = Collections.emptyList();

        Slot(boolean input, int x, int y) {
            this.input = input;
            this.x = x;
            this.y = y;
        }
    }
}
