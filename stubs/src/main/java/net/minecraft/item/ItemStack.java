// Stand-in for Minecraft's ItemStack (host stand-in, not the game's code).
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class ItemStack {
    /** EMPTY */
    public static final ItemStack field_190927_a = new ItemStack(Item.AIR, 0);

    private final Item item;
    private int count;
    private final int meta;

    public ItemStack(Block block) {
        this(Item.func_150898_a(block), 1);
    }

    public ItemStack(Block block, int count) {
        this(Item.func_150898_a(block), count);
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this(item, count, 0);
    }

    public ItemStack(Item item, int count, int meta) {
        this.item = item;
        this.count = count;
        this.meta = meta;
    }

    /** Reads what serializeNBT wrote; an unknown item gives an empty stack. */
    public ItemStack(NBTTagCompound tag) {
        Item found = ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.func_74779_i("id")));
        this.item = found != null ? found : Item.AIR;
        this.count = tag.func_74762_e("Count");
        this.meta = tag.func_74762_e("Damage");
    }

    public NBTTagCompound serializeNBT() {
        NBTTagCompound tag = new NBTTagCompound();
        ResourceLocation name = item.getRegistryName();
        tag.func_74778_a("id", name != null ? name.toString() : "minecraft:air");
        tag.func_74768_a("Count", count);
        tag.func_74768_a("Damage", meta);
        return tag;
    }

    /** isEmpty */
    public boolean func_190926_b() {
        return this == field_190927_a || item == Item.AIR || count <= 0;
    }

    /** getCount */
    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    /** setCount */
    public void func_190920_e(int count) {
        this.count = count;
    }

    /** grow */
    public void func_190917_f(int amount) {
        this.count += amount;
    }

    /** shrink */
    public void func_190918_g(int amount) {
        this.count -= amount;
    }

    /** getMaxStackSize */
    public int func_77976_d() {
        // Always 64 in this stub, unlike the game, where the item sets the limit, such as 1 for a
        // tool.
        return 64;
    }

    /** copy */
    public ItemStack func_77946_l() {
        return func_190926_b() ? field_190927_a : new ItemStack(item, count, meta);
    }

    /** splitStack: takes up to n off this stack. */
    public ItemStack func_77979_a(int amount) {
        int taken = Math.min(amount, func_190916_E());
        ItemStack split = new ItemStack(item, taken, meta);
        func_190918_g(taken);
        return split;
    }

    /** getItem */
    public Item func_77973_b() {
        return func_190926_b() ? Item.AIR : item;
    }

    /** getMetadata */
    public int func_77960_j() {
        return meta;
    }

    /** getDisplayName */
    public String func_82833_r() {
        return func_77973_b().func_77653_i(this);
    }

    /** areItemsEqual: same item and metadata. */
    public static boolean func_179545_c(ItemStack a, ItemStack b) {
        // Two distinct empty stacks of metadata 0 count as equal here, unlike the game, which
        // gives false when either stack is empty and they are not the same object.
        return a.func_77973_b() == b.func_77973_b() && a.meta == b.meta;
    }

    /** areItemStacksEqual: same item, metadata and count. */
    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        return a.func_190926_b() && b.func_190926_b() || func_179545_c(a, b) && a.func_190916_E() == b.func_190916_E();
    }

    @Override
    public String toString() {
        return func_190916_E() + "x" + func_77973_b().getRegistryName() + (meta != 0 ? "@" + meta : "");
    }
}
