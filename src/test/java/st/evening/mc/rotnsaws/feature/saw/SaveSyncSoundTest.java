/*
 * Checks that the saw's persistent state survives NBT saves, update packets and update tags, that
 * saved data naming unknown or unfitting recipes is discarded on load, and that the machine sounds
 * follow the saw's activity. The host is loaded with immersiveMode and activeSound on and
 * betterwithmods present. It registers one log recipe with two item-only outputs. Each test gets a
 * fresh upward saw, and the tests compare whole saved tags through save() so that every field is
 * checked at once.
 */
package st.evening.mc.rotnsaws.feature.saw;

import static crafttweaker.api.minecraft.CraftTweakerMC.getBlockState;
import static crafttweaker.api.minecraft.CraftTweakerMC.getIItemStack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.audio.ISound;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;

import st.evening.mc.rotnsaws.SerrConfig;
import st.evening.mc.rotnsaws.TestHost;
import st.evening.mc.rotnsaws.compat.crt.CrTCuttingSawRecipeBuilder;
import st.evening.mc.rotnsaws.init.SerrBlocks;
import st.evening.mc.rotnsaws.init.SerrSounds;
import st.evening.mc.rotnsaws.util.MachineSoundImpl;

class SaveSyncSoundTest {
    private static final BlockPos POS = new BlockPos(0, 0, 0);
    private static final Block LOG = new Block(Material.field_151575_d);
    private static Item log, planks;
    private TestHost host;
    private TileEntityCuttingSaw saw;

    @BeforeAll
    static void load() throws Exception {
        TestHost.load(Side.CLIENT, "B:immersiveMode=true\nB:activeSound=true\n", "betterwithmods");
        log = TestHost.item("log");
        planks = TestHost.item("planks");
        // Both outputs pass 3 where ImmersiveTest's quick output passes 0, so a job here lasts
        // several ticks and is still running after startItemJob.
        CrTCuttingSawRecipeBuilder.newRecipe(getIItemStack(new ItemStack(log)), getBlockState(LOG.func_176223_P()), false)
                .addOutput(getIItemStack(new ItemStack(planks, 4)), 3, null)
                .addOutput(getIItemStack(new ItemStack(planks, 2)), 3, null)
                .addToSaw("test:log");
    }

    @BeforeEach
    void placeSaw() {
        host = new TestHost();
        host.place(SerrBlocks.saw, POS, EnumFacing.UP);
        saw = host.saw(POS);
    }

    /** Drops a log into the saw and lets it start and advance its job by one step. */
    private void startItemJob() {
        host.world.func_72838_d(new EntityItem(host.world, 0.5, 0.5, 0.5, new ItemStack(log)));
        // Two ticks: one to take the log and one to advance the job, which is why the saved job
        // progress reads 1.
        host.tick(2);
    }

    private static NBTTagCompound save(TileEntityCuttingSaw te) {
        // Writes into a fresh tag each time, so two calls on different saws can be compared with
        // equals.
        return te.func_189515_b(new NBTTagCompound());
    }

    private float volume(net.minecraft.util.SoundEvent event) {
        // Returns -1 when no matching machine sound is playing, which tells a stopped sound apart
        // from one playing at volume 0.
        for (ISound sound : host.mc.func_147118_V().playing)
            if (sound instanceof MachineSoundImpl && sound.func_147650_b().equals(event.getSoundName())) return sound.func_147653_e();
        return -1;
    }

    @Test
    void stateSurvivesASaveAndReachesTheClient() {
        saw.setImmersiveFocusFromGui(new ItemStack(log));
        saw.setImmersiveOutputIndexFromGui(1);
        // Sets power to 3 so the test can confirm it comes back under the "power" key after
        // loading.
        saw.setPowerFromSync(3);
        startItemJob();
        assertEquals("1xminecraft:log", host.clientSaw(POS).getImmersiveProcessingStack().toString());

        TileEntityCuttingSaw loaded = new TileEntityCuttingSaw.Saw();
        loaded.func_145839_a(save(saw));
        // Saving the loaded copy must give exactly the original tag, so no field is lost or
        // changed by a load.
        assertEquals(save(saw), save(loaded));
        assertEquals("1xminecraft:log", loaded.getImmersiveFocus().toString());
        assertEquals("test:log", loaded.getImmersiveRecipe().getId());
        assertEquals(1, loaded.getImmersiveOutput("test:log"));
        assertEquals("1xminecraft:log", loaded.getImmersiveProcessingStack().toString());
        assertEquals(3, save(loaded).func_74762_e("power"));
        assertEquals(1, save(loaded).func_74775_l("job").func_74762_e("progress"));

        // Three more ticks finish the job, and the client's processing stack is cleared by the
        // next sync.
        host.tick(3);
        assertTrue(host.clientSaw(POS).getImmersiveProcessingStack().func_190926_b());
    }

    @Test
    void theUpdatePacketAndTagLoadAsASaveDoes() {
        saw.setImmersiveFocusFromGui(new ItemStack(log));
        startItemJob();
        TileEntityCuttingSaw fromPacket = new TileEntityCuttingSaw.Saw(), fromTag = new TileEntityCuttingSaw.Saw();
        // The packet's network manager argument is null here, and loading still works.
        fromPacket.onDataPacket(null, saw.func_189518_D_());
        fromTag.handleUpdateTag(saw.func_189517_E_());
        assertEquals(save(saw), save(fromPacket));
        assertEquals(save(saw), save(fromTag));
    }

    @Test
    void unknownOrUnfittingRecipesAndJobsAreDropped() {
        List<NBTTagCompound> tags = new ArrayList<>();
        // Each pair names one corruption: an unknown saw recipe, a focus that no longer fits
        // test:log, an unknown job type, job output 9 when only indexes 0 and 1 exist, and an
        // unknown job recipe.
        for (String[] c : new String[][]{{"recipe", "test:gone"}, {"focus", "minecraft:planks"}, {"type", "weird"}, {"output", "9"}, {"job recipe", "test:gone"}}) {
            saw.setImmersiveFocusFromGui(new ItemStack(log));
            startItemJob();
            NBTTagCompound tag = save(saw), job = tag.func_74775_l("job");
            if (c[0].equals("focus")) tag.func_74775_l("focus").func_74778_a("id", c[1]);
            else if (c[0].equals("recipe")) tag.func_74778_a("recipe", c[1]);
            else if (c[0].equals("output")) job.func_74768_a("output", 9);
            else job.func_74778_a(c[0].equals("type") ? "type" : "recipe", c[1]);
            TileEntityCuttingSaw loaded = new TileEntityCuttingSaw.Saw();
            loaded.func_145839_a(tag);
            // Focus and recipe corruptions drop the immersive recipe. Job corruptions drop the
            // job, leaving nothing being processed. The case name is the assertion message.
            if (c[0].equals("recipe") || c[0].equals("focus")) assertNull(loaded.getImmersiveRecipe(), c[0]);
            else assertTrue(loaded.getImmersiveProcessingStack().func_190926_b(), c[0]);
            // Replaces host and saw so the next case starts from an idle saw.
            placeSaw();
        }
    }

    @Test
    void soundingLikeAMachine() {
        // Placing the saw starts two machine sounds at once.
        assertEquals(2, host.mc.func_147118_V().playing.size());
        host.tick(15);
        // After 15 idle ticks the active sound has faded in to 0.75 and the working sound has
        // faded to 0.
        assertEquals(0.75F, volume(SerrSounds.sawActive), 0.01);
        assertEquals(0, volume(SerrSounds.sawWorking), 0.01);
        startItemJob();
        float fading = volume(SerrSounds.sawWorking);
        host.tick(1);
        // Once a job runs, the working sound's volume rises from tick to tick.
        assertTrue(volume(SerrSounds.sawWorking) > fading);
        host.tick(15);
        assertEquals(0, volume(SerrSounds.sawWorking), 0.01);

        // Unlike other tests this does not restore the config in finally, so a failure here leaves
        // powerRequired at 1.
        SerrConfig.powerRequired = 1;
        host.tick(15);
        SerrConfig.powerRequired = 0;
        assertEquals(0, volume(SerrSounds.sawActive), 0.01);

        host.world.func_175698_g(POS);
        // After the block is removed, 20 ticks let both sounds stop and leave the playing list.
        host.tick(20);
        assertTrue(host.mc.func_147118_V().playing.isEmpty());
    }

    @Test
    void finishedSoundOffSilencesTheFinish() {
        SerrConfig.finishedSound = false;
        startItemJob();
        host.tick(3);
        // The flag is reset before the assertions so a failing assertion cannot leave it off for
        // other tests.
        SerrConfig.finishedSound = true;
        assertTrue(saw.getImmersiveProcessingStack().func_190926_b());
        assertTrue(host.world.sounds.isEmpty());
    }
}
