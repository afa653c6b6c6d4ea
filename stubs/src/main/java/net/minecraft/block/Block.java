// Stand-in for Minecraft's Block (host stand-in, not the game's code): the base behaviour that
// the world calls and that a block overrides.
package net.minecraft.block;

import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {
    private static final AxisAlignedBB FULL_BLOCK = new AxisAlignedBB(0, 0, 0, 1, 1, 1);

    /** blockState */
    protected final BlockStateContainer field_176227_L;
    private IBlockState defaultState;
    private SoundType soundType = SoundType.field_185851_d;
    private String translationKey = "null";
    private CreativeTabs creativeTab;
    private float hardness;

    /**
     * The material is dropped in this stub, unlike Minecraft's Block, which keeps it for
     * getMaterial.
     */
    public Block(Material material) {
        this.field_176227_L = func_180661_e();
        this.defaultState = field_176227_L.func_177621_b();
    }

    /** setHardness */
    public Block func_149711_c(float hardness) {
        // Only hardness is stored here; Minecraft's setHardness also raises blast resistance to at
        // least five times the hardness.
        this.hardness = hardness;
        return this;
    }

    /** setSoundType */
    public Block func_149672_a(SoundType soundType) {
        this.soundType = soundType;
        return this;
    }

    /** setTranslationKey */
    public Block func_149663_c(String key) {
        this.translationKey = key;
        return this;
    }

    /** getTranslationKey */
    public String func_149739_a() {
        return "tile." + translationKey;
    }

    /** setCreativeTab */
    public Block func_149647_a(CreativeTabs tab) {
        this.creativeTab = tab;
        return this;
    }

    /** setDefaultState */
    protected final void func_180632_j(IBlockState state) {
        this.defaultState = state;
    }

    /** getDefaultState */
    public final IBlockState func_176223_P() {
        return defaultState;
    }

    /** createBlockState: a block without properties. */
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this);
    }

    /** getMetaFromState */
    public int func_176201_c(IBlockState state) {
        // Always 0 in this stub, while Minecraft's Block throws IllegalArgumentException for a
        // state with any properties.
        return 0;
    }

    /** getStateFromMeta */
    public IBlockState func_176203_a(int meta) {
        return func_176223_P();
    }

    /** getActualState */
    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state;
    }

    /** getStateForPlacement */
    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        return func_176203_a(meta);
    }

    /** onBlockAdded */
    public void func_176213_c(World world, BlockPos pos, IBlockState state) {
    }

    /** tickRate */
    public int func_149738_a(World world) {
        return 10;
    }

    /** onBlockActivated */
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** neighborChanged */
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos from) {
    }

    /** onEntityCollision */
    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
    }

    /** updateTick */
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
    }

    /** breakBlock: removes the tile entity. */
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        // Removes the tile entity every time, whereas Forge's Block removes it only if
        // hasTileEntity is true and the block isn't a BlockContainer.
        world.func_175713_t(pos);
    }

    /** getBoundingBox */
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return FULL_BLOCK;
    }

    /** getBlockFaceShape */
    public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
        return BlockFaceShape.SOLID;
    }

    /** isTopSolid */
    public boolean func_185481_k(IBlockState state) {
        return true;
    }

    /** isOpaqueCube */
    public boolean func_149662_c(IBlockState state) {
        return true;
    }

    /** isFullCube */
    public boolean func_149686_d(IBlockState state) {
        return true;
    }

    /** getRenderLayer */
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.SOLID;
    }

    /** addInformation */
    public void func_190948_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flags) {
    }

    /** getStateId: the block's registry id with the meta above it. */
    public static int func_176210_f(IBlockState state) {
        Block block = state.func_177230_c();
        return ForgeRegistries.BLOCKS.getId(block) | block.func_176201_c(state) << 12;
    }

    public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        return func_193383_a(world, state, pos, side) == BlockFaceShape.SOLID;
    }

    public boolean rotateBlock(World world, BlockPos pos, EnumFacing axis) {
        // Always false here, unlike Forge's Block, which turns a facing property of the state and
        // returns true.
        return false;
    }

    public SoundType getSoundType(IBlockState state, World world, BlockPos pos, Entity entity) {
        return soundType;
    }
}
