// The start: plays the game's part to load the mod as a client with its integrated server, with
// Better With Mods, JEI and CraftTweaker present, prints what the mod registered, then cuts once
// at a saw's workbench as a player would.
import crafttweaker.api.minecraft.CraftTweakerMC;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import st.evening.mc.rotnsaws.Serrated;
import st.evening.mc.rotnsaws.compat.crt.CrTCuttingSawOutputBuilder;
import st.evening.mc.rotnsaws.compat.crt.CrTCuttingSawRecipeBuilder;
import st.evening.mc.rotnsaws.init.SerrBlocks;

/**
 * Runs the mod once end to end from main, with no test framework, and prints each registry and the
 * player's inventory so the results can be read on the console.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        // Loads the mod on the client side with three other mod ids present; unlike TestHost.load,
        // this writes no config file and sets no config directory first.
        Loader loader = Loader.load(Serrated.class, Side.CLIENT, "betterwithmods", "jei", "crafttweaker");
        System.out.println("mod: " + loader.metadata.get("name") + " " + loader.metadata.get("version"));
        System.out.println("tile entities: " + GameRegistry.TILE_ENTITIES);
        // Prints each network channel's message map; LoadModTest expects the mod's channel to map
        // discriminators 0 to 3 to its four packet classes.
        NetworkRegistry.INSTANCE.channels.forEach((name, channel) -> System.out.println("channel " + name + ": " + channel.messages));
        System.out.println("GUI handlers: " + NetworkRegistry.INSTANCE.guiHandlers);
        System.out.println("blocks: " + names(ForgeRegistries.BLOCKS.getValuesCollection()));
        System.out.println("items: " + names(ForgeRegistries.ITEMS.getValuesCollection()));
        System.out.println("sound events: " + names(ForgeRegistries.SOUND_EVENTS.getValuesCollection()));
        System.out.println("tile renderers: " + ClientRegistry.RENDERERS);
        System.out.println("item models: " + ModelLoader.MODELS.values());
        // Prints each creative tab's label key and its icon stack; LoadModTest shows the mod's own
        // tab uses the saw's item stack as its icon.
        for (CreativeTabs tab : CreativeTabs.field_78032_a) System.out.println("creative tab: " + tab.func_78013_b() + ", showing " + tab.func_151244_d());

        // A script adds a saw recipe: a log gives 4 planks, or 2 sticks and a pinch of sawdust.
        Item log = item("log"), planks = item("planks"), stick = item("stick"), sawdust = item("sawdust");
        // Builds the recipe in the same order as JeiPagesTest: the load is started, the script
        // recipe is added, and only then is loadComplete called. The null block state and false
        // flag give no input block and a recipe that is not block-only, which RecipeScriptTest
        // reads back through isBlockOnly. In each addOutput, 0 is the duration and null the output
        // block. addToSaw files the recipe under the id example:log on the saw type only.
        CrTCuttingSawRecipeBuilder.newRecipe(CraftTweakerMC.getIItemStack(new ItemStack(log)), null, false)
                .addOutput(CraftTweakerMC.getIItemStack(new ItemStack(planks, 4)), 0, null)
                .addOutput(CrTCuttingSawOutputBuilder.newOutput(CraftTweakerMC.getIItemStack(new ItemStack(stick, 2)), 0, null)
                        .addExtra(CraftTweakerMC.getIItemStack(new ItemStack(sawdust))))
                .addToSaw("example:log");
        // Finishes loading only after the script recipe is registered.
        loader.loadComplete();

        // A player joins, places a saw on the floor and opens it.
        MinecraftServer server = new MinecraftServer();
        WorldServer world = server.world;
        // Puts the player at x 0.5, y 1, z 2.5, standing two blocks along the z axis from the
        // saw's spot at the origin.
        EntityPlayerMP player = server.addPlayer("Player", 0.5, 1, 2.5);
        Minecraft mc = Minecraft.func_71410_x();
        // Connects the client to this player, which later steps rely on for the open screen in
        // mc.field_71462_r.
        mc.connect(player);
        BlockPos pos = new BlockPos(0, 0, 0);
        // Uses the same call TestHost.place makes when the player places a block against a face.
        // The hit point here is 0.5, 1, 0.5, the top middle of the floor block.
        IBlockState placed = SerrBlocks.saw.func_180642_a(world, pos, EnumFacing.UP, 0.5F, 1, 0.5F, 0, player);
        world.func_175656_a(pos, placed);
        // Uses the same call TestHost.rightClick makes, so the player opens the saw's screen and
        // the saw's container becomes player.field_71070_bA.
        SerrBlocks.saw.func_180639_a(world, pos, placed, player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1, 0.5F);

        // Three logs go in, the second output is chosen on the screen, and the result is taken.
        Container container = player.field_71070_bA;
        // Slot 0 of the saw's container takes the input, and slot 1, read below, holds the result.
        container.func_75139_a(0).func_75215_d(new ItemStack(log, 3));
        // Runs only the server world's tick; TestHost.tick would also tick the client after it.
        world.tick();
        // Centres a 176 by 170 screen in the current window. In the 427 by 240 window that
        // TestHost assumes, left is (427 - 176) / 2 = 125 and top is (240 - 170) / 2 = 35.
        int left = (mc.field_71462_r.field_146294_l - 176) / 2, top = (mc.field_71462_r.field_146295_m - 170) / 2;
        // Left-clicks at 54 across and 27 down from the screen's corner, which is 179, 62 in that
        // window.
        mc.field_71462_r.click(left + 30 + 16 + 8, top + 18 + 9, 0);
        Slot result = container.func_75139_a(1);
        // Removes the whole result stack from the slot by asking for its full count, then passes
        // it to the slot's take hook with the player, and finally puts it into the player's
        // inventory, in the order a player's click would follow.
        ItemStack taken = result.func_75209_a(result.func_75211_c().func_190916_E());
        result.func_190901_a(player, taken);
        player.field_71071_by.func_191975_a(world, taken);
        // Closes the container for the player after the result has been taken.
        container.func_75134_a(player);

        List<ItemStack> inventory = new ArrayList<>();
        // Keeps only the non-empty stacks of the main inventory, so the printed list holds just
        // what the player carries.
        for (ItemStack stack : player.field_71071_by.field_70462_a) if (!stack.func_190926_b()) inventory.add(stack);
        System.out.println("player's inventory: " + inventory);
    }

    /**
     * Registers a plain Item under the given name. A name without a domain lands in the minecraft
     * namespace: RecipeScriptTest prints a stack of these as 4xminecraft:planks. Unlike
     * TestHost.item, this sets no translation key.
     */
    private static Item item(String name) {
        Item item = new Item().setRegistryName(new ResourceLocation(name));
        ForgeRegistries.ITEMS.register(item);
        return item;
    }

    /**
     * Collects the registry name of each entry, in the order the registry's collection yields
     * them.
     */
    private static List<ResourceLocation> names(Iterable<? extends net.minecraftforge.registries.IForgeRegistryEntry<?>> entries) {
        List<ResourceLocation> names = new ArrayList<>();
        for (net.minecraftforge.registries.IForgeRegistryEntry<?> entry : entries) names.add(entry.getRegistryName());
        return names;
    }
}
