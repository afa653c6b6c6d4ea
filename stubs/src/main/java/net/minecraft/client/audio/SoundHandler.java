// Stand-in for Minecraft's SoundHandler (host stand-in, not the game's code): keeps the playing
// sounds; nothing is heard.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

public class SoundHandler {
    public final List<ISound> playing = new ArrayList<>();

    /** playSound */
    public void func_147682_a(ISound sound) {
        playing.add(sound);
    }

    /** Each tick: a tickable sound updates until it is done; any other has played once. */
    public void update() {
        for (ISound sound : new ArrayList<>(playing)) {
            if (sound instanceof ITickableSound) ((ITickableSound) sound).func_73660_a();
            if (!(sound instanceof ITickableSound) || ((ITickableSound) sound).func_147667_k()) playing.remove(sound);
        }
    }
}
