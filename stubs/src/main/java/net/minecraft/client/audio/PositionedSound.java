// Stand-in for Minecraft's PositionedSound (host stand-in, not the game's code).
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public abstract class PositionedSound implements ISound {
    protected final ResourceLocation field_147664_a;
    /** volume, pitch */
    protected float field_147662_b = 1, field_147663_c = 1;
    /** xPosF, yPosF, zPosF */
    protected float field_147660_d, field_147661_e, field_147658_f;
    /** repeat */
    protected boolean field_147659_g;
    /** repeatDelay */
    protected int field_147665_h;

    /**
     * The category is dropped here, unlike Minecraft's PositionedSound, which keeps it for
     * getCategory.
     */
    protected PositionedSound(SoundEvent sound, SoundCategory category) {
        this.field_147664_a = sound.getSoundName();
    }

    @Override
    public ResourceLocation func_147650_b() {
        return field_147664_a;
    }

    @Override
    public float func_147653_e() {
        return field_147662_b;
    }
}
