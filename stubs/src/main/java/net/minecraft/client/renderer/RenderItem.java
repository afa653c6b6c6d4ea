// Stand-in for Minecraft's RenderItem (host stand-in, not the game's code): draws nothing.
package net.minecraft.client.renderer;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public class RenderItem {
    /** zLevel */
    public float field_77023_b;

    /** renderItemAndEffectIntoGUI */
    public void func_180450_b(ItemStack stack, int x, int y) {
    }

    /** renderItemAndEffectIntoGUI for an entity */
    public void func_184391_a(EntityLivingBase entity, ItemStack stack, int x, int y) {
    }

    /** renderItemOverlayIntoGUI */
    public void func_180453_a(FontRenderer font, ItemStack stack, int x, int y, String text) {
    }

    /** renderItem */
    public void func_181564_a(ItemStack stack, ItemCameraTransforms.TransformType transform) {
    }
}
