// The start: plays the game's part to load the mod as a client with its integrated server, with
// Better With Mods, JEI and CraftTweaker present, and prints what the mod registered.
import java.util.ArrayList;
import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import st.evening.mc.rotnsaws.Serrated;

public class Example {
    public static void main(String[] args) throws Exception {
        Loader loader = Loader.load(Serrated.class, Side.CLIENT, "betterwithmods", "jei", "crafttweaker");
        System.out.println("mod: " + loader.metadata.get("name") + " " + loader.metadata.get("version"));
        System.out.println("tile entities: " + GameRegistry.TILE_ENTITIES);
        NetworkRegistry.INSTANCE.channels.forEach((name, channel) -> System.out.println("channel " + name + ": " + channel.messages));
        System.out.println("GUI handlers: " + NetworkRegistry.INSTANCE.guiHandlers);
        System.out.println("blocks: " + names(ForgeRegistries.BLOCKS.getValuesCollection()));
        System.out.println("items: " + names(ForgeRegistries.ITEMS.getValuesCollection()));
        System.out.println("sound events: " + names(ForgeRegistries.SOUND_EVENTS.getValuesCollection()));
        System.out.println("tile renderers: " + ClientRegistry.RENDERERS);
        System.out.println("item models: " + ModelLoader.MODELS.values());
        for (CreativeTabs tab : CreativeTabs.field_78032_a) System.out.println("creative tab: " + tab.func_78013_b() + ", showing " + tab.func_151244_d());
    }

    private static List<ResourceLocation> names(Iterable<? extends net.minecraftforge.registries.IForgeRegistryEntry<?>> entries) {
        List<ResourceLocation> names = new ArrayList<>();
        for (net.minecraftforge.registries.IForgeRegistryEntry<?> entry : entries) names.add(entry.getRegistryName());
        return names;
    }
}
