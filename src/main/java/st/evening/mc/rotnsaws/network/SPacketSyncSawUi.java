/*
 * Message handled on the client that carries the saw GUI's state: a window id, a state clock, the
 * active recipe id and the active output index. The handler applies the last three to the saw
 * behind the player's open ContainerCuttingSaw, and only when that container's window id matches
 * the one sent. Fields are written and read in one fixed order, so a new field must go at the same
 * position in both toBytes and fromBytes.
 */
package st.evening.mc.rotnsaws.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.inventory.Container;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import org.jspecify.annotations.Nullable;

import st.evening.mc.rotnsaws.feature.saw.ContainerCuttingSaw;

public class SPacketSyncSawUi implements IMessage {
    private int windowId;
    private int stateClock;
    private String activeRecipeId;
    private int activeOutput;

    public SPacketSyncSawUi(int windowId, int stateClock, String activeRecipeId, int activeOutput) {
        this.windowId = windowId;
        this.stateClock = stateClock;
        this.activeRecipeId = activeRecipeId;
        this.activeOutput = activeOutput;
    }

    public SPacketSyncSawUi() {
    }

    @Override
    public void toBytes(ByteBuf buf) {
        PacketBuffer pb = new PacketBuffer(buf);
        // As in CPacketSetSawOutput, the window id travels as one byte and is read back
        // sign-extended, so ids above 127 arrive negative.
        pb.writeByte(windowId);
        pb.func_150787_b(stateClock);
        pb.func_180714_a(activeRecipeId);
        pb.func_150787_b(activeOutput);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        PacketBuffer pb = new PacketBuffer(buf);
        this.windowId = pb.readByte();
        this.stateClock = pb.func_150792_a();
        this.activeRecipeId = pb.func_150789_c(128);
        this.activeOutput = pb.func_150792_a();
    }

    public static class Handler implements IMessageHandler<SPacketSyncSawUi, IMessage> {
        @Override
        public @Nullable IMessage onMessage(SPacketSyncSawUi message, MessageContext ctx) {
            Minecraft mc = Minecraft.func_71410_x();
            mc.func_152344_a(() -> {
                // With no client player there is no open container to update.
                if (mc.field_71439_g == null) {
                    return;
                }
                Container container = mc.field_71439_g.field_71070_bA;
                if (container == null || container.field_75152_c != message.windowId) {
                    return;
                }
                // A matching window id on some other container type is ignored.
                if (container instanceof ContainerCuttingSaw) {
                    ((ContainerCuttingSaw) container).getSaw().setUiStateFromSync(
                        message.stateClock, message.activeRecipeId, message.activeOutput
                    );
                }
            });
            return null;
        }
    }
}
