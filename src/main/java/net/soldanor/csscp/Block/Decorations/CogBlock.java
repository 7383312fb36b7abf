/*
 * Plain block whose only behaviour beyond Block is one extra gray tooltip line, from the
 * translation key tooltip.csscp.scp914.cogs, added after the lines the base class supplies.
 */
package net.soldanor.csscp.Block.Decorations;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.jetbrains.annotations.Nullable;

/**
 * SCP-914 使用的齒輪方塊，物品提示顯示相關說明。
 */
public class CogBlock extends Block {

    /** 所需齒輪總數 */
    public static final int REQUIRED_COGS = 22;

    public CogBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_5871_(ItemStack stack, @Nullable BlockGetter level, List<Component> tooltip, TooltipFlag flag) {
        super.m_5871_(stack, level, tooltip, flag);
        // REQUIRED_COGS is not inserted into this line; the wording comes entirely from the
        // translation key.
        tooltip.add(Component.m_237115_("tooltip.csscp.scp914.cogs")
                .m_130940_(ChatFormatting.GRAY));
    }
}
