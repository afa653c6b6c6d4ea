// Stand-in for Minecraft's SoundType (host stand-in, not the game's code).
package net.minecraft.block;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundType {
    /** WOOD */
    public static final SoundType field_185848_a = new SoundType("block.wood.place");
    /** STONE */
    public static final SoundType field_185851_d = new SoundType("block.stone.place");

    private final SoundEvent placeSound;

    private SoundType(String placeSound) {
        this.placeSound = new SoundEvent(new ResourceLocation(placeSound));
    }

    /** getPlaceSound */
    public SoundEvent func_185841_e() {
        return placeSound;
    }
}
