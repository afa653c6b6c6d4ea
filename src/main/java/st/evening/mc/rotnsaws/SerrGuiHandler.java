/*
 * Builds the cutting saw screens for FML's GUI system, using the tile entity at the requested
 * coordinates. The server side returns a container, and the client side wraps the same kind of
 * container in a GUI. An unknown id, a missing tile entity or one of another type yields null, so
 * nothing opens.
 */
package st.evening.mc.rotnsaws;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

import org.jspecify.annotations.Nullable;

import st.evening.mc.rotnsaws.feature.saw.ContainerCuttingSaw;
import st.evening.mc.rotnsaws.feature.saw.GuiCuttingSaw;
import st.evening.mc.rotnsaws.feature.saw.TileEntityCuttingSaw;

public class SerrGuiHandler implements IGuiHandler
{
    /**
     * Both methods switch on this id, so it must match the value passed when the saw GUI is
     * opened.
     */
    public static final int CUTTING_SAW = 0;

    @Override
    public @Nullable Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
    {
        TileEntity te = world.func_175625_s(new BlockPos(x, y, z));
        if (te == null)
        {
            return null;
        }
        switch (id)
        {
            case CUTTING_SAW:
                if (!(te instanceof TileEntityCuttingSaw))
                    return null;
                return ContainerCuttingSaw.create((TileEntityCuttingSaw) te, player.field_71071_by);
            default:
                return null;
        }
    }

    @Override
    public @Nullable Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
    {
        TileEntity te = world.func_175625_s(new BlockPos(x, y, z));
        if (te == null)
        {
            return null;
        }
        switch (id)
        {
            case CUTTING_SAW:
                if (!(te instanceof TileEntityCuttingSaw))
                    return null;
                // The client creates its own container from its local tile entity, mirroring the
                // server's container so the slots line up.
                return new GuiCuttingSaw(ContainerCuttingSaw.create((TileEntityCuttingSaw) te, player.field_71071_by));
            default:
                return null;
        }
    }
}
