/*
 * Loads the mod on the client with Better With Mods, JEI and CraftTweaker present, then checks
 * each thing the load registered. The checks cover the mod instance and client proxy, the
 * metadata, the two tile entity classes, the four network messages, the GUI handler, both blocks
 * and their items, the six sounds, the shared renderer, the item models and the creative tab.
 * Everything runs in a single test because the mod loads only once per JVM.
 */
package st.evening.mc.rotnsaws;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import st.evening.mc.rotnsaws.feature.saw.RenderCuttingSaw;
import st.evening.mc.rotnsaws.feature.saw.TileEntityCuttingSaw;
import st.evening.mc.rotnsaws.init.SerrBlocks;
import st.evening.mc.rotnsaws.init.SerrItems;
import st.evening.mc.rotnsaws.network.CPacketSetSawOutput;
import st.evening.mc.rotnsaws.network.SPacketSyncSawPower;
import st.evening.mc.rotnsaws.network.SPacketSyncSawRecipe;
import st.evening.mc.rotnsaws.network.SPacketSyncSawUi;

class LoadModTest {
    @Test
    void loadingOnAClientRegistersEverything() throws Exception {
        Loader loader = TestHost.load(Side.CLIENT, "", "betterwithmods", "jei", "crafttweaker");

        assertSame(loader.mod, Serrated.INSTANCE);
        // The proxy is the client one because the load used Side.CLIENT.
        assertInstanceOf(ClientProxy.class, Serrated.PROXY);
        assertEquals("Serrated", loader.metadata.get("name"));
        assertEquals(SerrConst.VERSION, loader.metadata.get("version"));
        assertEquals(TileEntityCuttingSaw.Saw.class, GameRegistry.TILE_ENTITIES.get(new ResourceLocation("serrated:saw")));
        assertEquals(TileEntityCuttingSaw.Stonecutter.class, GameRegistry.TILE_ENTITIES.get(new ResourceLocation("serrated:stonecutter")));
        // Copies the channel's messages into a HashMap so equals compares only entries with
        // Map.of. This passes only if discriminators 0 to 3 map, in this order, to the power,
        // recipe and UI sync packets and then the set-output packet.
        Map<Integer, Class<?>> messages = new HashMap<>(NetworkRegistry.INSTANCE.channels.get("serrated").messages);
        assertEquals(Map.of(0, SPacketSyncSawPower.class, 1, SPacketSyncSawRecipe.class, 2, SPacketSyncSawUi.class, 3, CPacketSetSawOutput.class), messages);
        assertInstanceOf(SerrGuiHandler.class, NetworkRegistry.INSTANCE.guiHandlers.get(Serrated.INSTANCE));

        assertSame(SerrBlocks.saw, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("serrated:saw")));
        assertSame(SerrBlocks.stonecutter, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("serrated:stonecutter")));
        // Gets the item form of the saw block, which must share the block's registry name.
        Item sawItem = Item.func_150898_a(SerrBlocks.saw);
        assertEquals(new ResourceLocation("serrated:saw"), sawItem.getRegistryName());
        assertEquals(new ResourceLocation("serrated:stonecutter"), Item.func_150898_a(SerrBlocks.stonecutter).getRegistryName());
        // Sorts the paths so registration order does not matter. The whole sound registry is
        // compared, so exactly these six sounds may be registered, three for each block.
        assertEquals(Arrays.asList("block.saw.active", "block.saw.cut", "block.saw.working", "block.stonecutter.active", "block.stonecutter.cut", "block.stonecutter.working"),
                ForgeRegistries.SOUND_EVENTS.getValuesCollection().stream().map(sound -> sound.getRegistryName().getPath()).sorted().collect(Collectors.toList()));

        assertInstanceOf(RenderCuttingSaw.class, ClientRegistry.RENDERERS.get(TileEntityCuttingSaw.Saw.class));
        // One renderer instance serves both tile entity classes.
        assertSame(ClientRegistry.RENDERERS.get(TileEntityCuttingSaw.Saw.class), ClientRegistry.RENDERERS.get(TileEntityCuttingSaw.Stonecutter.class));
        // The first model registered for each block item is its inventory variant.
        assertEquals("serrated:saw#inventory", ModelLoader.MODELS.get(sawItem).get(0).toString());
        assertEquals("serrated:stonecutter#inventory", ModelLoader.MODELS.get(Item.func_150898_a(SerrBlocks.stonecutter)).get(0).toString());
        // The tab's label key translates to Serrated, and its icon is a stack of the saw's item
        // whose display name is Saw.
        assertEquals("Serrated", I18n.func_135052_a(SerrItems.creativeTab.func_78024_c()));
        assertSame(sawItem, SerrItems.creativeTab.func_151244_d().func_77973_b());
        assertEquals("Saw", SerrItems.creativeTab.func_151244_d().func_82833_r());
    }
}
