/*
 * Message handled on the client that carries a block position and a power value for a cutting saw.
 * The handler looks up the tile entity at that position in the client world and passes the value
 * to setPowerFromSync. fromBytes reads the position and the power in the same order and encoding
 * that toBytes writes them.
 */
package st.evening.mc.rotnsaws.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import org.jspecify.annotations.Nullable;

import st.evening.mc.rotnsaws.feature.saw.TileEntityCuttingSaw;

public class SPacketSyncSawPower implements IMessage {
    private BlockPos pos;
    private int power;

    public SPacketSyncSawPower(BlockPos pos, int power) {
        this.pos = pos;
        this.power = power;
    }

    /**
     * Fields stay unset until fromBytes fills them on the receiving side.
     */
    public SPacketSyncSawPower() {
    }

    @Override
    public void toBytes(ByteBuf buf) {
        PacketBuffer pb = new PacketBuffer(buf);
        pb.func_179255_a(pos);
        pb.func_150787_b(power);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        PacketBuffer pb = new PacketBuffer(buf);
        pos = pb.func_179259_c();
        power = pb.func_150792_a();
    }

    public static class Handler implements IMessageHandler<SPacketSyncSawPower, IMessage> {
        @Override
        public @Nullable IMessage onMessage(SPacketSyncSawPower message, MessageContext ctx) {
            Minecraft mc = Minecraft.func_71410_x();
            mc.func_152344_a(() -> {
                // With no client world there is nothing to update, so the message is dropped.
                if (mc.field_71441_e == null) {
                    return;
                }
                TileEntity te = mc.field_71441_e.func_175625_s(message.pos);
                // This also covers an empty position: instanceof is false for null, so a missing
                // or different block ignores the update.
                if (!(te instanceof TileEntityCuttingSaw)) {
                    return;
                }
                ((TileEntityCuttingSaw) te).setPowerFromSync(message.power);
            });
            return null;
        }
    }
}
