// Stand-in for Forge's ForgeRegistries (host stand-in, not Forge's code).
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.registries.ForgeRegistry;

public class ForgeRegistries {
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(block -> { });
    /** Registering an ItemBlock links its block for Item.getItemFromBlock. */
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Item::onRegistered);
    public static final ForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(sound -> { });
}
