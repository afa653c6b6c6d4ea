// Stand-in for Minecraft's BlockStateContainer (host stand-in, not the game's code): one shared
// state object for each combination of a block's property values.
package net.minecraft.block.state;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

public class BlockStateContainer {
    private final Block block;
    private final Map<Map<IProperty<?>, Comparable<?>>, State> states = new HashMap<>();
    private final State baseState;

    /**
     * States are made only when first asked for, and names and values go unchecked; Minecraft's
     * constructor builds every state up front and throws on an invalid property.
     */
    public BlockStateContainer(Block block, IProperty<?>... properties) {
        this.block = block;
        Map<IProperty<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (IProperty<?> property : properties) values.put(property, property.func_177700_c().iterator().next());
        this.baseState = state(values);
    }

    /** getBaseState */
    public IBlockState func_177621_b() {
        return baseState;
    }

    private State state(Map<IProperty<?>, Comparable<?>> values) {
        return states.computeIfAbsent(values, v -> new State(v));
    }

    private class State implements IBlockState {
        private final Map<IProperty<?>, Comparable<?>> values;

        State(Map<IProperty<?>, Comparable<?>> values) {
            this.values = values;
        }

        @Override
        public Block func_177230_c() {
            return block;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            if (!values.containsKey(property)) throw new IllegalArgumentException("No property " + property.func_177701_a() + " on " + this);
            return (T) values.get(property);
        }

        @Override
        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            if (!values.containsKey(property) || !property.func_177700_c().contains(value))
                throw new IllegalArgumentException("Cannot set " + property.func_177701_a() + " to " + value + " on " + this);
            Map<IProperty<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
            changed.put(property, value);
            return state(changed);
        }

        @Override
        public String toString() {
            StringBuilder text = new StringBuilder(String.valueOf(block.getRegistryName()));
            // Properties print in the order given to the constructor; Minecraft's states list them
            // sorted by name.
            values.forEach((p, v) -> text.append(text.indexOf("[") < 0 ? "[" : ",").append(p.func_177701_a()).append('=').append(v));
            return values.isEmpty() ? text.toString() : text.append(']').toString();
        }
    }
}
