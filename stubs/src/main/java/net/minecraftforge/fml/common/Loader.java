// Stand-in for Forge's Loader (host stand-in, not Forge's code): loads one @Mod class for a side
// as Forge does, with the other mods chosen present.
package net.minecraftforge.fml.common;

import betterwithmods.api.tile.IMechanicalPower;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import mezz.jei.JeiStandIn;
import mezz.jei.api.JEIPlugin;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

public class Loader {
    /** Where config/<modid>.cfg files are read from. */
    public static File configDir = new File("config");
    private static Loader instance;

    public final Side side;
    public final Object mod;
    /** The mod's entry in mcmod.info. */
    public final Map<String, String> metadata = new HashMap<>();
    public JeiStandIn jei;
    private final Set<String> mods = new HashSet<>();
    private final List<Class<?>> classes = new ArrayList<>();

    /**
     * False before load runs; afterwards only the loaded mod's id and the ids passed to load
     * count, whereas Forge checks the mods it actually found.
     */
    public static boolean isModLoaded(String modid) {
        return instance != null && instance.mods.contains(modid);
    }

    public static Loader instance() {
        return instance;
    }

    /**
     * Constructs the mod, sets its instance and proxy, reads mcmod.info and its config, registers
     * its event subscribers, injects capabilities, runs preInit, then posts the registry events
     * and, on a client, the model event.
     */
    public static Loader load(Class<?> modClass, Side side, String... otherMods) throws Exception {
        Mod info = modClass.getAnnotation(Mod.class);
        Loader loader = new Loader(side, modClass);
        instance = loader;
        loader.mods.add(info.modid());
        loader.mods.addAll(Arrays.asList(otherMods));
        if (isModLoaded("betterwithmods")) CapabilityManager.INSTANCE.register(IMechanicalPower.class);
        loader.scan(modClass);
        for (Field field : modClass.getDeclaredFields()) {
            if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, loader.mod);
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) field.set(null, Class.forName(side.isClient() ? proxy.clientSide() : proxy.serverSide()).newInstance());
        }
        loader.readMetadata(modClass, info);
        for (Class<?> type : loader.classes) {
            if (type.isAnnotationPresent(Config.class)) {
                ConfigManager.register(type);
                ConfigManager.sync(type.getAnnotation(Config.class).modid(), Config.Type.INSTANCE);
            }
        }

        for (Class<?> type : loader.classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(side)) MinecraftForge.EVENT_BUS.register(type);
            for (Field field : type.getDeclaredFields()) {
                CapabilityInject inject = field.getAnnotation(CapabilityInject.class);
                // Runs once, before preInit, and only for static fields whose capability is
                // already registered, so one registered in the mod's own preInit stays null; Forge
                // fills the field when that capability gets registered.
                if (inject != null && Modifier.isStatic(field.getModifiers()) && CapabilityManager.INSTANCE.get(inject.value()) != null)
                    field.set(null, CapabilityManager.INSTANCE.get(inject.value()));
            }
        }
        // Only preInit handlers are called; Forge would go on to call the init and postInit
        // handlers, which this stub never runs.
        for (Method method : modClass.getMethods())
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == FMLPreInitializationEvent.class)
                method.invoke(loader.mod, new FMLPreInitializationEvent(info.modid()));

        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Block.class, ForgeRegistries.BLOCKS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(SoundEvent.class, ForgeRegistries.SOUND_EVENTS));
        if (side.isClient()) MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
        return loader;
    }

    private Loader(Side side, Class<?> modClass) throws ReflectiveOperationException {
        this.side = side;
        this.mod = modClass.newInstance();
    }

    /** Once the game has loaded (and scripts have run): JEI, if present, runs its plugins. */
    public void loadComplete() {
        if (!isModLoaded("jei")) return;
        List<Class<?>> plugins = new ArrayList<>();
        for (Class<?> type : classes) if (type.isAnnotationPresent(JEIPlugin.class)) plugins.add(type);
        jei = JeiStandIn.load(plugins);
    }

    /** The classes in the mod class's package and below, from its class folder, loaded but not initialized. */
    private void scan(Class<?> modClass) throws IOException, URISyntaxException, ClassNotFoundException {
        // The code source must be a folder: for a jar the package path does not exist on disk and
        // Files.walk throws, while Forge also reads mods from jars.
        Path root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackage().getName().replace('.', '/')))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString();
                if (name.endsWith(".class"))
                    classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, modClass.getClassLoader()));
            }
        }
    }

    /** The first entry's "key": "value" pairs, as useMetadata asks. */
    private void readMetadata(Class<?> modClass, Mod info) throws IOException {
        if (!info.useMetadata()) return;
        try (InputStream in = modClass.getClassLoader().getResourceAsStream("mcmod.info")) {
            if (in == null) throw new IOException("mcmod.info not found for " + info.modid());
            String text = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            Matcher pair = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"([^\"]*)\"").matcher(text.substring(0, Math.max(text.indexOf('}'), 0)));
            while (pair.find()) metadata.put(pair.group(1), pair.group(2));
        }
    }
}
