// Stand-in for Forge's ConfigManager (host stand-in, not Forge's code): reads a mod's
// config/<modid>.cfg ("T:name=value" lines, T one of B, I, D, S) into its @Config class's static
// fields; without the file the fields keep their values.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraftforge.fml.common.Loader;

public class ConfigManager {
    private static final Pattern ENTRY = Pattern.compile("([BIDS]):\"?([^\"=]+)\"?=(.*)");
    private static final Map<String, Class<?>> CONFIGS = new HashMap<>();

    public static void register(Class<?> configClass) {
        CONFIGS.put(configClass.getAnnotation(Config.class).modid(), configClass);
    }

    public static void sync(String modid, Config.Type type) {
        Class<?> configClass = CONFIGS.get(modid);
        File file = new File(Loader.configDir, modid + ".cfg");
        if (configClass == null || !file.isFile()) return;
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                Matcher entry = ENTRY.matcher(line.trim());
                if (!entry.matches()) continue;
                // Each entry is looked up as a public field of the config class itself, so a name
                // with no such field throws; Forge instead maps subcategories to nested objects.
                Field field = configClass.getField(entry.group(2));
                String value = entry.group(3).trim();
                switch (entry.group(1)) {
                    case "B":
                        field.setBoolean(null, Boolean.parseBoolean(value));
                        break;
                    case "I":
                        field.setInt(null, Integer.parseInt(value));
                        break;
                    case "D":
                        field.setDouble(null, Double.parseDouble(value));
                        break;
                    default:
                        field.set(null, value);
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }
}
