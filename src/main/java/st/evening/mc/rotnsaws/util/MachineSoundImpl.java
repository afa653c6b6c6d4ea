/*
 * Plays a client-only looping block sound for a tile entity and eases its volume toward a target
 * instead of switching it at once. setPlaying only sets that target. Each client tick, update
 * moves the volume a third of the way toward the target and refreshes the position from the owner,
 * then snaps to the target once it is within 0.01. Every 20 ticks it checks whether the owner has
 * been invalidated; if so, it reports itself done and later updates do nothing.
 */
package st.evening.mc.rotnsaws.util;

import net.minecraft.client.audio.ITickableSound;
import net.minecraft.client.audio.PositionedSound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class MachineSoundImpl extends PositionedSound implements MachineSound, ITickableSound {
    private final TileEntity owner;

    private final float maxVolume;
    private float targetVolume = 0.0f;

    private boolean dead = false;
    private int age = 0;

    public MachineSoundImpl(TileEntity owner, SoundEvent sound, float maxVolume) {
        super(sound, SoundCategory.BLOCKS);

        this.owner = owner;
        this.maxVolume = maxVolume;
        // Start at a low volume and loop with no delay between repeats.
        field_147662_b = 0.01f;
        field_147659_g = true;
        field_147665_h = 0;
    }

    @Override
    public void setPlaying(boolean playing) {
        targetVolume = playing ? maxVolume : 0.0f;
    }

    @Override
    public boolean func_147667_k() {
        return dead;
    }

    @Override
    public void func_73660_a() {
        if (dead) return;
        age++;

        // Check once every 20 ticks whether the owning tile entity is gone
        if (age % 20 == 4) {
            if (owner.func_145837_r()) {
                dead = true;
                return;
            }
        }

        // Fade the volume towards the target
        float diff = targetVolume - field_147662_b;
        if (Math.abs(diff) > 0.01f) {
            // For example, with a target of 1.0 from 0.01, the difference is 0.99, so the volume
            // becomes 0.3367 on this tick.
            field_147662_b += diff * 0.33f;

            // The position is refreshed only while the volume is still fading.
            BlockPos pos = owner.func_174877_v();
            field_147660_d = pos.func_177958_n() + 0.5f;
            field_147661_e = pos.func_177956_o() + 0.5f;
            field_147658_f = pos.func_177952_p() + 0.5f;
        } else {
            field_147662_b = targetVolume;
        }
    }
}
