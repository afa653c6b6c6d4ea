// Stand-in for Minecraft's CreativeTabs (host stand-in, not the game's code).
package net.minecraft.creativetab;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
    /** CREATIVE_TAB_ARRAY: every tab made so far. */
    public static CreativeTabs[] field_78032_a = new CreativeTabs[0];

    private final String label;
    private ItemStack icon;

    public CreativeTabs(String label) {
        this.label = label;
        field_78032_a = Arrays.copyOf(field_78032_a, field_78032_a.length + 1);
        field_78032_a[field_78032_a.length - 1] = this;
    }

    /** getTabLabel */
    public String func_78013_b() {
        return label;
    }

    /** getTranslationKey */
    public String func_78024_c() {
        return "itemGroup." + label;
    }

    /** createIcon */
    public abstract ItemStack func_78016_d();

    /** getIcon: made once, when first asked for. */
    public ItemStack func_151244_d() {
        if (icon == null) icon = func_78016_d();
        return icon;
    }
}
