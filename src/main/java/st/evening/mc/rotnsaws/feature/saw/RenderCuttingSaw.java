/*
 * Draws the saw's immersive processing stack at three-quarter size inside the block, just behind
 * the face named by the block's facing property. Nothing is drawn when the stack is empty or when
 * the block at the tile's position is no longer a BlockCuttingSaw.
 */
package st.evening.mc.rotnsaws.feature.saw;

import lombok.val;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class RenderCuttingSaw extends TileEntitySpecialRenderer<TileEntityCuttingSaw> {

    /**
     * Each facing moves the stack from the block centre 0.4 toward that face, so EAST gives x +
     * 0.9. EAST, SOUTH and WEST then turn it 270, 180 or 90 degrees about Y, while NORTH keeps the
     * default turn.
     */
    @Override
    public void func_192841_a(TileEntityCuttingSaw te, double x, double y, double z,
                              float partialTicks, int destroyStage, float alpha) {
        val stack = te.getImmersiveProcessingStack();
        if (stack.func_190926_b()) {
            return;
        }

        val world = te.func_145831_w();
        IBlockState state = world.func_180495_p(te.func_174877_v());
        // The block state is checked first because the facing property read below exists only on
        // BlockCuttingSaw states.
        if (!(state.func_177230_c() instanceof BlockCuttingSaw)) {
            return;
        }

        GlStateManager.func_179094_E();
        GlStateManager.func_179123_a();

        EnumFacing facing = state.func_177229_b(BlockCuttingSaw.field_176387_N);
        switch (facing) {
            case UP:
                GlStateManager.func_179137_b(x + 0.5, y + 0.9, z + 0.5);
                // On UP and DOWN, non-block items are turned 90 degrees about X so they lie in the
                // face's plane, while block items keep their default orientation.
                if (!(stack.func_77973_b() instanceof ItemBlock)) {
                    GlStateManager.func_179114_b(90, 1, 0, 0);
                }

                break;

            case DOWN:
                GlStateManager.func_179137_b(x + 0.5, y + 0.1, z + 0.5);
                if (!(stack.func_77973_b() instanceof ItemBlock)) {
                    GlStateManager.func_179114_b(-90, 1, 0, 0);
                }

                break;

            case NORTH:
                GlStateManager.func_179137_b(x + 0.5, y + 0.5, z + 0.1);
                break;

            case EAST:
                GlStateManager.func_179137_b(x + 0.9, y + 0.5, z + 0.5);
                GlStateManager.func_179114_b(270, 0, 1, 0);
                break;

            case SOUTH:
                GlStateManager.func_179137_b(x + 0.5, y + 0.5, z + 0.9);
                GlStateManager.func_179114_b(180, 0, 1, 0);
                break;

            case WEST:
                GlStateManager.func_179137_b(x + 0.1, y + 0.5, z + 0.5);
                GlStateManager.func_179114_b(90, 0, 1, 0);
                break;
        }

        GlStateManager.func_179152_a(0.75f, 0.75f, 0.75f);

        RenderHelper.func_74519_b();
        Minecraft.func_71410_x().func_175599_af()
                .func_181564_a(stack, ItemCameraTransforms.TransformType.FIXED);
        RenderHelper.func_74518_a();

        GlStateManager.func_179099_b();
        GlStateManager.func_179121_F();
    }
}
