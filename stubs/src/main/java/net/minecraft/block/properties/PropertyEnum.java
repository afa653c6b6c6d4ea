// Stand-in for Minecraft's PropertyEnum (host stand-in, not the game's code).
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;

/**
 * Compared by identity here, unlike Minecraft's, which compares name, value class and allowed
 * values.
 */
public class PropertyEnum<T extends Enum<T>> implements IProperty<T> {
    private final String name;
    private final Class<T> type;

    protected PropertyEnum(String name, Class<T> type) {
        this.name = name;
        this.type = type;
    }

    /** create */
    public static <T extends Enum<T>> PropertyEnum<T> func_177709_a(String name, Class<T> type) {
        return new PropertyEnum<>(name, type);
    }

    @Override
    public String func_177701_a() {
        return name;
    }

    @Override
    public Collection<T> func_177700_c() {
        return Arrays.asList(type.getEnumConstants());
    }
}
