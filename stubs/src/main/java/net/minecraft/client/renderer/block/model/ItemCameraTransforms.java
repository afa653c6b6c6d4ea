// Stand-in for Minecraft's ItemCameraTransforms (host stand-in, not the game's code).
package net.minecraft.client.renderer.block.model;

public class ItemCameraTransforms {
    public enum TransformType {
        FIXED
    }
}
