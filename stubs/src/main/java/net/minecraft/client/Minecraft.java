// Stand-in for Minecraft's client (host stand-in, not the game's code): one client that connects
// to one server player; nothing is drawn.
package net.minecraft.client;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.IThreadListener;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class Minecraft implements IThreadListener {
    private static final Minecraft INSTANCE = new Minecraft();

    /** world */
    public WorldClient field_71441_e;
    /** player */
    public EntityPlayerSP field_71439_g;
    /** fontRenderer */
    public FontRenderer field_71466_p = new FontRenderer();
    /** currentScreen */
    public GuiScreen field_71462_r;
    /** The server's player that this client plays, once connected. */
    public EntityPlayerMP serverPlayer;
    public RenderItem renderItem = new RenderItem();
    private final SoundHandler soundHandler = new SoundHandler();
    private final TextureManager textureManager = new TextureManager();

    /** getMinecraft */
    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    /** getSoundHandler */
    public SoundHandler func_147118_V() {
        return soundHandler;
    }

    /** getTextureManager */
    public TextureManager func_110434_K() {
        return textureManager;
    }

    /** getRenderItem */
    public RenderItem func_175599_af() {
        return renderItem;
    }

    /** displayGuiScreen: a container screen's container becomes the player's open one. */
    public void func_147108_a(GuiScreen screen) {
        field_71462_r = screen;
        field_71439_g.field_71070_bA = screen instanceof GuiContainer ? ((GuiContainer) screen).field_147002_h : null;
        if (screen != null) screen.func_146280_a(this, 427, 240);
    }

    /** Joins the server player's world: a client world that the server's block changes reach, and a client player there. */
    public void connect(EntityPlayerMP player) {
        serverPlayer = player;
        player.field_71135_a.client = this;
        field_71441_e = new WorldClient();
        ((WorldServer) player.field_70170_p).client = field_71441_e;
        field_71439_g = new EntityPlayerSP(field_71441_e, player.func_146103_bH());
        field_71439_g.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v);
    }

    /** One client tick: the client world, then every playing sound. */
    public void tick() {
        FMLCommonHandler.instance().runAs(Side.CLIENT, () -> {
            field_71441_e.tick();
            soundHandler.update();
        });
    }
}
