// Stand-in for Minecraft's NBTTagInt (host stand-in, not the game's code).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class NBTTagInt extends NBTBase {
    final int value;

    public NBTTagInt(int value) {
        this.value = value;
    }

    @Override
    public byte func_74732_a() {
        return 3;
    }

    @Override
    void write(DataOutput out) throws IOException {
        out.writeInt(value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagInt && ((NBTTagInt) o).value == value;
    }

    @Override
    public int hashCode() {
        // Value only; Minecraft's hash also xors in the type id.
        return value;
    }
}
