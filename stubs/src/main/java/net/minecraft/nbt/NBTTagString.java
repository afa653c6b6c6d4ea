// Stand-in for Minecraft's NBTTagString (host stand-in, not the game's code).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase {
    final String value;

    /**
     * Accepts null here; Minecraft's constructor throws on a null string.
     */
    public NBTTagString(String value) {
        this.value = value;
    }

    @Override
    public byte func_74732_a() {
        return 8;
    }

    @Override
    void write(DataOutput out) throws IOException {
        out.writeUTF(value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagString && ((NBTTagString) o).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
