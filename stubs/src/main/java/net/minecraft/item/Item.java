// Stand-in for Minecraft's Item (host stand-in, not the game's code).
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    /** The item of an empty stack and of a block without one. */
    static final Item AIR = new Item();
    private static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();

    private String translationKey = "null";

    /** setTranslationKey */
    public Item func_77655_b(String key) {
        this.translationKey = key;
        return this;
    }

    /** getTranslationKey */
    public String func_77667_c(ItemStack stack) {
        return "item." + translationKey;
    }

    /** getItemStackDisplayName: from the language file. */
    public String func_77653_i(ItemStack stack) {
        return I18n.func_135052_a(func_77667_c(stack) + ".name");
    }

    /** addInformation: the item's tooltip lines. */
    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {
    }

    /** getItemFromBlock */
    public static Item func_150898_a(Block block) {
        return BLOCK_TO_ITEM.getOrDefault(block, AIR);
    }

    /** getIdFromItem */
    public static int func_150891_b(Item item) {
        return ForgeRegistries.ITEMS.getId(item);
    }

    public static void onRegistered(Item item) {
        if (item instanceof ItemBlock) BLOCK_TO_ITEM.put(((ItemBlock) item).func_179223_d(), item);
    }
}
