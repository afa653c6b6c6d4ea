// Stand-in for Minecraft's EntityPlayer (host stand-in, not the game's code).
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public abstract class EntityPlayer extends EntityLivingBase {
    /** inventory */
    public final InventoryPlayer field_71071_by = new InventoryPlayer(this);
    /** openContainer: the container of the open screen, or null. */
    public Container field_71070_bA;
    private final GameProfile profile;

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        this.profile = profile;
    }

    /** getGameProfile */
    public GameProfile func_146103_bH() {
        return profile;
    }

    @Override
    public String func_70005_c_() {
        return profile.getName();
    }

    /** The main hand holds the selected hotbar slot, the first. */
    @Override
    public ItemStack func_184614_ca() {
        return field_71071_by.func_70301_a(0);
    }

    /** dropItem: the stack as an item entity at the player. */
    public EntityItem func_71019_a(ItemStack stack, boolean traceItem) {
        EntityItem entity = new EntityItem(field_70170_p, field_70165_t, field_70163_u + 1.3, field_70161_v, stack.func_77946_l());
        stack.func_190920_e(0);
        field_70170_p.func_72838_d(entity);
        return entity;
    }

    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        NetworkRegistry.INSTANCE.openGui(this, mod, id, world, x, y, z);
    }
}
