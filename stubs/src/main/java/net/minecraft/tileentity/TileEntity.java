// Stand-in for Minecraft's TileEntity with Forge's additions (host stand-in, not the game's code).
package net.minecraft.tileentity;

import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.common.registry.GameRegistry;

public abstract class TileEntity {
    /** world */
    protected World field_145850_b;
    /** pos */
    protected BlockPos field_174879_c = new BlockPos(0, 0, 0);
    private boolean invalid;

    /** getWorld */
    public World func_145831_w() {
        return field_145850_b;
    }

    /** setWorld */
    public void func_145834_a(World world) {
        this.field_145850_b = world;
    }

    /** getPos */
    public BlockPos func_174877_v() {
        return field_174879_c;
    }

    /** setPos */
    public void func_174878_a(BlockPos pos) {
        this.field_174879_c = pos;
    }

    /** getBlockType */
    public Block func_145838_q() {
        return field_145850_b.func_180495_p(field_174879_c).func_177230_c();
    }

    /** markDirty */
    public void func_70296_d() {
    }

    /** isInvalid: true once removed. */
    public boolean func_145837_r() {
        return invalid;
    }

    /** validate */
    public void func_145829_t() {
        invalid = false;
    }

    /** invalidate */
    public void func_145843_s() {
        invalid = true;
    }

    /** readFromNBT */
    public void func_145839_a(NBTTagCompound compound) {
        // Only the position is read here; Forge's version also reads ForgeData and attached
        // capability data.
        field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
    }

    /** writeToNBT: the registered id and the position. */
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        // An unregistered class just gets no id here; Minecraft's writeToNBT throws instead.
        for (Map.Entry<ResourceLocation, Class<? extends TileEntity>> e : GameRegistry.TILE_ENTITIES.entrySet())
            if (e.getValue() == getClass()) compound.func_74778_a("id", e.getKey().toString());
        compound.func_74768_a("x", field_174879_c.func_177958_n());
        compound.func_74768_a("y", field_174879_c.func_177956_o());
        compound.func_74768_a("z", field_174879_c.func_177952_p());
        return compound;
    }

    /** getUpdateTag */
    public NBTTagCompound func_189517_E_() {
        return func_189515_b(new NBTTagCompound());
    }

    /** getUpdatePacket: none by default. */
    public SPacketUpdateTileEntity func_189518_D_() {
        return null;
    }

    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
    }

    public void handleUpdateTag(NBTTagCompound tag) {
        func_145839_a(tag);
    }

    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        // Always false here; Forge's version answers true for capabilities attached to this tile
        // entity.
        return false;
    }

    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        return null;
    }
}
