/*
 * Enumerates the two saw kinds. Each constant supplies its block, its tile entity, its three
 * sounds and its own recipe registry. Recipes live in a per-constant LinkedHashMap keyed by id, so
 * the Workbench recipe scan sees them in insertion order. Keys derived from the constant's name
 * give the per-type translation keys and integration ids.
 */
package st.evening.mc.rotnsaws.feature.saw;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.util.SoundEvent;

import org.jspecify.annotations.Nullable;

import st.evening.mc.rotnsaws.init.SerrBlocks;
import st.evening.mc.rotnsaws.init.SerrSounds;

public enum CuttingSawType {
    SAW {
        @Override
        public Block getBlock() {
            return SerrBlocks.saw;
        }

        @Override
        public TileEntityCuttingSaw createTileEntity() {
            return new TileEntityCuttingSaw.Saw();
        }

        @Override
        public SoundEvent getActiveSound() {
            return SerrSounds.sawActive;
        }

        @Override
        public SoundEvent getCutSound() {
            return SerrSounds.sawCut;
        }

        @Override
        public SoundEvent getWorkingSound() {
            return SerrSounds.sawWorking;
        }
    },
    STONECUTTER {
        @Override
        public Block getBlock() {
            return SerrBlocks.stonecutter;
        }

        @Override
        public TileEntityCuttingSaw createTileEntity() {
            return new TileEntityCuttingSaw.Stonecutter();
        }

        @Override
        public SoundEvent getActiveSound() {
            return SerrSounds.stonecutterActive;
        }

        @Override
        public SoundEvent getCutSound() {
            return SerrSounds.stonecutterCut;
        }

        @Override
        public SoundEvent getWorkingSound() {
            return SerrSounds.stonecutterWorking;
        }
    };

    /**
     * Adding a recipe with an id already present replaces it in place, because LinkedHashMap keeps
     * the key's first insertion position.
     */
    private final Map<String, CuttingSawRecipe> recipes = new LinkedHashMap<>();

    public void addRecipe(final CuttingSawRecipe recipe) {
        this.recipes.put(recipe.getId(), recipe);
    }

    /**
     * A live view of the map's values in insertion order, not a copy.
     */
    public Collection<CuttingSawRecipe> getRecipes() {
        return this.recipes.values();
    }

    @Nullable
    public CuttingSawRecipe getRecipeById(final String id) {
        return this.recipes.get(id);
    }

    public abstract Block getBlock();

    public abstract TileEntityCuttingSaw createTileEntity();

    public abstract SoundEvent getActiveSound();

    public abstract SoundEvent getCutSound();

    public abstract SoundEvent getWorkingSound();

    /**
     * Lower-cased with Locale.ROOT so the key does not depend on the default locale, for example
     * serrated.saw, or container.serrated.stonecutter from the method below.
     */
    public String getBlockTranslationKey() {
        return "serrated." + this.name().toLowerCase(Locale.ROOT);
    }

    public String getContainerTranslationKey() {
        return "container.serrated." + this.name().toLowerCase(Locale.ROOT);
    }

    /**
     * Keeps the constant's upper-case name, for example serrated.SAW, unlike the translation keys.
     */
    public String getJeiUid() {
        return "serrated." + this.name();
    }
}
