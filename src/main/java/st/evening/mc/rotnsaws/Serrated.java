/*
 * Mod entry point. FML injects the instance and picks the proxy class by side. Pre-init stores the
 * logger and then delegates all setup to the proxy.
 */
package st.evening.mc.rotnsaws;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.Logger;

@Mod(
    modid = SerrConst.MOD_ID,
    version = SerrConst.VERSION,
    useMetadata = true)
public class Serrated
{
    @Mod.Instance
    public static Serrated INSTANCE;

    /**
     * The class names are plain strings, so moving or renaming either proxy class means updating
     * them here.
     */
    @SidedProxy(
        serverSide = "st.evening.mc.rotnsaws.CommonProxy",
        clientSide = "st.evening.mc.rotnsaws.ClientProxy")
    @SuppressWarnings("NotNullFieldNotInitialized")
    public static CommonProxy PROXY;

    @SuppressWarnings("NotNullFieldNotInitialized")
    public static Logger LOGGER;

    @Mod.EventHandler
    public void onPreInit(FMLPreInitializationEvent event)
    {
        // Set before the proxy runs, so proxy setup can already log.
        LOGGER = event.getModLog();

        PROXY.onPreInit(event);
    }
}
