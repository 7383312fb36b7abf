// Stand-in for Minecraft's TrapDoorBlock: a one-block hatch of a block set type that opens and closes.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class TrapDoorBlock extends HorizontalDirectionalBlock {
    public static final BooleanProperty f_57514_ = BlockStateProperties.f_61446_;
    public static final BooleanProperty f_57516_ = BlockStateProperties.f_61448_;

    public TrapDoorBlock(BlockBehaviour.Properties properties, BlockSetType type) {
        super(properties);
        this.m_49959_(this.m_49966_().m_61124_(f_54117_, Direction.NORTH).m_61124_(f_57514_, false).m_61124_(f_57516_, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // This stub registers three properties, while Minecraft's trapdoor also has half and
        // waterlogged among its five.
        builder.m_61104_(f_54117_, f_57514_, f_57516_);
    }
}
