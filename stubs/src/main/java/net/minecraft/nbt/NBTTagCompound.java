// Stand-in for Minecraft's NBTTagCompound (host stand-in, not the game's code): named typed tags.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase {
    private final Map<String, NBTBase> tags = new LinkedHashMap<>();

    @Override
    public byte func_74732_a() {
        return 10;
    }

    /** Each entry as its type, name and payload, ended by a zero byte. */
    @Override
    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, NBTBase> e : tags.entrySet()) {
            out.writeByte(e.getValue().func_74732_a());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    public void read(DataInput in) throws IOException {
        for (byte id = in.readByte(); id != 0; id = in.readByte()) {
            String key = in.readUTF();
            tags.put(key, NBTBase.read(id, in));
        }
    }

    /** setTag */
    public void func_74782_a(String key, NBTBase tag) {
        tags.put(key, tag);
    }

    /** setInteger */
    public void func_74768_a(String key, int value) {
        tags.put(key, new NBTTagInt(value));
    }

    /** setString */
    public void func_74778_a(String key, String value) {
        tags.put(key, new NBTTagString(value));
    }

    /** setBoolean */
    public void func_74757_a(String key, boolean value) {
        tags.put(key, new NBTTagByte((byte) (value ? 1 : 0)));
    }

    /** getInteger: 0 if absent or not a number. */
    public int func_74762_e(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagInt ? ((NBTTagInt) tag).value : tag instanceof NBTTagByte ? ((NBTTagByte) tag).value : 0;
    }

    /** getString: "" if absent. */
    public String func_74779_i(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagString ? ((NBTTagString) tag).value : "";
    }

    /** getCompoundTag: a new empty compound if absent. */
    public NBTTagCompound func_74775_l(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    /** hasKey */
    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    /** hasKey of the given type id */
    public boolean func_150297_b(String key, int type) {
        NBTBase tag = tags.get(key);
        return tag != null && tag.func_74732_a() == type;
    }

    /** getKeySet */
    public Set<String> func_150296_c() {
        return tags.keySet();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound && ((NBTTagCompound) o).tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        return tags.toString();
    }
}
