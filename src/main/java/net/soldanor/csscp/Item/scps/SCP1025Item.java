/*
 * Right-click item that gives the user one random harmful mob effect. On the server it collects
 * every registered effect in the HARMFUL category and picks one uniformly. It applies the effect
 * for 1800 ticks at amplifier 0, puts the item on a 50-tick cooldown, and sends an action-bar
 * message built from the effect. The client returns early, so the pick is made only on the server.
 */
package net.soldanor.csscp.Item.scps;

import java.util.List;

import net.soldanor.csscp.Util.ActionbarUtil;
import net.soldanor.csscp.Item.BaseSCPItem;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class SCP1025Item extends BaseSCPItem {

    /**
     * In ticks; passed as the effect instance's duration.
     */
    private static final int EFFECT_DURATION = 1800;

    public SCP1025Item(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand usedHand) {
        if (level.m_5776_()) {
            return InteractionResultHolder.m_19090_(player.m_21120_(usedHand));
        }
        // Rebuilt on every use from the current registry, so effects registered by other mods are
        // included if their category is HARMFUL.
        List<MobEffect> harmful = ForgeRegistries.MOB_EFFECTS.getValues().stream()
                .filter(e -> e.m_19483_() == MobEffectCategory.HARMFUL)
                .toList();
        // An empty list is returned early, which prevents calling the random bound with 0 below.
        // No effect, cooldown or message follows.
        if (harmful.isEmpty()) return InteractionResultHolder.m_19100_(player.m_21120_(usedHand));
        // The index is drawn in [0, size), so each harmful effect is equally likely.
        MobEffect chosen = harmful.get(level.m_213780_().m_188503_(harmful.size()));
        player.m_7292_(new MobEffectInstance(chosen, EFFECT_DURATION, 0, false, true));
        // Cooldown of 50 ticks.
        player.m_36335_().m_41524_(this, 50);
        ActionbarUtil.send(player, "message.csscp.scp1025.page", chosen.m_19482_());
        return InteractionResultHolder.m_19090_(player.m_21120_(usedHand));
    }
}
