/*
 * Covers the saw block outside immersive mode: the state it places with, its actual state,
 * bounding box and face shapes, its tooltip, turning by a sneaking empty-hand click or by
 * rotateBlock, packing into metadata, opening the workbench screen on server and client, and the
 * reach limit. The state is built from a FACING and a ROLL property, and most tests compare
 * against state() instead of reading properties one by one. Cases are table-driven, with the case
 * printed in each assertion message.
 */
package st.evening.mc.rotnsaws.feature.saw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import static net.minecraft.block.BlockDirectional.field_176387_N;
import static net.minecraft.util.EnumFacing.DOWN;
import static net.minecraft.util.EnumFacing.EAST;
import static net.minecraft.util.EnumFacing.NORTH;
import static net.minecraft.util.EnumFacing.SOUTH;
import static net.minecraft.util.EnumFacing.UP;
import static net.minecraft.util.EnumFacing.WEST;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.block.SoundType;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;

import st.evening.mc.rotnsaws.SerrConfig;
import st.evening.mc.rotnsaws.TestHost;
import st.evening.mc.rotnsaws.init.SerrBlocks;

class SawBlockTest {
    private static final BlockPos POS = new BlockPos(0, 0, 0);
    private static final BlockCuttingSaw SAW = (BlockCuttingSaw) SerrBlocks.saw;

    @BeforeAll
    static void load() throws Exception {
        TestHost.load(Side.CLIENT, "");
    }

    private static IBlockState state(EnumFacing facing, boolean roll) {
        // Builds the expected state from the default state, so any other property keeps its
        // default value.
        return SAW.func_176223_P().func_177226_a(field_176387_N, facing).func_177226_a(BlockCuttingSaw.ROLL, roll);
    }

    @Test
    void placingASaw() {
        TestHost host = new TestHost();
        // Heading EAST with a click on top gives roll true, following the floor rule tested
        // further down.
        host.player.heading = EAST;
        IBlockState placed = host.place(SAW, POS, UP);

        assertEquals(state(UP, true), placed);
        assertInstanceOf(TileEntityCuttingSaw.Saw.class, host.saw(POS));
        assertInstanceOf(TileEntityCuttingSaw.Saw.class, host.clientSaw(POS));
        assertTrue(host.world.func_184145_b(POS, SAW));
        IBlockState actual = SAW.func_176221_a(placed, host.world, POS);
        // With the default config of no power required, the actual state hides the axles and shows
        // the saw as active.
        assertFalse(actual.func_177229_b(BlockCuttingSaw.AXLES));
        assertTrue(actual.func_177229_b(BlockCuttingSaw.ACTIVE));
        // The box is 0.75 tall, leaving the top quarter open above an upward saw.
        assertEquals(0.75, SAW.func_185496_a(placed, host.world, POS).field_72337_e);
        for (EnumFacing face : EnumFacing.values())
            assertEquals(face == DOWN ? BlockFaceShape.SOLID : BlockFaceShape.UNDEFINED, SAW.func_193383_a(host.world, placed, POS, face));
        List<String> tooltip = new ArrayList<>();
        new ItemStack(SAW).func_77973_b().func_77624_a(new ItemStack(SAW), host.world, tooltip, () -> false);
        assertEquals(List.of("Sneak and right-click with empty hands to rotate"), tooltip);
    }

    @Test
    void rotatingASawByHand() {
        TestHost host = new TestHost();
        host.place(SAW, POS, UP);
        TileEntityCuttingSaw te = host.saw(POS);
        // The saw runs eleven ticks before it is turned, so the same-tile-entity check covers a
        // saw that has already been ticking.
        host.tick(11);
        host.player.func_70095_a(true);

        // A sneaking empty-hand click on the EAST face turns the saw to NORTH with roll false
        // instead of opening a screen.
        assertTrue(host.rightClick(POS, EAST));

        assertEquals(state(NORTH, false), host.world.func_180495_p(POS));
        // Turning keeps the same tile entity, still valid, rather than replacing it.
        assertSame(te, host.saw(POS));
        assertFalse(te.func_145837_r());
        assertSame(SoundType.field_185848_a.func_185841_e(), host.world.sounds.get(0).sound);
        assertTrue(host.world.func_184145_b(POS, SAW));
        assertSame(null, host.player.field_71070_bA);
    }

    @Test
    void rightClickingOpensTheScreenOnBothSides() {
        TestHost host = new TestHost();
        host.place(SAW, POS, UP);

        assertTrue(host.rightClick(POS, UP));

        ContainerCuttingSaw server = (ContainerCuttingSaw) host.player.field_71070_bA;
        assertInstanceOf(ContainerCuttingSaw.Workbench.class, server);
        assertSame(host.saw(POS), server.getSaw());
        GuiCuttingSaw screen = (GuiCuttingSaw) host.mc.field_71462_r;
        assertNotNull(screen);
        // The client screen's container has the same window id as the server's and wraps the
        // client-side tile entity.
        assertEquals(server.field_75152_c, screen.field_147002_h.field_75152_c);
        assertSame(host.clientSaw(POS), ((ContainerCuttingSaw) screen.field_147002_h).getSaw());
        assertTrue(server.func_75145_c(host.player));
    }

    @Test
    void placementRollFollowsTheHeadingOnFloorsAndCeilingsAndTheThirdAxisOnWalls() {
        TestHost host = new TestHost();
        // Each case is facing, player heading and expected roll. On UP and DOWN, roll is true for
        // an east-west heading. On a NORTH wall an EAST heading gives true and SOUTH gives false.
        // On an EAST wall a NORTH heading gives true and WEST gives false.
        Object[][] cases = {{UP, EAST, true}, {UP, NORTH, false}, {DOWN, WEST, true}, {DOWN, SOUTH, false}, {NORTH, EAST, true}, {NORTH, SOUTH, false}, {EAST, NORTH, true}, {EAST, WEST, false}};
        for (Object[] c : cases) {
            host.player.heading = (EnumFacing) c[1];
            IBlockState placed = SAW.func_180642_a(host.world, new BlockPos(10, 0, 10), (EnumFacing) c[0], 0.5F, 0.5F, 0.5F, 0, host.player);
            assertEquals(state((EnumFacing) c[0], (Boolean) c[2]), placed, c[0] + " " + c[1]);
        }
        // With the player moved up to y 5 and the heading left at WEST from the last case, placing
        // on a NORTH wall must give roll false.
        host.player.func_70107_b(0.5, 5, 0.5);
        assertFalse(SAW.func_180642_a(host.world, POS, NORTH, 0.5F, 0.5F, 0.5F, 0, host.player).func_177229_b(BlockCuttingSaw.ROLL));
    }

    @Test
    void axlesSitAtTheBackAndOnOneSideAxisChosenByRoll() {
        // The expected axle faces for each case: the face opposite the facing, plus the two faces
        // on one side axis, with the roll deciding which axis. UP with roll false gives DOWN,
        // NORTH and SOUTH.
        String[] expected = {"DOWN NORTH SOUTH", "DOWN EAST WEST", "SOUTH DOWN UP", "SOUTH WEST EAST", "WEST DOWN UP", "WEST NORTH SOUTH"};
        EnumFacing[][] cases = {{UP}, {UP}, {NORTH}, {NORTH}, {EAST}, {EAST}};
        for (int i = 0; i < cases.length; i++) {
            List<String> faces = new ArrayList<>();
            // The odd indexes are the roll-true cases.
            for (EnumFacing face : EnumFacing.values()) if (BlockCuttingSaw.isAxleHere(cases[i][0], i % 2 == 1, face)) faces.add(face.name());
            assertEquals(sorted(expected[i]), sorted(String.join(" ", faces)), cases[i][0] + " roll " + (i % 2 == 1));
        }
    }

    private static List<String> sorted(String faces) {
        List<String> list = new ArrayList<>(List.of(faces.split(" ")));
        // Sorting both sides compares the sets of faces regardless of enum order.
        list.sort(null);
        return list;
    }

    @Test
    void metaPacksFacingAndRoll() {
        for (int meta = 0; meta < 12; meta++) {
            IBlockState state = SAW.func_176203_a(meta);
            // The facing index is meta >> 1 and the roll is the low bit. For example, meta 5 gives
            // facing index 2 (NORTH) with roll true, and packing that state gives 5 again.
            assertEquals(state(EnumFacing.func_82600_a(meta >> 1), (meta & 1) == 1), state);
            assertEquals(meta, SAW.func_176201_c(state));
        }
    }

    @Test
    void rotateBlockFollowsItsTableForEachClickedFaceAndKeepsTheTileEntity() {
        // Each case is starting facing, clicked face, expected facing and expected roll. For
        // example, an UP saw turned about WEST ends SOUTH with roll false.
        Object[][] cases = {{UP, WEST, SOUTH, false}, {UP, EAST, NORTH, false}, {UP, UP, UP, true}, {UP, DOWN, UP, true},
                {UP, SOUTH, EAST, true}, {UP, NORTH, WEST, true}, {NORTH, UP, EAST, false}, {NORTH, DOWN, WEST, false},
                {SOUTH, WEST, DOWN, false}, {EAST, NORTH, UP, true}, {DOWN, SOUTH, WEST, true}};
        for (Object[] c : cases) {
            // A fresh host per case, so each rotation starts from the given state with its own new
            // tile entity.
            TestHost host = new TestHost();
            host.world.func_175656_a(POS, state((EnumFacing) c[0], false));
            TileEntityCuttingSaw te = host.saw(POS);
            host.tick(11);
            SAW.rotateBlock(host.world, POS, (EnumFacing) c[1]);
            assertEquals(state((EnumFacing) c[2], (Boolean) c[3]), host.world.func_180495_p(POS), c[0] + " about " + c[1]);
            assertSame(te, host.saw(POS));
            assertTrue(host.world.func_184145_b(POS, SAW));
        }
    }

    @Test
    void theActualStateShowsAxlesAndActivityOnlyWithAPowerRequirement() {
        TestHost host = new TestHost();
        IBlockState placed = host.place(SAW, POS, UP);
        // When power is required and none is supplied, the actual state shows the axles and shows
        // the saw as inactive.
        SerrConfig.powerRequired = 1;
        try {
            IBlockState actual = SAW.func_176221_a(placed, host.world, POS);
            assertTrue(actual.func_177229_b(BlockCuttingSaw.AXLES));
            assertFalse(actual.func_177229_b(BlockCuttingSaw.ACTIVE));
        } finally {
            SerrConfig.powerRequired = 0;
        }
    }

    @Test
    void eachFacingLeavesTheBladesQuarterOpen() {
        for (EnumFacing facing : EnumFacing.values()) {
            AxisAlignedBB box = SAW.func_185496_a(state(facing, false), null, POS);
            double[] min = {box.field_72340_a, box.field_72338_b, box.field_72339_c}, max = {box.field_72336_d, box.field_72337_e, box.field_72334_f};
            // The axis ordinal indexes the x, y, z arrays, and odd facing indexes are the positive
            // directions UP, SOUTH and EAST.
            int axis = facing.func_176740_k().ordinal();
            boolean positive = facing.func_176745_a() % 2 == 1;
            for (int a = 0; a < 3; a++) {
                // Only the facing axis is shortened, by a quarter on the facing side. For NORTH
                // (index 2, axis z) minZ is 0.25; for EAST maxX is 0.75.
                assertEquals(a == axis && !positive ? 0.25 : 0, min[a], facing + " min " + a);
                assertEquals(a == axis && positive ? 0.75 : 1, max[a], facing + " max " + a);
            }
        }
    }

    @Test
    void withRotateWithHandOffASneakingClickOpensTheScreen() {
        TestHost host = new TestHost();
        host.place(SAW, POS, UP);
        host.player.func_70095_a(true);
        SerrConfig.rotateWithHand = false;
        try {
            host.rightClick(POS, EAST);
            List<String> tooltip = new ArrayList<>();
            // With hand rotation off, the item tooltip has no rotation hint.
            SAW.func_190948_a(new ItemStack(SAW), host.world, tooltip, () -> false);
            assertTrue(tooltip.isEmpty());
        } finally {
            SerrConfig.rotateWithHand = true;
        }
        // The state keeps roll false from placement, showing the sneaking click did not turn the
        // saw and opened a container instead.
        assertEquals(state(UP, false), host.world.func_180495_p(POS));
        assertInstanceOf(ContainerCuttingSaw.class, host.player.field_71070_bA);
    }

    @Test
    void theScreenIsUsableWithinEightBlocks() {
        TestHost host = new TestHost();
        host.place(SAW, POS, UP);
        host.rightClick(POS, UP);
        // Player positions 8.0 and 8.1 blocks along z from (0.5, 0.5, 0.5) sit on either side of
        // the container's reach limit.
        host.player.func_70107_b(0.5, 0.5, 8.5);
        assertTrue(host.player.field_71070_bA.func_75145_c(host.player));
        host.player.func_70107_b(0.5, 0.5, 8.6);
        assertFalse(host.player.field_71070_bA.func_75145_c(host.player));
    }
}
