// Stand-in for Forge's NetworkRegistry (host stand-in, not Forge's code): channels, GUI handlers,
// and opening a mod's GUI for a server player and its connected client.
package net.minecraftforge.fml.common.network;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public enum NetworkRegistry {
    INSTANCE;

    public final Map<String, SimpleNetworkWrapper> channels = new LinkedHashMap<>();
    public final Map<Object, IGuiHandler> guiHandlers = new LinkedHashMap<>();

    public SimpleNetworkWrapper newSimpleChannel(String name) {
        if (channels.containsKey(name)) throw new IllegalArgumentException("Channel " + name + " exists");
        SimpleNetworkWrapper channel = new SimpleNetworkWrapper(name);
        channels.put(name, channel);
        return channel;
    }

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        guiHandlers.put(mod, handler);
    }

    /**
     * On a server player: the server container under a new window id with the player listening,
     * then the connected client's screen over a container of the same id.
     */
    public void openGui(EntityPlayer player, Object mod, int id, World world, int x, int y, int z) {
        IGuiHandler handler = guiHandlers.get(mod);
        if (!(player instanceof EntityPlayerMP) || handler == null) return;
        EntityPlayerMP serverPlayer = (EntityPlayerMP) player;
        Container container = (Container) handler.getServerGuiElement(id, player, world, x, y, z);
        if (container == null) return;
        container.field_75152_c = serverPlayer.func_71117_bO();
        serverPlayer.field_71070_bA = container;
        container.func_75132_a(serverPlayer);
        Minecraft mc = serverPlayer.field_71135_a.client;
        if (mc == null) return;
        FMLCommonHandler.instance().runAs(Side.CLIENT, () -> {
            GuiScreen screen = (GuiScreen) handler.getClientGuiElement(id, mc.field_71439_g, mc.field_71441_e, x, y, z);
            if (screen == null) return;
            mc.func_147108_a(screen);
            mc.field_71439_g.field_71070_bA.field_75152_c = container.field_75152_c;
        });
    }

    public static class TargetPoint {
        public final int dimension;

        public TargetPoint(int dimension, double x, double y, double z, double range) {
            this.dimension = dimension;
        }
    }
}
