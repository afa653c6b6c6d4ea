// Stand-in for Forge's Event (host stand-in, not Forge's code).
package net.minecraftforge.fml.common.eventhandler;

public class Event {
}
