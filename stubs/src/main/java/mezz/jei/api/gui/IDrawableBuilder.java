// Stand-in for JEI's IDrawableBuilder (host stand-in, not its code).
package mezz.jei.api.gui;

public interface IDrawableBuilder {
    IDrawableBuilder setTextureSize(int width, int height);

    IDrawableBuilder addPadding(int paddingTop, int paddingBottom, int paddingLeft, int paddingRight);

    IDrawableStatic build();
}
