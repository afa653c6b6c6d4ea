/*
 * Shared proxy for both physical sides; the client subclass overrides pre-init and
 * newMachineSound, so this version is what a dedicated server runs. Pre-init registers this object
 * on the event bus, the two saw tile entity classes under the mod id, four network messages on one
 * channel and the GUI handler. Other code reaches the channel through getNetwork.
 */
package st.evening.mc.rotnsaws;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.jspecify.annotations.Nullable;

import st.evening.mc.rotnsaws.feature.saw.TileEntityCuttingSaw;
import st.evening.mc.rotnsaws.network.CPacketSetSawOutput;
import st.evening.mc.rotnsaws.network.SPacketSyncSawPower;
import st.evening.mc.rotnsaws.network.SPacketSyncSawRecipe;
import st.evening.mc.rotnsaws.network.SPacketSyncSawUi;
import st.evening.mc.rotnsaws.util.MachineSound;

@SuppressWarnings("EmptyMethod")
public class CommonProxy
{
    /**
     * A single channel named after the mod id, created when the proxy is constructed.
     */
    private final SimpleNetworkWrapper network =
        NetworkRegistry.INSTANCE.newSimpleChannel(SerrConst.MOD_ID);

    public void onPreInit(FMLPreInitializationEvent event)
    {
        // Registers every @SubscribeEvent method of the runtime instance, including those a
        // subclass adds.
        MinecraftForge.EVENT_BUS.register(this);

        // Saved tile entities are keyed by these ids, so renaming them would orphan existing
        // blocks.
        GameRegistry.registerTileEntity(TileEntityCuttingSaw.Saw.class, new ResourceLocation(SerrConst.MOD_ID, "saw"));
        GameRegistry.registerTileEntity(TileEntityCuttingSaw.Stonecutter.class, new ResourceLocation(SerrConst.MOD_ID, "stonecutter"));

        // Discriminators 0 to 3 must be unique and identical on client and server. The three sync
        // messages are handled on the client and the output selection on the server.
        network.registerMessage(new SPacketSyncSawPower.Handler(), SPacketSyncSawPower.class, 0, Side.CLIENT);
        network.registerMessage(new SPacketSyncSawRecipe.Handler(), SPacketSyncSawRecipe.class, 1, Side.CLIENT);
        network.registerMessage(new SPacketSyncSawUi.Handler(), SPacketSyncSawUi.class, 2, Side.CLIENT);
        network.registerMessage(new CPacketSetSawOutput.Handler(), CPacketSetSawOutput.class, 3, Side.SERVER);

        NetworkRegistry.INSTANCE.registerGuiHandler(Serrated.INSTANCE, new SerrGuiHandler());
    }

    public SimpleNetworkWrapper getNetwork()
    {
        return network;
    }

    @SuppressWarnings("unused")
    @SubscribeEvent
    public void onConfigChanged(ConfigChangedEvent event)
    {
        // Config change events fire for every mod, so only this mod's id triggers a resync of its
        // @Config fields.
        if (event.getModID().equals(SerrConst.MOD_ID))
        {
            ConfigManager.sync(SerrConst.MOD_ID, Config.Type.INSTANCE);
        }
    }

    public @Nullable MachineSound newMachineSound(TileEntity owner, SoundEvent soundEvent, float volume)
    {
        // A dedicated server has no sounds, so every caller must accept null.
        return null;
    }
}
