// Stand-in for Forge's IForgeRegistryEntry (host stand-in, not Forge's code).
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

/**
 * Gives entries a registry name, which Impl lets be set only once; a second set throws
 * IllegalStateException.
 */
public interface IForgeRegistryEntry<V> {
    V setRegistryName(ResourceLocation name);

    ResourceLocation getRegistryName();

    @SuppressWarnings("unchecked")
    abstract class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T> {
        private ResourceLocation registryName;

        @Override
        public final T setRegistryName(ResourceLocation name) {
            if (registryName != null) throw new IllegalStateException("Registry name already set: " + registryName);
            this.registryName = name;
            return (T) this;
        }

        @Override
        public final ResourceLocation getRegistryName() {
            return registryName;
        }
    }
}
