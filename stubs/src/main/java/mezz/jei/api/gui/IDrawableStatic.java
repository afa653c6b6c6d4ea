// Stand-in for JEI's IDrawableStatic (host stand-in, not its code).
package mezz.jei.api.gui;

public interface IDrawableStatic extends IDrawable {
}
