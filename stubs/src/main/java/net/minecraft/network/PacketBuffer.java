// Stand-in for Minecraft's PacketBuffer (host stand-in, not the game's code): a netty buffer with
// the game's encodings. It is a ByteBuf over the given one through netty's public swapping
// wrapper, swapped twice so that the byte order and the indexes stay the given buffer's.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.SwappedByteBuf;

import java.io.IOException;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

@SuppressWarnings("deprecation")
public class PacketBuffer extends SwappedByteBuf {
    public PacketBuffer(ByteBuf buf) {
        super(buf.order(ByteOrder.LITTLE_ENDIAN));
    }

    /** writeVarInt: seven bits a byte, low bits first. */
    public PacketBuffer func_150787_b(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        writeByte(value);
        return this;
    }

    /** readVarInt */
    public int func_150792_a() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift > 28) throw new RuntimeException("VarInt too big");
            byte b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    /** writeBlockPos */
    public PacketBuffer func_179255_a(BlockPos pos) {
        writeInt(pos.func_177958_n());
        writeInt(pos.func_177956_o());
        writeInt(pos.func_177952_p());
        return this;
    }

    /** readBlockPos */
    public BlockPos func_179259_c() {
        return new BlockPos(readInt(), readInt(), readInt());
    }

    /** writeString: its UTF-8 length, then its bytes. */
    public PacketBuffer func_180714_a(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        func_150787_b(bytes.length);
        writeBytes(bytes);
        return this;
    }

    /** readString: at most maxLength characters. */
    public String func_150789_c(int maxLength) {
        int length = func_150792_a();
        if (length > maxLength * 4) throw new RuntimeException("String too long: " + length + " bytes");
        byte[] bytes = new byte[length];
        readBytes(bytes);
        String text = new String(bytes, StandardCharsets.UTF_8);
        if (text.length() > maxLength) throw new RuntimeException("String too long: " + text.length());
        return text;
    }

    /** writeCompoundTag: a zero byte for null. */
    public PacketBuffer func_150786_a(NBTTagCompound tag) {
        writeBoolean(tag != null);
        if (tag != null) {
            try {
                tag.write(new ByteBufOutputStream(this));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return this;
    }

    /** readCompoundTag */
    public NBTTagCompound func_150793_b() throws IOException {
        if (!readBoolean()) return null;
        NBTTagCompound tag = new NBTTagCompound();
        tag.read(new ByteBufInputStream(this));
        return tag;
    }
}
