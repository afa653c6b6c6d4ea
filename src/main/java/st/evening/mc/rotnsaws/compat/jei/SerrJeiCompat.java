package st.evening.mc.rotnsaws.compat.jei;

import java.util.function.Consumer;

import org.jspecify.annotations.Nullable;

/** Bridge for opening JEI's recipe GUI. */
public enum SerrJeiCompat {
	/**
	 * No constants; the enum only holds static state and cannot be instantiated.
	 */
	;

	/**
	 * Stays null until the JEI runtime is available, so callers must check hasRecipeGui.
	 */
	private static @Nullable Consumer<String> recipeGuiHandler;

	static void setRecipeGuiHandler(Consumer<String> handler) {
		SerrJeiCompat.recipeGuiHandler = handler;
	}

	/** Is the recipe GUI available? If JEI is not present, this will return false. */
	public static boolean hasRecipeGui() {
		return recipeGuiHandler != null;
	}

	public static void openRecipeGui(final String categoryUid) {
		// Does nothing when no handler is set.
		if (recipeGuiHandler != null) recipeGuiHandler.accept(categoryUid);
	}
}
