// Stand-in for Forge's Optional (host stand-in, not Forge's code): the stand-in strips nothing.
package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class Optional {
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Interface {
        String iface();

        String modid();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Method {
        String modid();
    }
}
