// Stand-in for Minecraft's EntityPlayerMP (host stand-in, not the game's code): the server's
// player; slot changes it hears go to its connected client, if any.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class EntityPlayerMP extends EntityPlayer implements IContainerListener {
    /** server */
    public final MinecraftServer field_71133_b;
    /** connection */
    public final NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);
    private int currentWindowId;

    public EntityPlayerMP(MinecraftServer server, WorldServer world, GameProfile profile) {
        super(world, profile);
        this.field_71133_b = server;
    }

    /** getNextWindowId: 1 to 100, in turn. */
    public int func_71117_bO() {
        currentWindowId = currentWindowId % 100 + 1;
        return currentWindowId;
    }

    /** hasDisconnected */
    public boolean func_193105_t() {
        return false;
    }

    /** sendSlotContents: the client's container of the same window id puts the stack in that slot. */
    @Override
    public void func_71111_a(Container container, int slot, ItemStack stack) {
        Minecraft client = field_71135_a.client;
        if (client == null) return;
        ItemStack sent = stack.func_77946_l();
        FMLCommonHandler.instance().runAs(Side.CLIENT, () -> {
            Container open = client.field_71439_g.field_71070_bA;
            if (open != null && open.field_75152_c == container.field_75152_c) open.func_75139_a(slot).func_75215_d(sent);
        });
    }
}
