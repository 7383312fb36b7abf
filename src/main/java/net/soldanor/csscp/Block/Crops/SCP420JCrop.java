/*
 * Defines a two-block-tall crop whose age runs 0 to 15, drawn with 8 textures, building on
 * DoubleTallCropBlock for the two-block growth. The AGE property is created once, registered in
 * the state definition and set to 0 in the default state. The maximum-age and age-property
 * overrides both return it, so these three uses must agree. Picking the block yields SCP-420-J
 * seeds instead of the crop.
 */
package net.soldanor.csscp.Block.Crops;

import net.soldanor.csfoundation.API.Blocks.DoubleTallCropBlock;
import net.soldanor.csscp.Registry.CSItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.HitResult;

/**
 * SCP-420-J 雙層作物。
 * 以 {@link DoubleTallCropBlock} 提供雙層生長基礎，共 16 個生長階段、8 種紋理。
 */
public class SCP420JCrop extends DoubleTallCropBlock {

    /**
     * Sixteen ages share eight textures; how ages map onto textures is left to
     * DoubleTallCropBlock.
     */
    private static final int TEXTURE_COUNT = 8;
    public static final int MAX_AGE = 15;

    /**
     * Both bounds are inclusive, giving 16 possible states.
     */
    public static final IntegerProperty AGE = IntegerProperty.m_61631_("age", 0, MAX_AGE);

    public SCP420JCrop(BlockBehaviour.Properties properties) {
        super(properties);
        // New plants start at age 0.
        this.m_49959_(
            this.f_49792_.m_61090_()
                .m_61124_(AGE, 0));
    }

    @Override
    public int getTextureCount() {
        return TEXTURE_COUNT;
    }

    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player) {
        // State and position are ignored, so either half of the plant gives the same seeds.
        return new ItemStack(CSItems.SCP_420_J_SEEDS.get());
    }

    @Override
    public int m_7419_() {
        return MAX_AGE;
    }

    @Override
    public IntegerProperty m_7959_() {
        return AGE;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(AGE);
    }
}
