// Stand-in for Minecraft's MinecraftServer (host stand-in, not the game's code): one world, no sockets.
package net.minecraft.server;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.IThreadListener;
import net.minecraft.world.WorldServer;

public class MinecraftServer implements IThreadListener {
    public final WorldServer world = new WorldServer(this);

    /** A player who joins the world at the given place. */
    public EntityPlayerMP addPlayer(String name, double x, double y, double z) {
        EntityPlayerMP player = new EntityPlayerMP(this, world, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
        player.func_70107_b(x, y, z);
        world.func_72838_d(player);
        return player;
    }
}
