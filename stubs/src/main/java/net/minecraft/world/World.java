// Stand-in for Minecraft's World (host stand-in, not the game's code): block states (air where
// none is set), tile entities, entities, scheduled block ticks, a clock and a record of played sounds.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;

public abstract class World implements IBlockAccess {
    /** isRemote: true on the client's world. */
    public final boolean field_72995_K;
    /** rand */
    public final Random field_73012_v = new Random();
    /** provider */
    public final WorldProvider field_73011_w = new WorldProvider(0);

    private final Map<BlockPos, IBlockState> states = new HashMap<>();
    private final Map<BlockPos, TileEntity> tiles = new LinkedHashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    private final List<ScheduledTick> pendingTicks = new ArrayList<>();
    /** Every sound played, in order. */
    public final List<PlayedSound> sounds = new ArrayList<>();
    private long time;

    protected World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        return tiles.get(pos);
    }

    /**
     * setBlockState: a changed block breaks the old one (on a server) and drops its tile entity;
     * a tile entity provider gets a new one; on a server the new block is added and the six
     * neighbours are told.
     */
    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        IBlockState old = func_180495_p(pos);
        if (old == state) return false;
        Block block = state.func_177230_c();
        boolean changed = old.func_177230_c() != block;
        if (changed) {
            if (!field_72995_K) old.func_177230_c().func_180663_b(this, pos, old);
            func_175713_t(pos);
        }
        if (block == Blocks.field_150350_a) states.remove(pos);
        else states.put(pos, state);
        if (block instanceof ITileEntityProvider && !tiles.containsKey(pos)) {
            TileEntity te = ((ITileEntityProvider) block).func_149915_a(this, block.func_176201_c(state));
            if (te != null) func_175690_a(pos, te);
        }
        if (!field_72995_K) {
            if (changed) block.func_176213_c(this, pos, state);
            for (EnumFacing facing : EnumFacing.values()) {
                BlockPos next = pos.func_177972_a(facing);
                IBlockState nextState = func_180495_p(next);
                nextState.func_177230_c().func_189540_a(nextState, this, next, block, pos);
            }
        }
        return true;
    }

    /** setBlockToAir */
    public boolean func_175698_g(BlockPos pos) {
        return func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
    }

    /** isAirBlock */
    public boolean func_175623_d(BlockPos pos) {
        return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
    }

    /** setTileEntity */
    public void func_175690_a(BlockPos pos, TileEntity te) {
        TileEntity old = tiles.get(pos);
        if (old != null && old != te) old.func_145843_s();
        te.func_145834_a(this);
        te.func_174878_a(pos);
        te.func_145829_t();
        tiles.put(pos, te);
    }

    /** removeTileEntity: removed and invalidated. */
    public void func_175713_t(BlockPos pos) {
        TileEntity te = tiles.remove(pos);
        if (te != null) te.func_145843_s();
    }

    /** updateBlockTick: the block's updateTick after the delay, once for each block and position. */
    public void func_180497_b(BlockPos pos, Block block, int delay, int priority) {
        if (!func_184145_b(pos, block)) pendingTicks.add(new ScheduledTick(pos, block, time + delay, priority));
    }

    /** isBlockTickPending */
    public boolean func_184145_b(BlockPos pos, Block block) {
        for (ScheduledTick tick : pendingTicks) if (tick.pos.equals(pos) && tick.block == block) return true;
        return false;
    }

    /** spawnEntity */
    public boolean func_72838_d(Entity entity) {
        entity.field_70170_p = this;
        entities.add(entity);
        return true;
    }

    /** playSound */
    public void func_184133_a(EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        sounds.add(new PlayedSound(pos, sound));
    }

    /** spawnParticle: nothing is drawn. */
    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz, int... args) {
    }

    /** markBlockRangeForRenderUpdate: nothing is drawn. */
    public void func_175704_b(BlockPos from, BlockPos to) {
    }

    /** getTotalWorldTime */
    public long func_82737_E() {
        return time;
    }

    /**
     * One tick: the clock, due block ticks, ticking tile entities, then each entity touching the
     * block whose space it is in.
     */
    public void tick() {
        time++;
        List<ScheduledTick> due = new ArrayList<>();
        for (ScheduledTick tick : pendingTicks) if (tick.time <= time) due.add(tick);
        pendingTicks.removeAll(due);
        due.sort(Comparator.comparingLong((ScheduledTick tick) -> tick.time).thenComparingInt(tick -> tick.priority));
        for (ScheduledTick tick : due) {
            IBlockState state = func_180495_p(tick.pos);
            if (state.func_177230_c() == tick.block) tick.block.func_180650_b(this, tick.pos, state, field_73012_v);
        }
        for (TileEntity te : new ArrayList<>(tiles.values()))
            if (te instanceof ITickable && !te.func_145837_r()) ((ITickable) te).func_73660_a();
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.func_70089_S()) continue;
            BlockPos pos = new BlockPos(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
            IBlockState state = func_180495_p(pos);
            state.func_177230_c().func_180634_a(this, pos, state, entity);
        }
        entities.removeIf(entity -> !entity.func_70089_S());
    }

    private static class ScheduledTick {
        final BlockPos pos;
        final Block block;
        final long time;
        final int priority;

        ScheduledTick(BlockPos pos, Block block, long time, int priority) {
            this.pos = pos;
            this.block = block;
            this.time = time;
            this.priority = priority;
        }
    }

    public static class PlayedSound {
        public final BlockPos pos;
        public final SoundEvent sound;

        PlayedSound(BlockPos pos, SoundEvent sound) {
            this.pos = pos;
            this.sound = sound;
        }
    }
}
