// Stand-in for Better With Mods' BlockAesthetic (host stand-in, not its code): only its
// chopping-block variants.
package betterwithmods.common.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

/**
 * A rock block whose one property, type, has two values, stored as metadata by ordinal.
 */
public class BlockAesthetic extends Block {
    public static final PropertyEnum<EnumType> TYPE = PropertyEnum.func_177709_a("type", EnumType.class);

    public BlockAesthetic() {
        super(Material.field_151576_e);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, TYPE);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(TYPE).ordinal();
    }

    public enum EnumType {
        CHOPBLOCK, CHOPBLOCKBLOOD
    }
}
