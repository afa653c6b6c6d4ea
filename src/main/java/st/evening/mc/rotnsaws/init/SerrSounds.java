/*
 * Builds six sound events for the saw and the stonecutter, each from a path under the "serrated"
 * namespace, and registers all six when Forge fires the sound-event registry event. Adding a sound
 * takes both a new field and a matching register call in onRegisterSoundEvents.
 */
package st.evening.mc.rotnsaws.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.registries.IForgeRegistry;

@GameRegistry.ObjectHolder("serrated")
@Mod.EventBusSubscriber(modid = "serrated")
public enum SerrSounds {
    ;
    public static final SoundEvent sawActive = newSoundEvent("block.saw.active");
    public static final SoundEvent sawCut = newSoundEvent("block.saw.cut");
    public static final SoundEvent sawWorking = newSoundEvent("block.saw.working");
    public static final SoundEvent stonecutterActive = newSoundEvent("block.stonecutter.active");
    public static final SoundEvent stonecutterCut = newSoundEvent("block.stonecutter.cut");
    public static final SoundEvent stonecutterWorking = newSoundEvent("block.stonecutter.working");

    /**
     * Uses one ResourceLocation as both the sound's own name and its registry name, so
     * "block.saw.cut" becomes serrated:block.saw.cut for both.
     */
    private static SoundEvent newSoundEvent(String path) {
        ResourceLocation name = new ResourceLocation("serrated", path);
        SoundEvent sound = new SoundEvent(name);
        sound.setRegistryName(name);
        return sound;
    }

    @SubscribeEvent
    public static void onRegisterSoundEvents(RegistryEvent.Register<SoundEvent> event) {
        // Registers the same instances held in the fields, so code that plays these sounds and the
        // registry share one object per sound.
        IForgeRegistry<SoundEvent> reg = event.getRegistry();
        reg.register(sawActive);
        reg.register(sawCut);
        reg.register(sawWorking);
        reg.register(stonecutterActive);
        reg.register(stonecutterCut);
        reg.register(stonecutterWorking);
    }
}
