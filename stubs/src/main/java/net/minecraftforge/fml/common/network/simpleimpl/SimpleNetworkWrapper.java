// Stand-in for Forge's SimpleNetworkWrapper (host stand-in, not Forge's code): each message is
// written to bytes and read into a fresh instance before its handler runs on its side.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    public final String channelName;
    /** Message classes by discriminator. */
    public final Map<Integer, Class<? extends IMessage>> messages = new LinkedHashMap<>();
    private final Map<Class<?>, Registration> registrations = new LinkedHashMap<>();

    public SimpleNetworkWrapper(String channelName) {
        this.channelName = channelName;
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(IMessageHandler<? super REQ, ? extends REPLY> handler, Class<REQ> type, int discriminator, Side side) {
        if (messages.containsKey(discriminator)) throw new IllegalArgumentException("Discriminator " + discriminator + " is taken");
        messages.put(discriminator, type);
        registrations.put(type, new Registration(handler, side));
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        if (player.field_71135_a.client != null) deliver(message, Side.CLIENT, null);
    }

    /** Reaches the connected client if its player is in the point's dimension. */
    public void sendToAllTracking(IMessage message, NetworkRegistry.TargetPoint point) {
        Minecraft mc = Minecraft.func_71410_x();
        // Only the dimension is compared here, so the point's coordinates are never checked, while
        // Forge also requires the receiving player to be tracking that position.
        if (mc.serverPlayer != null && mc.serverPlayer.field_70170_p.field_73011_w.getDimension() == point.dimension)
            deliver(message, Side.CLIENT, null);
    }

    public void sendToServer(IMessage message) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.serverPlayer != null) deliver(message, Side.SERVER, mc.serverPlayer.field_71135_a);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliver(IMessage message, Side side, NetHandlerPlayServer serverHandler) {
        Registration registration = registrations.get(message.getClass());
        if (registration == null || registration.side != side) throw new IllegalStateException(message.getClass() + " is not registered for " + side);
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        IMessage received;
        try {
            received = message.getClass().getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        received.fromBytes(buf);
        // The value the handler returns is dropped here, whereas Forge's wrapper sends a non-null
        // reply back to the sender as a message.
        FMLCommonHandler.instance().runAs(side, () -> ((IMessageHandler) registration.handler).onMessage(received, new MessageContext(serverHandler)));
    }

    private static class Registration {
        final IMessageHandler<?, ?> handler;
        final Side side;

        Registration(IMessageHandler<?, ?> handler, Side side) {
            this.handler = handler;
            this.side = side;
        }
    }
}
