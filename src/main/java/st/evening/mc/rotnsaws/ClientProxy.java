/*
 * Client-side proxy that adds rendering and sound to the common setup. After the shared pre-init,
 * it binds one renderer to both saw tile entity classes. It registers inventory models for the two
 * saw blocks and creates real machine sounds where the common proxy returns null. The model
 * handler only receives events because the common pre-init registers this instance on the Forge
 * event bus.
 */
package st.evening.mc.rotnsaws;

import java.util.Objects;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.jspecify.annotations.Nullable;

import st.evening.mc.rotnsaws.feature.saw.RenderCuttingSaw;
import st.evening.mc.rotnsaws.feature.saw.TileEntityCuttingSaw;
import st.evening.mc.rotnsaws.init.SerrBlocks;
import st.evening.mc.rotnsaws.util.MachineSound;
import st.evening.mc.rotnsaws.util.MachineSoundImpl;

public class ClientProxy extends CommonProxy
{
    @Override
    public void onPreInit(FMLPreInitializationEvent event)
    {
        // Must run first, because it registers the tile entities, the network messages and this
        // object on the event bus.
        super.onPreInit(event);

        // Both saw variants share one renderer instance.
        RenderCuttingSaw sawRenderer = new RenderCuttingSaw();
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityCuttingSaw.Saw.class, sawRenderer);
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityCuttingSaw.Stonecutter.class, sawRenderer);
    }

    @SuppressWarnings("unused")
    @SubscribeEvent
    public void onRegisterModels(ModelRegistryEvent event)
    {
        registerBlockItemModel(SerrBlocks.saw);
        registerBlockItemModel(SerrBlocks.stonecutter);
    }

    private static void registerBlockItemModel(Block block)
    {
        registerItemModel(Item.func_150898_a(block));
    }

    private static void registerItemModel(Item item)
    {
        // Uses metadata 0 and the "inventory" variant of the item's registry name; requireNonNull
        // fails fast if the item was never registered.
        ModelLoader.setCustomModelResourceLocation(item, 0, new ModelResourceLocation(Objects.requireNonNull(item.getRegistryName()), "inventory"));
    }

    @Override
    public @Nullable MachineSound newMachineSound(TileEntity owner, SoundEvent soundEvent, float volume)
    {
        // On the server side no client sound exists, so this returns null just like the common
        // proxy.
        if (FMLCommonHandler.instance().getEffectiveSide().isServer())
        {
            return null;
        }
        // The sound is returned after being handed on, so the owning tile entity can keep a
        // reference to it.
        MachineSoundImpl sound = new MachineSoundImpl(owner, soundEvent, volume);
        Minecraft.func_71410_x().func_147118_V().func_147682_a(sound);
        return sound;
    }
}
