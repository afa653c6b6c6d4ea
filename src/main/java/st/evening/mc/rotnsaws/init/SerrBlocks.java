/*
 * Creates two BlockCuttingSaw instances, of types SAW and STONECUTTER, each given
 * SerrItems.creativeTab through func_149647_a and a registry name under the "serrated" namespace.
 * Forge registry events then register both blocks and one ItemBlock per block. The item handler
 * reads each block's registry name, which is set when the field is initialized, so it does not
 * depend on the block handler having run.
 */
package st.evening.mc.rotnsaws.init;

import java.util.Objects;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.registries.IForgeRegistry;

import st.evening.mc.rotnsaws.feature.saw.BlockCuttingSaw;
import st.evening.mc.rotnsaws.feature.saw.CuttingSawType;

@GameRegistry.ObjectHolder("serrated")
@Mod.EventBusSubscriber(modid = "serrated")
public enum SerrBlocks {
    /**
     * No enum constants, so this type can never be instantiated and only holds its static fields
     * and handlers.
     */
    ;
    /**
     * Building the block reads SerrItems.creativeTab, so SerrItems is initialized while this field
     * is being set.
     */
    public static final Block saw = new BlockCuttingSaw(CuttingSawType.SAW, Material.field_151575_d, SoundType.field_185848_a).func_149647_a(SerrItems.creativeTab)
            .setRegistryName(new ResourceLocation("serrated", "saw"));
    public static final Block stonecutter = new BlockCuttingSaw(CuttingSawType.STONECUTTER, Material.field_151576_e, SoundType.field_185851_d).func_149647_a(SerrItems.creativeTab)
            .setRegistryName(new ResourceLocation("serrated", "stonecutter"));

    @SubscribeEvent
    public static void onRegisterBlocks(RegistryEvent.Register<Block> event) {
        IForgeRegistry<Block> reg = event.getRegistry();
        reg.register(saw);
        reg.register(stonecutter);
    }

    @SubscribeEvent
    public static void onRegisterItems(RegistryEvent.Register<Item> event) {
        IForgeRegistry<Item> reg = event.getRegistry();
        // requireNonNull fails fast if the block has no registry name; the ItemBlock reuses that
        // name, so serrated:saw names both the block and its item.
        reg.register(new ItemBlock(saw).setRegistryName(Objects.requireNonNull(saw.getRegistryName())));
        reg.register(new ItemBlock(stonecutter).setRegistryName(Objects.requireNonNull(stonecutter.getRegistryName())));
    }
}
