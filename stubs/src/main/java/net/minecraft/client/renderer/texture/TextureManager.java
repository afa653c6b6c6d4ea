// Stand-in for Minecraft's TextureManager (host stand-in, not the game's code): loads each
// texture's PNG from the class path and logs a missing one.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, BufferedImage> loaded = new HashMap<>();
    public final Set<ResourceLocation> missing = new HashSet<>();

    /** bindTexture */
    public void func_110577_a(ResourceLocation texture) {
        if (loaded.containsKey(texture) || missing.contains(texture)) return;
        // Images come straight from the class path, not through the resource manager and resource
        // packs as in Minecraft, and nothing is bound.
        String path = "assets/" + texture.getNamespace() + "/" + texture.getPath();
        try (InputStream in = TextureManager.class.getClassLoader().getResourceAsStream(path)) {
            BufferedImage image = in != null ? ImageIO.read(in) : null;
            if (image == null) throw new IOException("no PNG at " + path);
            loaded.put(texture, image);
        } catch (IOException e) {
            missing.add(texture);
            LogManager.getLogger("TextureManager").warn("Failed to load texture: {} ({})", texture, e.getMessage());
        }
    }
}
