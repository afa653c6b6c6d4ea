// Stand-in for Mojang's authlib GameProfile (host stand-in, not its code).
package com.mojang.authlib;

import java.util.Objects;
import java.util.UUID;

public class GameProfile {
    private final UUID id;
    private final String name;

    /**
     * Accepts a null id with a blank name; authlib throws for that.
     */
    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GameProfile && Objects.equals(((GameProfile) o).id, id) && Objects.equals(((GameProfile) o).name, name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }
}
