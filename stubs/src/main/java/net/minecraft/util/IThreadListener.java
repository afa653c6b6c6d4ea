// Stand-in for Minecraft's IThreadListener (host stand-in, not the game's code).
package net.minecraft.util;

public interface IThreadListener {
    /** addScheduledTask: the stand-in has one thread, so the task runs now. */
    default void func_152344_a(Runnable task) {
        task.run();
    }
}
