// Stand-in for Minecraft's EntityItem (host stand-in, not the game's code): a stack on the ground.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    private ItemStack item = ItemStack.field_190927_a;
    /** pickupDelay */
    public int field_145804_b;

    public EntityItem(World world, double x, double y, double z) {
        super(world);
        func_70107_b(x, y, z);
    }

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        this(world, x, y, z);
        this.item = stack;
    }

    /** getItem */
    public ItemStack func_92059_d() {
        return item;
    }

    /** setItem */
    public void func_92058_a(ItemStack stack) {
        this.item = stack;
    }

    /** setDefaultPickupDelay */
    public void func_174869_p() {
        field_145804_b = 10;
    }
}
