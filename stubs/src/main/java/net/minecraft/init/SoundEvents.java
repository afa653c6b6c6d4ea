// Stand-in for Minecraft's SoundEvents (host stand-in, not the game's code).
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {
    /** ENTITY_GENERIC_EXPLODE */
    public static final SoundEvent field_187539_bB = new SoundEvent(new ResourceLocation("entity.generic.explode"));
    /** UI_BUTTON_CLICK */
    public static final SoundEvent field_187909_gi = new SoundEvent(new ResourceLocation("ui.button.click"));
}
