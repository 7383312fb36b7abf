// Stand-in for Minecraft's BlockItem: the item of a block; using it on a block places that block.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        f_41373_.put(block, this);
    }

    // getBlock
    public Block m_40614_() {
        return block;
    }

    // setBlockEntityData: the block entity's data (with its type id) under "BlockEntityTag", none when empty
    public static void m_186338_(ItemStack stack, BlockEntityType<?> type, CompoundTag tag) {
        if (tag.m_128456_()) {
            stack.m_41749_("BlockEntityTag");
        } else {
            tag.m_128359_("id", String.valueOf(ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type)));
            stack.m_41700_("BlockEntityTag", tag);
        }
    }

    // useOn
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        return m_40576_(new BlockPlaceContext(context));
    }

    // place: the block's placement state is set where the context points, then the stack shrinks
    public InteractionResult m_40576_(BlockPlaceContext context) {
        if (!context.m_7059_()) return InteractionResult.FAIL;
        Level level = context.m_43725_();
        BlockState state = block.m_5573_(context);
        if (state == null || !state.m_60710_(level, context.m_8083_())) return InteractionResult.FAIL;
        if (!level.m_7731_(context.m_8083_(), state, 11)) return InteractionResult.FAIL;
        BlockState placed = level.m_8055_(context.m_8083_());
        Player player = context.m_43723_();
        ItemStack stack = context.m_43722_();
        if (placed.m_60713_(block)) block.m_6402_(level, context.m_8083_(), placed, player, stack);
        if (player == null || !player.m_150110_().f_35937_) stack.m_41774_(1);
        return InteractionResult.m_19078_(level.m_5776_());
    }
}
