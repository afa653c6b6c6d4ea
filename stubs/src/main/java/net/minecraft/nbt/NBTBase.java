// Stand-in for Minecraft's NBTBase (host stand-in, not the game's code): a typed tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase {
    /** getId: the type id (1 byte, 3 int, 8 string, 10 compound). */
    public abstract byte func_74732_a();

    abstract void write(DataOutput out) throws IOException;

    static NBTBase read(byte id, DataInput in) throws IOException {
        switch (id) {
            case 1:
                return new NBTTagByte(in.readByte());
            case 3:
                return new NBTTagInt(in.readInt());
            case 8:
                return new NBTTagString(in.readUTF());
            case 10:
                NBTTagCompound tag = new NBTTagCompound();
                tag.read(in);
                return tag;
            default:
                throw new IOException("Unknown tag type " + id);
        }
    }
}
