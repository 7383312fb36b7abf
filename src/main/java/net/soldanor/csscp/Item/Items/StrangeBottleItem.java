/*
 * Makes a 30-tick DRINK item. m_7203_ calls m_6672_ for the hand and returns the held stack
 * through m_19096_. When m_5922_ runs for a ServerPlayer with f_46443_ false, it applies one of
 * four outcomes and calls m_41774_(1) on the stack unless m_7500_ is true. Outcome 0 writes the
 * player's UUID, dimension key and coordinates to PocketDimensionCaptureData and then calls
 * m_8999_ with the pocket level. Outcome 1 calls m_21153_ with m_21233_ and removes every harmful
 * or neutral effect. Outcome 2 adds BLEEDING and outcome 3 adds f_19604_.
 */
package net.soldanor.csscp.Item.Items;

import java.util.ArrayList;
import java.util.List;

import net.soldanor.csfoundation.Registry.LibEffects;
import net.soldanor.csscp.DataGen.CSWorldgenProvider;
import net.soldanor.csscp.Item.BaseSCPItem;
import net.soldanor.csscp.World.PocketDimensionCaptureData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class StrangeBottleItem extends BaseSCPItem {

    private static final int USE_DURATION = 30;

    public StrangeBottleItem(Item.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        player.m_6672_(hand);
        // The holder wraps the stack from m_21120_ for the same hand passed to m_6672_.
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // If the entity is not a ServerPlayer, or f_46443_ is true, both the outcome and the
        // m_41774_ call are skipped and the stack comes back as it was.
        if (!level.f_46443_ && entity instanceof ServerPlayer player) {
            applyOutcome(player);
            if (!player.m_7500_())
                stack.m_41774_(1);
        }
        // Unlike the candy items, this method does not call super.m_5922_. The stack is returned
        // directly.
        return stack;
    }

    private static final int BLEED_DURATION = 600;  // 30 seconds
    /**
     * At amplifier 3, MedkitItem's clamp lands on index 3, so a basic medkit removes this bleeding
     * with a 0.30 chance.
     */
    private static final int BLEED_AMPLIFIER = 3;
    private static final int NAUSEA_DURATION = 400; // 20 seconds

    private void applyOutcome(ServerPlayer player) {
        // A value outside 0..3 matches no case and leaves the player unchanged.
        switch (player.m_217043_().m_188503_(4)) {
            case 0 -> teleportToPocketDimension(player);
            case 1 -> {
                player.m_21153_(player.m_21233_());
                // Effects are collected into a list first and removed afterwards. Calling m_21195_
                // while looping over m_21220_ could change the collection during the loop.
                List<MobEffect> toRemove = new ArrayList<>();
                for (MobEffectInstance instance : player.m_21220_()) {
                    MobEffectCategory cat = instance.m_19544_().m_19483_();
                    // Only effects in the BENEFICIAL category stay.
                    if (cat == MobEffectCategory.HARMFUL || cat == MobEffectCategory.NEUTRAL)
                        toRemove.add(instance.m_19544_());
                }
                toRemove.forEach(player::m_21195_);
            }
            case 2 -> player.m_7292_(new MobEffectInstance(LibEffects.BLEEDING.get(),
                BLEED_DURATION, BLEED_AMPLIFIER, false, false, true));
            case 3 -> player.m_7292_(new MobEffectInstance(MobEffects.f_19604_,
                NAUSEA_DURATION, 0, false, false, true));
        }
    }

    private void teleportToPocketDimension(ServerPlayer player) {
        // A null level lookup returns before anything is written, so no capture is recorded for a
        // player who is never moved.
        ServerLevel pocketLevel = player.m_20194_().m_129880_(CSWorldgenProvider.POCKET_DIMENSION_LEVEL);
        if (pocketLevel == null)
            return;

        ServerLevel overworld = player.m_20194_().m_129880_(Level.f_46428_);
        if (overworld == null)
            return;

        // The data lives in the overworld's storage under the fixed key csscp_player_captures,
        // whichever dimension the player is in when drinking.
        PocketDimensionCaptureData data = overworld.m_8895_().m_164861_(
            PocketDimensionCaptureData::load, PocketDimensionCaptureData::new, "csscp_player_captures");
        // The capture runs before m_8999_, so it holds the dimension key and coordinates from
        // before the move.
        data.capture(player.m_20148_(), player.m_9236_().m_46472_(),
            player.m_20185_(), player.m_20186_(), player.m_20189_());

        // The player's current coordinates and the m_146908_ and m_146909_ values are reused
        // unchanged in the pocket level.
        player.m_8999_(pocketLevel, player.m_20185_(), player.m_20186_(), player.m_20189_(),
            player.m_146908_(), player.m_146909_());
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return USE_DURATION;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }
}
