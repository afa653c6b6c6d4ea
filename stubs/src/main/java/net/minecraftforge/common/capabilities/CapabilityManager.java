// Stand-in for Forge's CapabilityManager (host stand-in, not Forge's code): the capabilities that
// present mods register, by interface.
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

public enum CapabilityManager {
    INSTANCE;

    private final Map<Class<?>, Capability<?>> capabilities = new HashMap<>();

    public <T> void register(Class<T> type) {
        capabilities.put(type, new Capability<T>(type.getName()));
    }

    @SuppressWarnings("unchecked")
    public <T> Capability<T> get(Class<T> type) {
        return (Capability<T>) capabilities.get(type);
    }
}
