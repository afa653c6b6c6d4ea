// Stand-in for Minecraft's Material (host stand-in, not the game's code).
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material();
    /** WOOD */
    public static final Material field_151575_d = new Material();
    /** ROCK */
    public static final Material field_151576_e = new Material();
    /** WATER */
    public static final Material field_151586_h = new Material();
}
