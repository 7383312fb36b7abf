// Replacement of csfoundation's DoubleTallCropBlock, written from its callers: a crop drawn two blocks tall, whose ages are shown
// through a number of texture stages the subclass names (the last stage is the mature one).
package net.soldanor.csfoundation.API.Blocks;

import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public abstract class DoubleTallCropBlock extends CropBlock {

    public DoubleTallCropBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /** How many texture stages the ages 0..m_7419_() are spread over. */
    public abstract int getTextureCount();
}
