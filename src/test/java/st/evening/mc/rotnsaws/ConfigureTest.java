/*
 * Tests how SerrConfig's static fields are loaded from config/serrated.cfg and when that file is
 * read again. Keys absent from the file keep their defaults, so powerMaximum is 1 here. A
 * rewritten file is read again only when a config-changed event carries this mod's id.
 */
package st.evening.mc.rotnsaws;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

class ConfigureTest {
    @Test
    void fieldsComeFromTheFileAndOnlyThisModsChangeEventRereadsIt() throws Exception {
        TestHost.load(Side.SERVER, "general {\n    I:powerRequired=3\n    B:immersiveMode=true\n    D:contactDamage=2.5\n}\n");
        assertEquals(3, SerrConfig.powerRequired);
        assertTrue(SerrConfig.immersiveMode);
        assertEquals(2.5, SerrConfig.contactDamage);
        assertEquals(1, SerrConfig.powerMaximum);

        // Overwrites the file with a new powerRequired, written outside any category block.
        Files.write(new File(Loader.configDir, "serrated.cfg").toPath(), "I:powerRequired=7\n".getBytes(StandardCharsets.UTF_8));
        // An event with another mod's id leaves the value read at load, 3, unchanged.
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("othermod"));
        assertEquals(3, SerrConfig.powerRequired);
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent(SerrConst.MOD_ID));
        assertEquals(7, SerrConfig.powerRequired);
    }
}
