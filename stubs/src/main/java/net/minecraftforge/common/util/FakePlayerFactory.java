// Stand-in for Forge's FakePlayerFactory (host stand-in, not Forge's code): one fake player per
// world and profile.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.WorldServer;

public class FakePlayerFactory {
    private static final Map<WorldServer, Map<GameProfile, FakePlayer>> PLAYERS = new HashMap<>();

    public static FakePlayer get(WorldServer world, GameProfile profile) {
        return PLAYERS.computeIfAbsent(world, w -> new HashMap<>()).computeIfAbsent(profile, p -> new FakePlayer(world, p));
    }
}
