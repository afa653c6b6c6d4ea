// Stand-in for Minecraft's InventoryHelper (host stand-in, not the game's code).
package net.minecraft.inventory;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class InventoryHelper {
    /** spawnItemStack: the stack as an item entity at the place. */
    public static void func_180173_a(World world, double x, double y, double z, ItemStack stack) {
        if (!stack.func_190926_b()) world.func_72838_d(new EntityItem(world, x + 0.5, y + 0.5, z + 0.5, stack.func_77946_l()));
    }
}
