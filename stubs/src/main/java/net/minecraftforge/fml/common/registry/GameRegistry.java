// Stand-in for Forge's GameRegistry (host stand-in, not Forge's code).
package net.minecraftforge.fml.common.registry;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

/**
 * Keeps tile entity classes in a plain map keyed by id and throws IllegalArgumentException when an
 * id is registered twice.
 */
public class GameRegistry {
    /** Tile entity classes by the id their NBT carries. */
    public static final Map<ResourceLocation, Class<? extends TileEntity>> TILE_ENTITIES = new LinkedHashMap<>();

    public static void registerTileEntity(Class<? extends TileEntity> type, ResourceLocation key) {
        if (TILE_ENTITIES.containsKey(key)) throw new IllegalArgumentException("Duplicate tile entity id " + key);
        TILE_ENTITIES.put(key, type);
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.TYPE, ElementType.FIELD})
    public @interface ObjectHolder {
        String value();
    }
}
