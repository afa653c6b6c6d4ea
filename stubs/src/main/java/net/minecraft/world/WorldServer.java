// Stand-in for Minecraft's WorldServer (host stand-in, not the game's code). A connected client's
// world gets each block change and the new tile entity's update packet, as the game sends them.
package net.minecraft.world;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class WorldServer extends World {
    /** mcServer */
    public final MinecraftServer field_73061_a;
    /** The connected client's world, once a client joins. */
    public WorldClient client;

    public WorldServer(MinecraftServer server) {
        super(false);
        this.field_73061_a = server;
    }

    @Override
    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        if (!super.func_175656_a(pos, state)) return false;
        if (client != null) {
            client.func_175656_a(pos, state);
            TileEntity te = func_175625_s(pos);
            SPacketUpdateTileEntity packet = te != null ? te.func_189518_D_() : null;
            TileEntity clientTe = client.func_175625_s(pos);
            if (packet != null && clientTe != null)
                FMLCommonHandler.instance().runAs(Side.CLIENT, () -> clientTe.onDataPacket(null, packet));
        }
        return true;
    }

    /** Then every player's open container sends its changes. */
    @Override
    public void tick() {
        super.tick();
        for (Entity entity : entities)
            if (entity instanceof EntityPlayerMP && ((EntityPlayerMP) entity).field_71070_bA != null)
                ((EntityPlayerMP) entity).field_71070_bA.func_75142_b();
    }
}
