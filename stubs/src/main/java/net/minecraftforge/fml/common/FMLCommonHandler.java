// Stand-in for Forge's FMLCommonHandler (host stand-in, not Forge's code): the effective side is
// CLIENT while the stand-in runs client work, SERVER otherwise.
package net.minecraftforge.fml.common;

import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private Side effectiveSide = Side.SERVER;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public Side getEffectiveSide() {
        return effectiveSide;
    }

    /** Runs the task as the given side, then goes back to the side before. */
    public void runAs(Side side, Runnable task) {
        Side before = effectiveSide;
        effectiveSide = side;
        try {
            task.run();
        } finally {
            effectiveSide = before;
        }
    }
}
