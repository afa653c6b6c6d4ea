// Stand-in for Minecraft's PropertyDirection (host stand-in, not the game's code).
package net.minecraft.block.properties;

import net.minecraft.util.EnumFacing;

public class PropertyDirection extends PropertyEnum<EnumFacing> {
    protected PropertyDirection(String name) {
        super(name, EnumFacing.class);
    }

    /** create: over all six faces. */
    public static PropertyDirection func_177714_a(String name) {
        return new PropertyDirection(name);
    }
}
