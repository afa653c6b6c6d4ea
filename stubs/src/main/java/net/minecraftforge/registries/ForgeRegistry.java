// Stand-in for Forge's ForgeRegistry (host stand-in, not Forge's code): entries by registry name,
// each with a numeric id in order of registration.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final List<V> ids = new ArrayList<>();
    private final Consumer<V> onAdd;

    public ForgeRegistry(Consumer<V> onAdd) {
        this.onAdd = onAdd;
    }

    @Override
    public void register(V value) {
        ResourceLocation name = value.getRegistryName();
        if (name == null) throw new IllegalArgumentException("No registry name for " + value);
        if (entries.containsKey(name)) throw new IllegalArgumentException("Already registered: " + name);
        entries.put(name, value);
        ids.add(value);
        onAdd.accept(value);
    }

    @Override
    public V getValue(ResourceLocation key) {
        return entries.get(key);
    }

    @Override
    public Collection<V> getValuesCollection() {
        return entries.values();
    }

    /** The numeric id, or -1 if not registered. */
    public int getId(V value) {
        return ids.indexOf(value);
    }
}
