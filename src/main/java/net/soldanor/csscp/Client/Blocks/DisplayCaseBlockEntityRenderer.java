/*
 * Draws the stack held by a display case block entity inside the case, turned to match the block's
 * FACING property. The constructor keeps the ItemRenderer from the provider context. The draw
 * method reads the displayed stack, can return early in two places, picks a yaw from the facing,
 * applies fixed pose-stack calls and hands the stack to that ItemRenderer with the FIXED display
 * context.
 */
package net.soldanor.csscp.Client.Blocks;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.soldanor.csscp.Block.BlockEntities.DisplayCaseBlockEntity;
import net.soldanor.csscp.Block.Functional.DisplayCaseBlock;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class DisplayCaseBlockEntityRenderer implements BlockEntityRenderer<DisplayCaseBlockEntity> {

    private final ItemRenderer itemRenderer;

    public DisplayCaseBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        this.itemRenderer = context.m_234447_();
    }

    @Override
    public void m_6922_(DisplayCaseBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int combinedLight, int combinedOverlay) {
        ItemStack stack = blockEntity.getDisplayedItem();
        // Both early returns come before the m_85836_ call, so neither exits with that call left
        // unmatched by m_85849_.
        if (stack.m_41619_()) return;

        // The m_58904_ result is checked here because the same value is passed into the item
        // renderer call below.
        if (blockEntity.m_58904_() == null) return;

        Direction facing = blockEntity.m_58900_().m_61143_(DisplayCaseBlock.FACING);

        // Yaw in degrees per facing: NORTH 180, SOUTH 0, EAST 270, WEST 90. Any other direction,
        // such as UP or DOWN, falls to 0, the same as SOUTH.
        float yRot = switch (facing) {
            case NORTH -> 180f;
            case SOUTH -> 0f;
            case EAST  -> 270f;
            case WEST  -> 90f;
            default    -> 0f;
        };

        poseStack.m_85836_();

        poseStack.m_85837_(0.5, 0.4, 0.5);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(yRot));

        poseStack.m_85841_(0.5f, 0.5f, 0.5f);

        // combinedLight and combinedOverlay pass through unchanged from the caller, and the last
        // argument is a constant 0.
        itemRenderer.m_269128_(
                stack,
                ItemDisplayContext.FIXED,
                combinedLight,
                combinedOverlay,
                poseStack,
                bufferSource,
                blockEntity.m_58904_(),
                0
        );

        poseStack.m_85849_();
    }
}
