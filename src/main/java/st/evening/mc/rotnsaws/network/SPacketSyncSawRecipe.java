/*
 * Message handled on the client that carries a saw's position and an optional NBT compound holding
 * its recipe state. toBytes writes the position and then the tag, and fromBytes reads them back in
 * that order. The handler hands the tag to setRecipeStateFromSync on the TileEntityCuttingSaw
 * found at that position.
 */
package st.evening.mc.rotnsaws.network;

import io.netty.buffer.ByteBuf;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import org.jspecify.annotations.Nullable;

import st.evening.mc.rotnsaws.feature.saw.TileEntityCuttingSaw;

public class SPacketSyncSawRecipe implements IMessage {
    private BlockPos pos;
    /**
     * May be null and is passed on unchanged, so setRecipeStateFromSync must accept a null tag.
     */
    private @Nullable NBTTagCompound dataTag;

    public SPacketSyncSawRecipe(BlockPos pos, @Nullable NBTTagCompound dataTag) {
        this.pos = pos;
        this.dataTag = dataTag;
    }

    public SPacketSyncSawRecipe() {
    }

    @Override
    public void toBytes(ByteBuf buf) {
        PacketBuffer pb = new PacketBuffer(buf);
        pb.func_179255_a(pos);
        pb.func_150786_a(dataTag);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        PacketBuffer pb = new PacketBuffer(buf);
        pos = pb.func_179259_c();
        // Reading the tag can throw IOException, which fromBytes cannot declare, so it is rethrown
        // unchecked and decoding this message fails.
        try {
            dataTag = pb.func_150793_b();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Handler implements IMessageHandler<SPacketSyncSawRecipe, IMessage> {
        @Override
        public @Nullable IMessage onMessage(SPacketSyncSawRecipe message, MessageContext ctx) {
            Minecraft mc = Minecraft.func_71410_x();
            mc.func_152344_a(() -> {
                // Same guards as the power sync: with no client world, or no saw tile entity at
                // the position, the message is dropped.
                if (mc.field_71441_e == null) {
                    return;
                }
                TileEntity te = mc.field_71441_e.func_175625_s(message.pos);
                if (!(te instanceof TileEntityCuttingSaw)) {
                    return;
                }
                ((TileEntityCuttingSaw) te).setRecipeStateFromSync(message.dataTag);
            });
            return null;
        }
    }
}
