// Stand-in for Forge's FakePlayer (host stand-in, not Forge's code): a server player with no client.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;

public class FakePlayer extends EntityPlayerMP {
    public FakePlayer(WorldServer world, GameProfile profile) {
        super(world.field_73061_a, world, profile);
    }
}
