// Stand-in for Minecraft's ResourceLocation (host stand-in, not the game's code).
package net.minecraft.util;

public class ResourceLocation {
    protected final String namespace;
    protected final String path;

    public ResourceLocation(String namespace, String path) {
        // Both are kept as given here; Minecraft's constructor lowercases namespace and path.
        this.namespace = namespace;
        this.path = path;
    }

    /** "namespace:path", or "minecraft:" when no namespace is given. */
    public ResourceLocation(String name) {
        this(name.contains(":") ? name.substring(0, name.indexOf(':')) : "minecraft", name.substring(name.indexOf(':') + 1));
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
