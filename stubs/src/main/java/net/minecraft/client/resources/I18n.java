// Stand-in for Minecraft's I18n (host stand-in, not the game's code): translates with every
// assets/*/lang/en_us.lang in the class path's folders.
package net.minecraft.client.resources;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

public class I18n {
    private static Map<String, String> language;

    /** format: the key itself if no language file has it. */
    public static String func_135052_a(String key, Object... args) {
        String text = language().get(key);
        if (text == null) return key;
        try {
            return String.format(text, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + text;
        }
    }

    private static synchronized Map<String, String> language() {
        if (language != null) return language;
        language = new HashMap<>();
        try {
            Enumeration<URL> roots = I18n.class.getClassLoader().getResources("assets");
            while (roots.hasMoreElements()) {
                URI uri = roots.nextElement().toURI();
                // Only class-path folders are read, so language files inside jars are skipped,
                // unlike the game, which loads the chosen language's files through its resource
                // manager.
                if (!"file".equals(uri.getScheme())) continue;
                try (DirectoryStream<Path> namespaces = Files.newDirectoryStream(Paths.get(uri))) {
                    for (Path namespace : namespaces) {
                        Path file = namespace.resolve("lang/en_us.lang");
                        if (!Files.isRegularFile(file)) continue;
                        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8))
                            if (!line.startsWith("#") && line.contains("=")) language.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot read the language files", e);
        }
        return language;
    }
}
