// Stand-in for Minecraft's NetworkManager (host stand-in, not the game's code): the stand-in has
// no sockets; the client's end of its one connection.
package net.minecraft.network;

public class NetworkManager {
}
