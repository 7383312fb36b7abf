// Stand-in for Minecraft's SpawnEggItem: using it on a block spawns its entity type there.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public class SpawnEggItem extends Item {
    @Nullable private final EntityType<?> defaultType;
    private final int backgroundColor;
    private final int highlightColor;

    public SpawnEggItem(@Nullable EntityType<? extends Mob> defaultType, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.defaultType = defaultType;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
    }

    // useOn: spawns on the clicked block, or against its face when that block has collision
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        if (!(level instanceof ServerLevel serverLevel)) return InteractionResult.SUCCESS;
        ItemStack stack = context.m_43722_();
        BlockPos clicked = context.m_8083_();
        // Unlike the game's egg, a clicked spawner is not set to this entity here.
        BlockPos pos = level.m_8055_(clicked).m_60812_(level, clicked).m_83281_()
                ? clicked : clicked.m_121945_(context.m_43719_());
        EntityType<?> type = m_43228_(stack.m_41783_());
        if (type.m_20592_(serverLevel, stack, context.m_43723_(), pos, MobSpawnType.SPAWN_EGG, true,
                !clicked.equals(pos)) != null) {
            stack.m_41774_(1);
        }
        return InteractionResult.CONSUME;
    }

    // getType
    public EntityType<?> m_43228_(@Nullable CompoundTag tag) {
        // The tag is ignored; the game lets an EntityTag id in it choose the type.
        return defaultType;
    }
}
