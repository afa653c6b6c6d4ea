// Stand-in for Forge's ModelRegistryEvent (host stand-in, not Forge's code).
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ModelRegistryEvent extends Event {
}
