// Stand-in for Minecraft's TextComponentTranslation (host stand-in, not the game's code).
package net.minecraft.util.text;

import net.minecraft.client.resources.I18n;

public class TextComponentTranslation implements ITextComponent {
    private final String key;
    private final Object[] args;

    public TextComponentTranslation(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    /** The language file's text for the key, with each argument (a component as its text) filled in. */
    @Override
    public String func_150260_c() {
        Object[] plain = new Object[args.length];
        for (int i = 0; i < args.length; i++)
            plain[i] = args[i] instanceof ITextComponent ? ((ITextComponent) args[i]).func_150260_c() : args[i];
        return I18n.func_135052_a(key, plain);
    }
}
