// Stand-in for Minecraft's NetHandlerPlayServer (host stand-in, not the game's code): the server's
// end of a player's connection, and the client at the other end once one joins.
package net.minecraft.network;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

public class NetHandlerPlayServer {
    /** player */
    public final EntityPlayerMP field_147369_b;
    public Minecraft client;

    public NetHandlerPlayServer(EntityPlayerMP player) {
        this.field_147369_b = player;
    }
}
