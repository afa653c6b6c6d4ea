/*
 * Runs a mechanically powered cutting block that hurts living entities touching its blade and, in
 * immersive mode, cuts either the block it faces or one item from a dropped item entity, one job
 * at a time. Power arrives through the compat mechanical handler, and isActive compares it against
 * the configured requirement. Each tick, while active, the current job is advanced on the side
 * where field_72995_K is false and only shows particles on the other side. A finished job drops or
 * places its outputs and the saw then looks for a new block job at once. Changes to power and to
 * the job set dirty flags, and the tick turns each flag into one sync packet for tracking clients.
 * GUI focus and output choices are versioned through uiStateClock, and all of this state is saved
 * to NBT and restored from it.
 */
package st.evening.mc.rotnsaws.feature.saw;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.function.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fluids.IFluidBlock;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.items.ItemHandlerHelper;

import org.jspecify.annotations.Nullable;

import st.evening.mc.rotnsaws.SerrConfig;
import st.evening.mc.rotnsaws.Serrated;
import st.evening.mc.rotnsaws.compat.bwm.BwmMechanicalHandler;
import st.evening.mc.rotnsaws.compat.bwm.SerrBwmCompat;
import st.evening.mc.rotnsaws.network.SPacketSyncSawPower;
import st.evening.mc.rotnsaws.network.SPacketSyncSawRecipe;
import st.evening.mc.rotnsaws.util.MachineSound;

@SuppressWarnings("deprecation")
public abstract class TileEntityCuttingSaw extends TileEntity implements ITickable, BwmMechanicalHandler.Host
{
	/**
	 * Entity data key set on item entities the saw has dropped, or on ones that matched no recipe,
	 * so tryStartItemCrafting ignores them and never re-cuts its own output or rescans a rejected
	 * stack.
	 */
	private static final String TAG_NO_SAW = "rotn$noSaw";

	/**
	 * Outcome of one work step: DONE leads to finishRecipe, FAIL drops the job with no output, and
	 * NOT_DONE keeps it running.
	 */
	private enum WorkResult
	{
		NOT_DONE, DONE, FAIL
	}

	private final CuttingSawType type;
	private final BwmMechanicalHandler bwmMech = SerrBwmCompat.newMechanicalHandler(this);
	/**
	 * Recipe id to chosen output index. The constructor sets its default to 0, so a recipe with no
	 * entry uses its first output, and a sync can store -1 for an index out of range.
	 */
	private final Object2IntMap<String> immersiveRecipeConfig = new Object2IntOpenHashMap<>();

	/**
	 * One-item copy picked in the GUI; it only drives the choice of immersiveRecipe, while
	 * crafting matches blocks and item entities directly.
	 */
	private ItemStack immersiveFocus = ItemStack.field_190927_a;
	@Nullable
	private CuttingSawRecipe immersiveRecipe = null;

	@Nullable
	private CraftingJob craftingJob = null;
	/**
	 * Both dirty flags start true so the first server tick sends power and job state to clients.
	 */
	private boolean powerSyncDirty = true;
	private boolean jobSyncDirty = true;
	/**
	 * Bumped whenever the selected recipe or an output choice changes; clients take it over
	 * through setUiStateFromSync.
	 */
	private int uiStateClock = 0;

	@Nullable
	private final MachineSound activeSound;
	@Nullable
	private final MachineSound workingSound;

	protected TileEntityCuttingSaw(CuttingSawType type)
	{
		this.type = type;
		this.immersiveRecipeConfig.defaultReturnValue(0);

		// Sounds exist only when enabled in config, otherwise null, which is why every use checks
		// for null first.
		this.activeSound = SerrConfig.activeSound ? Serrated.PROXY
				.newMachineSound(this, type.getActiveSound(), 0.75F) : null;
		this.workingSound = SerrConfig.workingSound ? Serrated.PROXY
				.newMachineSound(this, type.getWorkingSound(), 0.25F) : null;
	}

	public CuttingSawType getType()
	{
		return this.type;
	}

	@Override
	public World getBlockWorld()
	{
		return this.field_145850_b;
	}

	@Override
	public BlockPos getBlockPos()
	{
		return this.field_174879_c;
	}

	@Override
	public Block getBlock()
	{
		return this.func_145838_q();
	}

	@Override
	public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing)
	{
		// Claims the mechanical power capability on every face; canConnectPower is what limits
		// power to the axle faces.
		return capability == SerrBwmCompat.CAP_MECHANICAL_POWER || super.hasCapability(capability, facing);
	}

	@SuppressWarnings("unchecked")
	@Nullable
	@Override
	public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing)
	{
		if (capability == SerrBwmCompat.CAP_MECHANICAL_POWER)
			return (T) this.bwmMech;
		else
			return super.getCapability(capability, facing);
	}

	public ItemStack getImmersiveFocus()
	{
		return this.immersiveFocus;
	}

	@Nullable
	public CuttingSawRecipe getImmersiveRecipe()
	{
		return this.immersiveRecipe;
	}

	public int getImmersiveOutput(String recipeId)
	{
		return this.immersiveRecipeConfig.getInt(recipeId);
	}

	public ItemStack getImmersiveProcessingStack()
	{
		// Empty while there is no job or while the job is a block job.
		return this.craftingJob instanceof ItemJob
				? ((ItemJob) this.craftingJob).inputStack
				: ItemStack.field_190927_a;
	}

	public int getUiStateClock()
	{
		return this.uiStateClock;
	}

	public boolean isActive()
	{
		return this.bwmMech.getPower() >= SerrConfig.powerRequired;
	}

	public void setImmersiveFocusFromGui(ItemStack stack)
	{
		// The focus is stored on both sides, but recipe matching and marking only happen where
		// field_72995_K is false.
		this.immersiveFocus = stack.func_190926_b() ? ItemStack.field_190927_a : ItemHandlerHelper.copyStackWithSize(stack, 1);
		if (this.field_145850_b.field_72995_K)
			return;

		this.func_70296_d();
		this.updateRecipe();
	}

	public void setImmersiveOutputIndexFromGui(int outputIndex)
	{
		// Ignores the request when no recipe is selected or the index lies outside that recipe's
		// outputs.
		if (this.immersiveRecipe == null || outputIndex < 0 || outputIndex >= this.immersiveRecipe.getOutputs().size())
			return;

		// put returns the previous value, which is the default 0 for a missing id. Choosing 0 for
		// an unconfigured recipe therefore counts as no change. Example: empty map and index 1
		// gives back 0, which differs from 1, so the clock goes up and crafting is tried.
		if (this.immersiveRecipeConfig.put(this.immersiveRecipe.getId(), outputIndex) != outputIndex)
		{
			this.func_70296_d();
			this.uiStateClock++;
			// A new index may turn a null output into a real one, so a block job that could not
			// start before may start now.
			this.tryStartBlockCrafting();
		}
	}

	public void setPowerFromSync(int power)
	{
		// Block rendering is refreshed only when setPowerFromSync reports that the value changed.
		if (this.bwmMech.setPowerFromSync(power))
			this.field_145850_b.func_175704_b(this.field_174879_c, this.field_174879_c);
	}

	public void setRecipeStateFromSync(@Nullable NBTTagCompound tag)
	{
		// A null tag means the server has no job, so the client copy is cleared.
		this.craftingJob = tag != null ? CraftingJob.readFromNbt(this.type, tag) : null;
	}

	public void setUiStateFromSync(int stateClock, String recipeId, int outputIndex)
	{
		this.uiStateClock = stateClock;
		// The recipe is looked up again only when its id differs from the current one. An unknown
		// id clears the selection and leaves the config map untouched.
		if (this.immersiveRecipe == null || !this.immersiveRecipe.getId().equals(recipeId))
		{
			CuttingSawRecipe recipe = this.type.getRecipeById(recipeId);
			if (recipe == null)
			{
				this.immersiveRecipe = null;
				return;
			}

			this.immersiveRecipe = recipe;
		}

		// An index outside the recipe's outputs is stored as -1 instead of being rejected, so the
		// client mirrors the server's map entry exactly.
		this.immersiveRecipeConfig.put(this.immersiveRecipe.getId(),
				outputIndex >= 0 && outputIndex < this.immersiveRecipe.getOutputs().size() ? outputIndex : -1);
	}

	/**
	 * Keeps the current recipe while it still accepts the focus, otherwise takes the first
	 * matching recipe in getRecipes order. uiStateClock is bumped only when the selection actually
	 * changes.
	 */
	private void updateRecipe()
	{
		if (this.immersiveFocus.func_190926_b())
		{
			if (this.immersiveRecipe != null)
			{
				this.immersiveRecipe = null;
				this.uiStateClock++;
			}
			return;
		}

		if (this.immersiveRecipe == null || !this.immersiveRecipe.getInput().apply(this.immersiveFocus))
		{
			for (CuttingSawRecipe recipe : this.type.getRecipes())
			{
				if (recipe.getInput().apply(this.immersiveFocus))
				{
					this.immersiveRecipe = recipe;
					this.uiStateClock++;
					// A newly selected recipe may make the block the saw faces cuttable under its
					// current output choice, so a block job is tried; that scan looks at every
					// recipe, not just the selected one.
					this.tryStartBlockCrafting();
					return;
				}
			}

			if (this.immersiveRecipe != null)
			{
				this.immersiveRecipe = null;
				this.uiStateClock++;
			}
		}
	}

	@Override
	public boolean canConnectPower(EnumFacing from)
	{
		IBlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);
		// Power connects only on faces where the block state reports an axle, and only while the
		// block here is still a BlockCuttingSaw.
		return state.func_177230_c() instanceof BlockCuttingSaw && BlockCuttingSaw.isAxleHere(state, from);
	}

	@Override
	public int getMinimumInput()
	{
		return SerrConfig.powerRequired;
	}

	@Override
	public int getMaximumInput()
	{
		return SerrConfig.powerMaximum;
	}

	public void checkPower()
	{
		// Runs only when updatePower reports a change and field_72995_K is false. Gaining power
		// may let a block job start, and the new value must reach clients through the next tick's
		// power packet.
		if (this.bwmMech.updatePower() && !this.field_145850_b.field_72995_K)
		{
			this.tryStartBlockCrafting();
			this.func_70296_d();
			this.powerSyncDirty = true;
		}
	}

	public void tryDamageEntity(EntityLivingBase entity)
	{
		if (!this.isActive())
			return;

		// The chopping-block search checks at most three positions. It starts at the block the saw
		// faces and moves by func_177977_b after each position it passes.
		if (SerrBwmCompat.LOADED && SerrConfig.chopBonusDamage > 0)
		{
			IBlockState sawState = this.field_145850_b.func_180495_p(this.field_174879_c);
			if (!(sawState.func_177230_c() instanceof BlockCuttingSaw))
				return;
			BlockPos searchPos = this.field_174879_c.func_177972_a(sawState.func_177229_b(BlockCuttingSaw.field_176387_N));

			boolean shouldStain = true;
			for (int i = 0; i < 3; i++)
			{
				IBlockState state = this.field_145850_b.func_180495_p(searchPos);
				SerrBwmCompat.ChoppingBlockResult result = SerrBwmCompat.isChoppingBlock(state);
				if (result != SerrBwmCompat.ChoppingBlockResult.NO)
				{
					// A chopping block in range gives contact plus bonus damage with the damage
					// source variant built for it (true) instead of the plain one.
					if (entity.func_70097_a(SerrBwmCompat.getSawDamageSource(this.field_145850_b, true),
							(float) (SerrConfig.contactDamage + SerrConfig.chopBonusDamage)))
					{
						entity.field_70718_bc = 60;
						if (shouldStain && result == SerrBwmCompat.ChoppingBlockResult.CLEAN)
							SerrBwmCompat.stainChoppingBlock(this.field_145850_b, searchPos);
					}
					// Returns even when the hit is rejected, so an entity over a chopping block
					// never also takes the plain contact hit.
					return;
				}

				// A position where func_175623_d is true is simply passed. A fluid is passed too
				// but turns off staining, and any other block ends the search and falls through to
				// plain damage.
				if (!this.field_145850_b.func_175623_d(searchPos))
				{
					Block block = state.func_177230_c();
					if (block instanceof BlockLiquid || block instanceof IFluidBlock)
					{
						// fluid in between: keep searching, but don't stain
						shouldStain = false;
					}
					else
					{
						break;
					}
				}

				searchPos = searchPos.func_177977_b();
			}
		}

		// Plain contact damage is used when bonus damage is off, the compat layer is not loaded,
		// or the search found no chopping block.
		if (entity.func_70097_a(SerrBwmCompat.getSawDamageSource(this.field_145850_b, false),
				(float) SerrConfig.contactDamage))
			entity.field_70718_bc = 60;
	}

	public void tryStartBlockCrafting()
	{
		// Only one job may exist at a time, and block cutting needs immersive mode.
		if (this.craftingJob != null || !SerrConfig.immersiveMode)
			return;

		IBlockState sawState = this.field_145850_b.func_180495_p(this.field_174879_c);
		if (!(sawState.func_177230_c() instanceof BlockCuttingSaw))
			return;
		// The target is the neighbour of the saw in the direction of its facing property.
		IBlockState targetState = this.field_145850_b.func_180495_p(this.field_174879_c.func_177972_a(sawState.func_177229_b(BlockCuttingSaw.field_176387_N)));

		for (CuttingSawRecipe recipe : this.type.getRecipes())
		{
			Predicate<IBlockState> input = recipe.getInputBlock();
			if (input == null || !input.test(targetState))
				continue;

			int outputIndex = this.immersiveRecipeConfig.getInt(recipe.getId());
			CuttingSawRecipe.Output output = recipe.getOutput(outputIndex);
			// Stops at the first matching recipe even if its chosen output is null, instead of
			// falling back to a later recipe for the same block.
			if (output == null)
				return;

			this.craftingJob = new BlockJob(recipe, output, outputIndex);
			this.func_70296_d();
			this.jobSyncDirty = true;
			return;
		}
	}

	public void tryStartItemCrafting(EntityItem entity)
	{
		if (this.craftingJob != null || !SerrConfig.immersiveMode)
			return;

		NBTTagCompound data = entity.getEntityData();
		// Entities tagged here earlier are skipped, which covers both saw output and stacks that
		// matched no recipe.
		if (data.func_74764_b(TAG_NO_SAW))
			return;

		ItemStack entityStack = entity.func_92059_d();
		for (CuttingSawRecipe recipe : this.type.getRecipes())
		{
			// Block-only recipes cannot take item entities; the first other recipe whose input
			// accepts the stack wins.
			if (recipe.isBlockOnly() || !recipe.getInput().apply(entityStack))
				continue;

			int outputIndex = this.immersiveRecipeConfig.getInt(recipe.getId());
			CuttingSawRecipe.Output output = recipe.getOutput(outputIndex);
			if (output == null)
				return;

			// The stack split off here becomes the job's input. When the entity's remaining stack
			// is empty, the entity gets func_70106_y so no empty item entity stays behind.
			ItemStack inputStack = entityStack.func_77979_a(1);
			if (entityStack.func_190926_b())
				entity.func_70106_y();

			this.craftingJob = new ItemJob(recipe, output, outputIndex, inputStack);
			this.func_70296_d();
			this.jobSyncDirty = true;
			return;
		}

		// Reached only when no recipe accepted the stack, so this entity is not scanned again on
		// later calls.
		data.func_74757_a(TAG_NO_SAW, true);
	}

	@Override
	public void func_73660_a()
	{
		if (this.isActive())
		{
			if (this.craftingJob != null)
			{
				if (this.field_145850_b.field_72995_K)
				{
					this.craftingJob.playWorkEffect(this);
				}
				else
				{
					// Work runs only where field_72995_K is false; the other side just plays
					// effects from the job it got through sync.
					switch (this.craftingJob.work(this))
					{
						case DONE:
							if (SerrConfig.finishedSound)
								this.field_145850_b.func_184133_a(null, this.field_174879_c, this.type.getCutSound(), SoundCategory.BLOCKS, 0.75f, 0.93f + 0.14f * this.field_145850_b.field_73012_v.nextFloat());
							this.craftingJob.finishRecipe(this);
						// DONE has no break and falls through, so a finished job is cleared, the
						// next block job is tried and clients are resynced exactly as for a failed
						// one.
						case FAIL:
							// remove after calling the recipe finisher, which uses the job
							this.craftingJob = null;
							// Only block jobs restart by themselves here; an item job needs
							// another tryStartItemCrafting call.
							this.tryStartBlockCrafting();
							this.jobSyncDirty = true;
							break;
						case NOT_DONE:
							break;
					}

					// Marked every tick while a job runs, because progress changes on every
					// NOT_DONE step.
					this.func_70296_d();
				}

				// The working sound follows job presence and the active sound follows power, and
				// both stop once power drops below the requirement.
				if (this.workingSound != null)
					this.workingSound.setPlaying(true);
			}
			else
			{
				if (this.workingSound != null)
					this.workingSound.setPlaying(false);
			}

			if (this.activeSound != null)
				this.activeSound.setPlaying(true);
		}
		else if (this.activeSound != null)
		{
			this.activeSound.setPlaying(false);
		}

		// Dirty flags are flushed at most once per tick, so several changes within one tick send a
		// single packet of each kind.
		if (!this.field_145850_b.field_72995_K)
		{
			if (this.powerSyncDirty)
			{
				this.powerSyncDirty = false;
				this.sendToAllTracking(new SPacketSyncSawPower(this.field_174879_c, this.bwmMech.getPower()));
			}
			if (this.jobSyncDirty)
			{
				this.jobSyncDirty = false;
				if (this.craftingJob != null)
				{
					NBTTagCompound tag = new NBTTagCompound();
					this.craftingJob.writeToNbt(tag);
					this.sendToAllTracking(new SPacketSyncSawRecipe(this.field_174879_c, tag));
				}
				else
				{
					this.sendToAllTracking(new SPacketSyncSawRecipe(this.field_174879_c, null));
				}
			}
		}
	}

	private void dropOutputStack(ItemStack stack)
	{
		// The item starts at the block centre with a small random Gaussian velocity. If the block
		// is still a saw, it is moved 0.4 toward the facing and given an extra 0.1 speed that way,
		// so output leaves on the blade side.
		EntityItem entity = new EntityItem(this.field_145850_b,
				this.field_174879_c.func_177958_n() + 0.5,
				this.field_174879_c.func_177956_o() + 0.5,
				this.field_174879_c.func_177952_p() + 0.5);
		entity.field_70159_w = 0.05 * this.field_145850_b.field_73012_v.nextGaussian();
		entity.field_70181_x = 0.05 * this.field_145850_b.field_73012_v.nextGaussian();
		entity.field_70179_y = 0.05 * this.field_145850_b.field_73012_v.nextGaussian();

		IBlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);
		if (state.func_177230_c() instanceof BlockCuttingSaw)
		{
			switch (state.func_177229_b(BlockCuttingSaw.field_176387_N))
			{
				case UP:
					entity.field_70163_u += 0.4;
					entity.field_70181_x += 0.1;
					break;
				case DOWN:
					entity.field_70163_u -= 0.4;
					entity.field_70181_x -= 0.1;
					break;
				case NORTH:
					entity.field_70161_v -= 0.4;
					entity.field_70179_y -= 0.1;
					break;
				case EAST:
					entity.field_70165_t += 0.4;
					entity.field_70159_w += 0.1;
					break;
				case SOUTH:
					entity.field_70161_v += 0.4;
					entity.field_70179_y += 0.1;
					break;
				case WEST:
					entity.field_70165_t -= 0.4;
					entity.field_70159_w -= 0.1;
					break;
			}
		}

		entity.func_92058_a(stack);
		entity.func_174869_p();
		// The new entity is tagged so this saw or a neighbouring one never feeds it back into
		// tryStartItemCrafting.
		entity.getEntityData().func_74757_a(TAG_NO_SAW, true);
		this.field_145850_b.func_72838_d(entity);
	}

	public void onBreak()
	{
		// Only the side where field_72995_K is false lets the job react: an item job hands its
		// input back, a block job does nothing.
		if (!this.field_145850_b.field_72995_K && this.craftingJob != null)
			this.craftingJob.onBreak(this);

		if (this.activeSound != null)
			this.activeSound.setPlaying(false);
		if (this.workingSound != null)
			this.workingSound.setPlaying(false);
	}

	private void sendToAllTracking(IMessage message)
	{
		// Recipients are chosen from the saw's dimension and block coordinates.
		Serrated.PROXY.getNetwork().sendToAllTracking(message,
				new NetworkRegistry.TargetPoint(
						this.field_145850_b.field_73011_w.getDimension(),
						this.field_174879_c.func_177958_n(), this.field_174879_c.func_177956_o(), this.field_174879_c.func_177952_p(), 0));
	}

	@Nullable
	@Override
	public SPacketUpdateTileEntity func_189518_D_()
	{
		// The update packet carries the full tag from func_189517_E_, which is the same tag used
		// for saving, so a client gets power, config, focus, recipe and job at once.
		return new SPacketUpdateTileEntity(this.field_174879_c, -999, this.func_189517_E_());
	}

	@Override
	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt)
	{
		this.handleUpdateTag(pkt.func_148857_g());
	}

	@Override
	public NBTTagCompound func_189517_E_()
	{
		return this.func_189515_b(new NBTTagCompound());
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		this.bwmMech.writeToNbt(compound);

		// The config tag is written only when the map has entries.
		if (!this.immersiveRecipeConfig.isEmpty())
		{
			NBTTagCompound configTag = new NBTTagCompound();
			for (Object2IntMap.Entry<String> entry : this.immersiveRecipeConfig.object2IntEntrySet())
				configTag.func_74768_a(entry.getKey(), entry.getIntValue());
			compound.func_74782_a("config", configTag);
		}

		if (!this.immersiveFocus.func_190926_b())
			compound.func_74782_a("focus", this.immersiveFocus.serializeNBT());
		if (this.immersiveRecipe != null)
			compound.func_74778_a("recipe", this.immersiveRecipe.getId());

		if (this.craftingJob != null)
		{
			NBTTagCompound jobTag = new NBTTagCompound();
			this.craftingJob.writeToNbt(jobTag);
			compound.func_74782_a("job", jobTag);
		}

		return compound;
	}

	@Override
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		this.bwmMech.readFromNbt(compound);
		this.immersiveFocus = compound.func_150297_b("focus", Constants.NBT.TAG_COMPOUND)
				? new ItemStack(compound.func_74775_l("focus"))
				: ItemStack.field_190927_a;

		// Cleared before reading so entries missing from the tag do not linger from earlier state.
		this.immersiveRecipeConfig.clear();
		NBTTagCompound configTag = compound.func_74775_l("config");
		for (String recipeId : configTag.func_150296_c())
			this.immersiveRecipeConfig.put(recipeId, configTag.func_74762_e(recipeId));

		// A recipe is restored only when there is a focus and a string recipe id. An unknown id,
		// or a recipe that no longer accepts the focus, is logged and dropped.
		if (this.immersiveFocus.func_190926_b() || !compound.func_150297_b("recipe", Constants.NBT.TAG_STRING))
		{
			this.immersiveRecipe = null;
		}
		else
		{
			String recipeId = compound.func_74779_i("recipe");
			CuttingSawRecipe recipe = this.type.getRecipeById(recipeId);
			if (recipe == null)
			{
				Serrated.LOGGER.warn("Could not load unknown {} recipe: {}", this.type, recipeId);
				this.immersiveRecipe = null;
			}
			else if (!recipe.getInput().apply(this.immersiveFocus))
			{
				Serrated.LOGGER.warn("{} recipe {} does not apply to focus: {}", this.type,
						recipeId, this.immersiveFocus.func_77973_b().getRegistryName());
				this.immersiveRecipe = null;
			}
			else
			{
				this.immersiveRecipe = recipe;
			}
		}

		// readFromNbt can still give null for an unknown job type, recipe or output, which leaves
		// the saw idle.
		this.craftingJob = compound.func_150297_b("job", Constants.NBT.TAG_COMPOUND)
				? CraftingJob.readFromNbt(this.type, compound.func_74775_l("job"))
				: null;
	}

	/**
	 * Counts progress toward the output's duration and stores what is needed to rebuild a job.
	 * Subclasses add target checks, particles, outputs and break handling.
	 */
	private static abstract class CraftingJob
	{
		protected final CuttingSawRecipe recipe;
		protected final CuttingSawRecipe.Output output;
		private final int outputIndex;
		private int progress = 0;

		CraftingJob(CuttingSawRecipe recipe, CuttingSawRecipe.Output output, int outputIndex)
		{
			this.recipe = recipe;
			this.output = output;
			this.outputIndex = outputIndex;
		}

		WorkResult work(TileEntityCuttingSaw saw)
		{
			// Progress rises by one per call, and DONE comes on the call after it reaches the
			// duration. Example: duration 3 gives NOT_DONE on calls 1 to 3 (progress 1, 2, 3) and
			// DONE on call 4; duration 0 is DONE at once.
			if (this.progress >= this.output.getDuration())
				return WorkResult.DONE;

			this.progress += 1;
			return WorkResult.NOT_DONE;
		}

		abstract void playWorkEffect(TileEntityCuttingSaw saw);

		abstract void finishRecipe(TileEntityCuttingSaw saw);

		void onBreak(TileEntityCuttingSaw saw)
		{
			// no op
		}

		void writeToNbt(NBTTagCompound tag)
		{
			// Subclasses write "type" before calling this, and item jobs add "input" after it.
			tag.func_74778_a("recipe", this.recipe.getId());
			tag.func_74768_a("output", this.outputIndex);
			tag.func_74768_a("progress", this.progress);
		}

		@Nullable
		static CraftingJob readFromNbt(CuttingSawType type, NBTTagCompound tag)
		{
			CraftingJob job;
			// Type strings match the ones the subclasses write; anything else gives null. Progress
			// is restored only after a job was built.
			switch (tag.func_74779_i("type"))
			{
				case "block":
					job = BlockJob.readFromNbt(type, tag);
					break;
				case "item":
					job = ItemJob.readFromNbt(type, tag);
					break;
				default:
					return null;
			}
			if (job != null)
				job.progress = tag.func_74762_e("progress");
			return job;
		}
	}

	private static class BlockJob extends CraftingJob
	{
		BlockJob(CuttingSawRecipe recipe, CuttingSawRecipe.Output output, int outputIndex)
		{
			super(recipe, output, outputIndex);
		}

		@Override
		WorkResult work(TileEntityCuttingSaw saw)
		{
			// The target is checked again every tick. Once the faced block no longer matches, or
			// the saw block is gone, the job fails, its progress is lost and nothing is output.
			Predicate<IBlockState> input = this.recipe.getInputBlock();
			if (input == null)
				return WorkResult.FAIL;

			IBlockState state = saw.field_145850_b.func_180495_p(saw.field_174879_c);
			if (!(state.func_177230_c() instanceof BlockCuttingSaw))
				return WorkResult.FAIL;
			if (!input.test(saw.field_145850_b.func_180495_p(saw.field_174879_c.func_177972_a(state.func_177229_b(BlockCuttingSaw.field_176387_N)))))
				return WorkResult.FAIL;

			return super.work(saw);
		}

		@Override
		void playWorkEffect(TileEntityCuttingSaw saw)
		{
			Predicate<IBlockState> input = this.recipe.getInputBlock();
			if (input == null)
				return;

			IBlockState sawState = saw.field_145850_b.func_180495_p(saw.field_174879_c);
			if (!(sawState.func_177230_c() instanceof BlockCuttingSaw))
				return;
			IBlockState targetState = saw.field_145850_b.func_180495_p(saw.field_174879_c.func_177972_a(sawState.func_177229_b(BlockCuttingSaw.field_176387_N)));
			if (!input.test(targetState))
				return;

			// Block particles start on the face of the saw toward its facing, with zero speed
			// along that axis and random speed on the other two.
			switch (sawState.func_177229_b(BlockCuttingSaw.field_176387_N))
			{
				case UP:
					saw.field_145850_b.func_175688_a(EnumParticleTypes.BLOCK_CRACK,
							saw.field_174879_c.func_177958_n() + 0.5,
							saw.field_174879_c.func_177956_o() + 1.0,
							saw.field_174879_c.func_177952_p() + 0.5,
							0.1 * saw.field_145850_b.field_73012_v.nextGaussian(),
							0,
							0.1 * saw.field_145850_b.field_73012_v.nextGaussian(),
							Block.func_176210_f(targetState));
					break;
				case DOWN:
					saw.field_145850_b.func_175688_a(EnumParticleTypes.BLOCK_CRACK,
							saw.field_174879_c.func_177958_n() + 0.5,
							saw.field_174879_c.func_177956_o(),
							saw.field_174879_c.func_177952_p() + 0.5,
							0.1 * saw.field_145850_b.field_73012_v.nextGaussian(),
							0,
							0.1 * saw.field_145850_b.field_73012_v.nextGaussian(),
							Block.func_176210_f(targetState));
					break;
				case NORTH:
					saw.field_145850_b.func_175688_a(EnumParticleTypes.BLOCK_CRACK,
							saw.field_174879_c.func_177958_n() + 0.5,
							saw.field_174879_c.func_177956_o() + 0.5,
							saw.field_174879_c.func_177952_p(),
							0.1 * saw.field_145850_b.field_73012_v.nextGaussian(),
							0.1 * saw.field_145850_b.field_73012_v.nextGaussian(),
							0,
							Block.func_176210_f(targetState));
					break;
				case EAST:
					saw.field_145850_b.func_175688_a(EnumParticleTypes.BLOCK_CRACK,
							saw.field_174879_c.func_177958_n() + 1.0,
							saw.field_174879_c.func_177956_o() + 0.5,
							saw.field_174879_c.func_177952_p() + 0.5,
							0,
							0.1 * saw.field_145850_b.field_73012_v.nextGaussian(),
							0.1 * saw.field_145850_b.field_73012_v.nextGaussian(),
							Block.func_176210_f(targetState));
					break;
				case SOUTH:
					saw.field_145850_b.func_175688_a(EnumParticleTypes.BLOCK_CRACK,
							saw.field_174879_c.func_177958_n() + 0.5,
							saw.field_174879_c.func_177956_o() + 0.5,
							saw.field_174879_c.func_177952_p() + 1.0,
							0.1 * saw.field_145850_b.field_73012_v.nextGaussian(),
							0.1 * saw.field_145850_b.field_73012_v.nextGaussian(),
							0,
							Block.func_176210_f(targetState));
					break;
				case WEST:
					saw.field_145850_b.func_175688_a(EnumParticleTypes.BLOCK_CRACK,
							saw.field_174879_c.func_177958_n(),
							saw.field_174879_c.func_177956_o() + 0.5,
							saw.field_174879_c.func_177952_p() + 0.5,
							0,
							0.1 * saw.field_145850_b.field_73012_v.nextGaussian(),
							0.1 * saw.field_145850_b.field_73012_v.nextGaussian(),
							Block.func_176210_f(targetState));
					break;
			}
		}

		@Override
		void finishRecipe(TileEntityCuttingSaw saw)
		{
			IBlockState state = saw.field_145850_b.func_180495_p(saw.field_174879_c);
			if (!(state.func_177230_c() instanceof BlockCuttingSaw))
				return;

			// A block output replaces the target in place. Otherwise the target is removed and the
			// item output dropped, and extra stacks are dropped in both cases.
			if (this.output.getBlock() != null)
			{
				saw.field_145850_b.func_175656_a(saw.field_174879_c.func_177972_a(state.func_177229_b(BlockCuttingSaw.field_176387_N)), this.output.getBlock());
			}
			else
			{
				saw.field_145850_b.func_175698_g(saw.field_174879_c.func_177972_a(state.func_177229_b(BlockCuttingSaw.field_176387_N)));
				saw.dropOutputStack(this.output.getItem().func_77946_l());
			}

			for (ItemStack extraStack : this.output.getExtra())
				saw.dropOutputStack(extraStack.func_77946_l());
		}

		@Override
		void writeToNbt(NBTTagCompound tag)
		{
			tag.func_74778_a("type", "block");
			super.writeToNbt(tag);
		}

		@Nullable
		static BlockJob readFromNbt(CuttingSawType type, NBTTagCompound tag)
		{
			String recipeId = tag.func_74779_i("recipe");
			CuttingSawRecipe recipe = type.getRecipeById(recipeId);
			// Gives null for an unknown recipe, which is logged, or for an output index the recipe
			// does not have, which is not logged.
			if (recipe == null)
			{
				Serrated.LOGGER.warn("Block job could not load unknown {} recipe: {}", type, recipeId);
				return null;
			}

			int outputIndex = tag.func_74762_e("output");
			CuttingSawRecipe.Output output = recipe.getOutput(outputIndex);
			if (output == null)
				return null;

			return new BlockJob(recipe, output, outputIndex);
		}
	}

	private static class ItemJob extends CraftingJob
	{
		/**
		 * The single item taken from the entity, held until the job finishes, when it is used up,
		 * or until the saw breaks, when it is dropped back.
		 */
		private final ItemStack inputStack;

		public ItemJob(CuttingSawRecipe recipe, CuttingSawRecipe.Output output, int outputIndex, ItemStack inputStack)
		{
			super(recipe, output, outputIndex);
			this.inputStack = inputStack;
		}

		@Override
		void playWorkEffect(TileEntityCuttingSaw saw)
		{
			IBlockState state = saw.field_145850_b.func_180495_p(saw.field_174879_c);
			if (!(state.func_177230_c() instanceof BlockCuttingSaw))
				return;
			// Item particles sit 0.1 inside the face toward the facing and get random speed on all
			// three axes, using the input's item id and meta.
			switch (state.func_177229_b(BlockCuttingSaw.field_176387_N))
			{
				case UP:
					saw.field_145850_b.func_175688_a(EnumParticleTypes.ITEM_CRACK,
							saw.field_174879_c.func_177958_n() + 0.5,
							saw.field_174879_c.func_177956_o() + 0.9,
							saw.field_174879_c.func_177952_p() + 0.5,
							0.1 * saw.field_145850_b.field_73012_v.nextGaussian(),
							0.1 * saw.field_145850_b.field_73012_v.nextGaussian(),
							0.1 * saw.field_145850_b.field_73012_v.nextGaussian(),
							Item.func_150891_b(this.inputStack.func_77973_b()),
							this.inputStack.func_77960_j());
					break;
				case DOWN:
					saw.field_145850_b.func_175688_a(EnumParticleTypes.ITEM_CRACK,
							saw.field_174879_c.func_177958_n() + 0.5,
							saw.field_174879_c.func_177956_o() + 0.1,
							saw.field_174879_c.func_177952_p() + 0.5,
							0.1 * saw.field_145850_b.field_73012_v.nextGaussian(),
							0.1 * saw.field_145850_b.field_73012_v.nextGaussian(),
							0.1 * saw.field_145850_b.field_73012_v.nextGaussian(),
							Item.func_150891_b(this.inputStack.func_77973_b()),
							this.inputStack.func_77960_j());
					break;
				case NORTH:
					saw.field_145850_b.func_175688_a(EnumParticleTypes.ITEM_CRACK,
							saw.field_174879_c.func_177958_n() + 0.5,
							saw.field_174879_c.func_177956_o() + 0.5,
							saw.field_174879_c.func_177952_p() + 0.1,
							0.1 * saw.field_145850_b.field_73012_v.nextGaussian(),
							0.1 * saw.field_145850_b.field_73012_v.nextGaussian(),
							0.1 * saw.field_145850_b.field_73012_v.nextGaussian(),
							Item.func_150891_b(this.inputStack.func_77973_b()),
							this.inputStack.func_77960_j());
					break;
				case EAST:
					saw.field_145850_b.func_175688_a(EnumParticleTypes.ITEM_CRACK,
							saw.field_174879_c.func_177958_n() + 0.9,
							saw.field_174879_c.func_177956_o() + 0.5,
							saw.field_174879_c.func_177952_p() + 0.5,
							0.1 * saw.field_145850_b.field_73012_v.nextGaussian(),
							0.1 * saw.field_145850_b.field_73012_v.nextGaussian(),
							0.1 * saw.field_145850_b.field_73012_v.nextGaussian(),
							Item.func_150891_b(this.inputStack.func_77973_b()),
							this.inputStack.func_77960_j());
					break;
				case SOUTH:
					saw.field_145850_b.func_175688_a(EnumParticleTypes.ITEM_CRACK,
							saw.field_174879_c.func_177958_n() + 0.5,
							saw.field_174879_c.func_177956_o() + 0.5,
							saw.field_174879_c.func_177952_p() + 0.9,
							0.1 * saw.field_145850_b.field_73012_v.nextGaussian(),
							0.1 * saw.field_145850_b.field_73012_v.nextGaussian(),
							0.1 * saw.field_145850_b.field_73012_v.nextGaussian(),
							Item.func_150891_b(this.inputStack.func_77973_b()),
							this.inputStack.func_77960_j());
					break;
				case WEST:
					saw.field_145850_b.func_175688_a(EnumParticleTypes.ITEM_CRACK,
							saw.field_174879_c.func_177958_n() + 0.1,
							saw.field_174879_c.func_177956_o() + 0.5,
							saw.field_174879_c.func_177952_p() + 0.5,
							0.1 * saw.field_145850_b.field_73012_v.nextGaussian(),
							0.1 * saw.field_145850_b.field_73012_v.nextGaussian(),
							0.1 * saw.field_145850_b.field_73012_v.nextGaussian(),
							Item.func_150891_b(this.inputStack.func_77973_b()),
							this.inputStack.func_77960_j());
					break;
			}
		}

		@Override
		void finishRecipe(TileEntityCuttingSaw saw)
		{
			// The input is used up; the output and each extra stack are dropped through
			// dropOutputStack. Item jobs keep the base work, so they never fail part way.
			saw.dropOutputStack(this.output.getItem().func_77946_l());
			for (ItemStack extraStack : this.output.getExtra())
				saw.dropOutputStack(extraStack.func_77946_l());
		}

		@Override
		void onBreak(TileEntityCuttingSaw saw)
		{
			// Breaking the saw mid-job drops the held input at the saw's position, so the item is
			// not lost.
			InventoryHelper.func_180173_a(saw.field_145850_b, saw.field_174879_c.func_177958_n(), saw.field_174879_c.func_177956_o(), saw.field_174879_c.func_177952_p(), this.inputStack);
		}

		@Override
		void writeToNbt(NBTTagCompound tag)
		{
			tag.func_74778_a("type", "item");
			super.writeToNbt(tag);
			tag.func_74782_a("input", this.inputStack.serializeNBT());
		}

		@Nullable
		static ItemJob readFromNbt(CuttingSawType type, NBTTagCompound tag)
		{
			String recipeId = tag.func_74779_i("recipe");
			CuttingSawRecipe recipe = type.getRecipeById(recipeId);
			if (recipe == null)
			{
				Serrated.LOGGER.warn("Item job could not load unknown {} recipe: {}", type, recipeId);
				return null;
			}

			int outputIndex = tag.func_74762_e("output");
			CuttingSawRecipe.Output output = recipe.getOutput(outputIndex);
			if (output == null)
				return null;

			// The input stack is rebuilt from the saved "input" compound.
			return new ItemJob(recipe, output, outputIndex, new ItemStack(tag.func_74775_l("input")));
		}
	}

	/**
	 * Fixed-type subclass with a no-argument constructor that binds the saw type.
	 */
	public static class Saw extends TileEntityCuttingSaw
	{
		public Saw()
		{
			super(CuttingSawType.SAW);
		}
	}

	/**
	 * Same as Saw, but bound to the stonecutter type.
	 */
	public static class Stonecutter extends TileEntityCuttingSaw
	{
		public Stonecutter()
		{
			super(CuttingSawType.STONECUTTER);
		}
	}
}
