// Stand-in for JEI's IDrawable (host stand-in, not its code).
package mezz.jei.api.gui;

public interface IDrawable {
    int getWidth();

    int getHeight();
}
