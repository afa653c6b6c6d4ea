/*
 * Declares the mod's creative tab; func_78016_d builds a new stack of SerrBlocks.saw on each call,
 * reading that field only when called.
 */
package st.evening.mc.rotnsaws.init;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;

public enum SerrItems {
    ;
    public static final CreativeTabs creativeTab = new CreativeTabs("serrated") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(SerrBlocks.saw);
        }
    };

}
