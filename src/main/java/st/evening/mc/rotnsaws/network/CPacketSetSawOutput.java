/*
 * Message handled on the server that carries a window id and an output index picked in the saw
 * GUI. toBytes and fromBytes encode the two fields in the same order. The handler passes the index
 * to the player's open ContainerCuttingSaw only when that container's window id matches.
 */
package st.evening.mc.rotnsaws.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import org.jspecify.annotations.Nullable;

import st.evening.mc.rotnsaws.feature.saw.ContainerCuttingSaw;

public class CPacketSetSawOutput implements IMessage {
    private int windowId;
    private int outputIndex;

    public CPacketSetSawOutput(int windowId, int outputIndex) {
        this.windowId = windowId;
        this.outputIndex = outputIndex;
    }

    /**
     * Fields stay at their defaults until fromBytes fills them on the receiving side.
     */
    public CPacketSetSawOutput() {
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // The window id goes out as a single byte and readByte sign-extends it, so only ids from 0
        // to 127 come back unchanged; 200, for example, reads back as -56.
        buf.writeByte(windowId);
        new PacketBuffer(buf).func_150787_b(outputIndex);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.windowId = buf.readByte();
        this.outputIndex = new PacketBuffer(buf).func_150792_a();
    }

    public static class Handler implements IMessageHandler<CPacketSetSawOutput, IMessage> {
        @Override
        public @Nullable IMessage onMessage(CPacketSetSawOutput message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            player.field_71133_b.func_152344_a(() -> {
                Container container = player.field_71070_bA;
                // Drops the message if no container is open or the open one has another window id,
                // so the index only ever reaches the window it was sent for.
                if (container == null || container.field_75152_c != message.windowId) {
                    return;
                }
                if (container instanceof ContainerCuttingSaw) {
                    ((ContainerCuttingSaw) container).setOutputIndexFromGui(message.outputIndex);
                }
            });
            // Returning null sends no reply message.
            return null;
        }
    }
}
