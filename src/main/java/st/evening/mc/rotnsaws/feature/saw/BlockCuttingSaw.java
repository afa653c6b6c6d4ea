/*
 * Implements a directional saw block whose state holds a facing and a roll flag, plus two display
 * flags worked out from config and the tile entity. The roll flag picks which of the two axes at
 * right angles to the facing carries axles. Placement and empty-handed sneaking use set the facing
 * and roll, and metadata stores only these two. World events go to the TileEntityCuttingSaw at the
 * position: scheduled ticks call checkPower, a change in the block in front calls
 * tryStartBlockCrafting, and touching items or living entities start item crafting or take damage.
 * The remaining overrides set shape, solidity and rendering, and the optional overpower hook
 * removes the block.
 */
package st.evening.mc.rotnsaws.feature.saw;

import betterwithmods.api.block.IOverpower;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDirectional;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Optional;

import org.jspecify.annotations.Nullable;

import st.evening.mc.rotnsaws.SerrConfig;
import st.evening.mc.rotnsaws.SerrGuiHandler;
import st.evening.mc.rotnsaws.Serrated;

/**
 * Forge applies this interface only when the betterwithmods mod is loaded, so overpower below is
 * reached only in that case.
 */
@Optional.Interface(iface = "betterwithmods.api.block.IOverpower", modid = "betterwithmods")
public class BlockCuttingSaw extends BlockDirectional implements ITileEntityProvider, IOverpower {
    
    /**
     * AXLES and ACTIVE are not stored in metadata; the actual-state method fills them in each time
     * from config and the tile entity.
     */
    public static final PropertyBool AXLES = PropertyBool.func_177716_a("axles");
    /**
     * ROLL picks the axle axis: for an east or west facing, false gives the up and down faces and
     * true the north and south faces; for a north or south facing, false gives up and down and
     * true east and west; for an up or down facing, false gives north and south and true east and
     * west.
     */
    public static final PropertyBool ROLL = PropertyBool.func_177716_a("roll");
    public static final PropertyBool ACTIVE = PropertyBool.func_177716_a("active");
    
    /**
     * Supplies the translation key and creates the tile entity for this block.
     */
    private final CuttingSawType type;
    
    /**
     * On the facing's own axis only the back face has an axle. Example: facing UP with roll false
     * gives true for DOWN, NORTH and SOUTH and false for the rest; with roll true, EAST and WEST
     * take the place of NORTH and SOUTH.
     */
    public static boolean isAxleHere(EnumFacing blockDir, boolean blockRoll, EnumFacing face) {
        if (face.func_176740_k() == blockDir.func_176740_k())
            return face != blockDir;
        switch (face.func_176740_k()) {
            case X:
                return blockRoll;
            case Y:
                return !blockRoll;
            case Z:
                return blockDir.func_176740_k() != EnumFacing.Axis.Y == blockRoll;
        }
        throw new IllegalStateException("Illegal axis " + face.func_176740_k() + " for face " + face);
    }
    
    public static boolean isAxleHere(IBlockState state, EnumFacing face) {
        return isAxleHere(state.func_177229_b(field_176387_N), state.func_177229_b(ROLL), face);
    }
    
    public BlockCuttingSaw(CuttingSawType type, Material material, SoundType soundType) {
        super(material);
        this.type = type;
        func_149711_c(2.0F);
        func_149672_a(soundType);
        func_149663_c(type.getBlockTranslationKey());
        // The default faces UP with every flag false; placement then replaces the facing and roll.
        func_180632_j(field_176227_L.func_177621_b()
                .func_177226_a(field_176387_N, EnumFacing.UP)
                .func_177226_a(ROLL, false)
                .func_177226_a(AXLES, false)
                .func_177226_a(ACTIVE, false));
    }
    
    @Override
    protected BlockStateContainer func_180661_e() {
        // All four properties must be registered here, or setting one of them on a state throws.
        return new BlockStateContainer(this, field_176387_N, ROLL, AXLES, ACTIVE);
    }
    
    @Override
    public int func_176201_c(IBlockState state) {
        // Packs the facing index, shifted left one bit, with ROLL in the lowest bit, so indexes 0
        // to 5 give values 0 to 11. Example: UP (index 1) with roll gives 1 << 1 | 1 = 3.
        return state.func_177229_b(field_176387_N).func_176745_a() << 1 | (state.func_177229_b(ROLL) ? 1 : 0);
    }
    
    @Override
    public IBlockState func_176203_a(int meta) {
        // The reverse of the packing: 3 >>> 1 = 1 gives UP, and 3 & 1 gives roll true. AXLES and
        // ACTIVE stay at their default false.
        return func_176223_P()
                .func_177226_a(field_176387_N, EnumFacing.func_82600_a(meta >>> 1))
                .func_177226_a(ROLL, (meta & 1) != 0);
    }
    
    @Override
    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        // When power is required, axles are shown and ACTIVE follows isActive, which is false if
        // the tile entity is missing or of another type. Otherwise axles are hidden and the saw
        // always shows as active.
        if (SerrConfig.powerRequired > 0) {
            TileEntity te = world.func_175625_s(pos);
            return state
                    .func_177226_a(AXLES, true)
                    .func_177226_a(ACTIVE, te instanceof TileEntityCuttingSaw && ((TileEntityCuttingSaw) te).isActive());
        } else
            return state.func_177226_a(AXLES, false).func_177226_a(ACTIVE, true);
    }
    
    @Override
    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        // The saw points the way of the clicked face. On a vertical face, roll is set when the
        // placer faces along X. Example: placing on top of a block while facing east gives UP with
        // roll true, so the axles are on the EAST and WEST faces.
        if (facing.func_176740_k() == EnumFacing.Axis.Y) {
            return func_176223_P()
                    .func_177226_a(field_176387_N, facing)
                    .func_177226_a(ROLL, placer.func_174811_aO().func_176740_k() == EnumFacing.Axis.X);
        } else {
            // The direction worked out from the placer can be vertical, so roll is set only when
            // that axis is horizontal and crosses the facing. Example: NORTH with a placer axis of
            // X gives roll true, with axles on EAST and WEST.
            EnumFacing.Axis placerAxis = EnumFacing.func_190914_a(pos, placer).func_176740_k();
            return func_176223_P()
                    .func_177226_a(field_176387_N, facing)
                    .func_177226_a(ROLL, placerAxis != EnumFacing.Axis.Y && placerAxis != facing.func_176740_k());
        }
    }
    
    @Override
    public void func_176213_c(World world, BlockPos pos, IBlockState state) {
        // Schedules the first tick so that checkPower runs soon after placement.
        world.func_180497_b(pos, this, func_149738_a(world), 5);
    }
    
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return type.createTileEntity();
    }
    
    
    /**
     * axis is the clicked face. On the facing's axis only ROLL flips, which swaps the two axle
     * axes. Otherwise the facing turns a quarter turn about the clicked axis.
     */
    public boolean rotateBlock(World world, BlockPos pos, EnumFacing axis) {
        TileEntity te = world.func_175625_s(pos);
        IBlockState state = world.func_180495_p(pos);
        EnumFacing facing = state.func_177229_b(field_176387_N);
        if (facing.func_176740_k() == axis.func_176740_k()) {
            world.func_175656_a(pos, state.func_177226_a(ROLL, !state.func_177229_b(ROLL)));
        } else {
            switch (axis) {
                // Cycles UP, SOUTH, DOWN, NORTH, the reverse of the EAST case below.
                case WEST:
                    switch (facing) {
                        case UP:
                            world.func_175656_a(pos, state.func_177226_a(field_176387_N, EnumFacing.SOUTH));
                            break;
                        case SOUTH:
                            world.func_175656_a(pos, state.func_177226_a(field_176387_N, EnumFacing.DOWN));
                            break;
                        case DOWN:
                            world.func_175656_a(pos, state.func_177226_a(field_176387_N, EnumFacing.NORTH));
                            break;
                        case NORTH:
                            world.func_175656_a(pos, state.func_177226_a(field_176387_N, EnumFacing.UP));
                            break;
                    }
                    break;
                // Only horizontal facings reach UP and DOWN, because a vertical facing shares
                // their axis. UP turns the facing clockwise seen from above and DOWN turns it the
                // other way.
                case UP:
                    world.func_175656_a(pos, state.func_177226_a(field_176387_N, facing.func_176746_e()));
                    break;
                case EAST:
                    world.func_175656_a(pos, state.func_177226_a(field_176387_N, facing.func_176732_a(EnumFacing.Axis.X)));
                    break;
                case DOWN:
                    world.func_175656_a(pos, state.func_177226_a(field_176387_N, facing.func_176735_f()));
                    break;
                // A turn about Z moves axles between the X and Y axes, so ROLL is flipped to keep
                // them turning with the block. Example: UP with roll true (axles east and west)
                // becomes EAST with roll false, so the axles move to the up and down faces.
                case SOUTH:
                    world.func_175656_a(pos, state
                            .func_177226_a(field_176387_N, facing.func_176732_a(EnumFacing.Axis.Z))
                            .func_177226_a(ROLL, !state.func_177229_b(ROLL)));
                    break;
                // The reverse of the SOUTH cycle, with the same ROLL flip.
                case NORTH:
                    switch (facing) {
                        case UP:
                            world.func_175656_a(pos, state
                                    .func_177226_a(field_176387_N, EnumFacing.WEST)
                                    .func_177226_a(ROLL, !state.func_177229_b(ROLL)));
                            break;
                        case DOWN:
                            world.func_175656_a(pos, state
                                    .func_177226_a(field_176387_N, EnumFacing.EAST)
                                    .func_177226_a(ROLL, !state.func_177229_b(ROLL)));
                            break;
                        case WEST:
                            world.func_175656_a(pos, state
                                    .func_177226_a(field_176387_N, EnumFacing.DOWN)
                                    .func_177226_a(ROLL, !state.func_177229_b(ROLL)));
                            break;
                        case EAST:
                            world.func_175656_a(pos, state
                                    .func_177226_a(field_176387_N, EnumFacing.UP)
                                    .func_177226_a(ROLL, !state.func_177229_b(ROLL)));
                            break;
                    }
                    break;
            }
        }
        // The tile entity fetched before the state change is validated and put back. A tick two
        // ticks later then reruns checkPower for the new axle faces.
        if (te != null) {
            te.func_145829_t();
            world.func_175690_a(pos, te);
            world.func_180497_b(pos, this, 2, 5);
        }
        return true;
    }
    
    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // The client returns true without acting, and the server does the rotation or GUI work.
        if (world.field_72995_K)
            return true;
        // Rotation needs rotateWithHand on, both hands empty and sneaking. Otherwise the GUI opens.
        if (SerrConfig.rotateWithHand && player.func_184614_ca().func_190926_b() && player.func_184592_cb().func_190926_b() && player.func_70093_af()) {
            // Rotate the block if the player has nothing in either hand while sneaking
            world.func_184133_a(null, pos, getSoundType(state, world, pos, player).func_185841_e(),
                    SoundCategory.BLOCKS, 1.0F, world.field_73012_v.nextFloat() * 0.1f + 0.9f);
            // facing is the face the player clicked, so that face sets the rotation axis.
            rotateBlock(world, pos, facing);
        } else {
            // Open GUI
            player.openGui(Serrated.INSTANCE, SerrGuiHandler.CUTTING_SAW, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
        return true;
    }
    
    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos from) {
        // Trigger block update checks
        world.func_180497_b(pos, this, func_149738_a(world), 5);
        // Check if block update is coming from face we are facing
        if (!from.equals(pos.func_177972_a(state.func_177229_b(field_176387_N)))) return;
        // Trigger block cutting
        TileEntity te = world.func_175625_s(pos);
        if (te instanceof TileEntityCuttingSaw) {
            ((TileEntityCuttingSaw) te).tryStartBlockCrafting();
        }
    }
    
    @Override
    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
        // Runs only on the server. Items always go to crafting; living entities, players included,
        // are hurt only when contactDamage is positive.
        if (world.field_72995_K) return;
        TileEntity te = world.func_175625_s(pos);
        if (te instanceof TileEntityCuttingSaw) {
            if (entity instanceof EntityItem) {
                ((TileEntityCuttingSaw) te).tryStartItemCrafting((EntityItem) entity);
            } else if (SerrConfig.contactDamage > 0 && entity instanceof EntityLivingBase) {
                ((TileEntityCuttingSaw) te).tryDamageEntity((EntityLivingBase) entity);
            }
        }
    }
    
    @Override
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
        // Scheduled tick which updates the mechanical transfer
        TileEntity te = world.func_175625_s(pos);
        // Ticks are scheduled on placement, on each neighbor change and after rotation.
        if (te instanceof TileEntityCuttingSaw) {
            ((TileEntityCuttingSaw) te).checkPower();
        }
    }
    
    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        // Clean up
        TileEntity te = world.func_175625_s(pos);
        // onBreak runs before super, while the tile entity can still be looked up at this
        // position.
        if (te instanceof TileEntityCuttingSaw) {
            ((TileEntityCuttingSaw) te).onBreak();
        }
        super.func_180663_b(world, pos, state);
    }
    
    @Optional.Method(modid = "betterwithmods")
    @Override
    public void overpower(World world, BlockPos pos) {
        // Plays a sound with pitch 0.45 to 0.55, then replaces the block with air.
        world.func_184133_a(null, pos, SoundEvents.field_187539_bB, SoundCategory.BLOCKS, 0.3F, 0.45F + 0.1F * world.field_73012_v.nextFloat());
        world.func_175698_g(pos);
    }
    
    /**
     * Each box covers three quarters of the cell and leaves the quarter on the facing side open.
     * Corners may be given in either order; for example, BB_DOWN spans y from 0.25 to 1.
     */
    private static final AxisAlignedBB BB_UP = new AxisAlignedBB(0, 0, 0, 1, 0.75, 1);
    private static final AxisAlignedBB BB_DOWN = new AxisAlignedBB(0, 1, 0, 1, 0.25, 1);
    private static final AxisAlignedBB BB_NORTH = new AxisAlignedBB(0, 0, 1, 1, 1, 0.25);
    private static final AxisAlignedBB BB_EAST = new AxisAlignedBB(0, 0, 0, 0.75, 1, 1);
    private static final AxisAlignedBB BB_SOUTH = new AxisAlignedBB(0, 0, 0, 1, 1, 0.75);
    private static final AxisAlignedBB BB_WEST = new AxisAlignedBB(1, 0, 0, 0.25, 1, 1);
    
    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        switch (state.func_177229_b(field_176387_N)) {
            case EAST:
                return BB_EAST;
            case WEST:
                return BB_WEST;
            case SOUTH:
                return BB_SOUTH;
            case NORTH:
                return BB_NORTH;
            case DOWN:
                return BB_DOWN;
            case UP:
                return BB_UP;
        }
        throw new IllegalStateException(state.func_177229_b(field_176387_N).toString());
    }
    
    @Override
    public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
        // Only the back face, opposite the facing, reports a solid shape for attachment.
        return face == state.func_177229_b(field_176387_N).func_176734_d() ? BlockFaceShape.SOLID : BlockFaceShape.UNDEFINED;
    }
    
    @Override
    public boolean func_185481_k(IBlockState state) {
        // The top counts as solid only when the saw faces down, so that its back is up.
        return state.func_177229_b(field_176387_N) == EnumFacing.DOWN;
    }
    
    @Override
    public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        // Every side except the front is treated as solid.
        return side != state.func_177229_b(field_176387_N);
    }
    
    /**
     * The block fills only part of the cell, so it is neither opaque nor a full cube.
     */
    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }
    
    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }
    
    @Override
    public BlockRenderLayer func_180664_k() {
        // The cutout layer lets the textures use fully transparent pixels.
        return BlockRenderLayer.CUTOUT;
    }
    
    @Override
    public void func_190948_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flags) {
        // Add tooltips
        if (SerrConfig.rotateWithHand) {
            // The hint is shown only when sneaking empty-handed use can rotate the block.
            tooltip.add(I18n.func_135052_a("tooltip.serrated.rotate_with_hand"));
        }
    }
}
