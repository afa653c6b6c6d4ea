// Stand-in for Minecraft's NBTTagByte (host stand-in, not the game's code).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class NBTTagByte extends NBTBase {
    final byte value;

    public NBTTagByte(byte value) {
        this.value = value;
    }

    @Override
    public byte func_74732_a() {
        return 1;
    }

    @Override
    void write(DataOutput out) throws IOException {
        out.writeByte(value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagByte && ((NBTTagByte) o).value == value;
    }

    @Override
    public int hashCode() {
        // Value only; Minecraft's hash also xors in the type id.
        return value;
    }
}
