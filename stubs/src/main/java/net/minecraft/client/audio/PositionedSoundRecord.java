// Stand-in for Minecraft's PositionedSoundRecord (host stand-in, not the game's code).
package net.minecraft.client.audio;

import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public class PositionedSoundRecord extends PositionedSound {
    public PositionedSoundRecord(SoundEvent sound, SoundCategory category, float volume, float pitch) {
        super(sound, category);
        this.field_147662_b = volume;
        this.field_147663_c = pitch;
    }

    /** getMasterRecord: a user-interface sound at the given pitch. */
    public static PositionedSoundRecord func_184371_a(SoundEvent sound, float pitch) {
        return new PositionedSoundRecord(sound, SoundCategory.MASTER, 0.25F, pitch);
    }
}
