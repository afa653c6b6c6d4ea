// Stand-in for JEI's IGuiHelper (host stand-in, not its code).
package mezz.jei.api;

import mezz.jei.api.gui.IDrawableBuilder;

import net.minecraft.util.ResourceLocation;

public interface IGuiHelper {
    IDrawableBuilder drawableBuilder(ResourceLocation texture, int u, int v, int width, int height);
}
