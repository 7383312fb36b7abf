package net.soldanor.csscp.Item.armoritems;

import net.soldanor.csfoundation.API.Interfaces.IEquipmentCap;
import net.soldanor.csfoundation.API.Interfaces.IHazmatProtectable;
import net.soldanor.csfoundation.API.Interfaces.ProtectionType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Abstract base for armor items implementing {@link IHazmatProtectable}.
 *
 * <h3>Protection activation</h3>
 * <ul>
 *   <li>If {@link #requiresFullSuit()} returns {@code true} (default), all four
 *       armor slots must be filled with {@link AbstractHazmatArmorItem} instances
 *       before protection is considered active.</li>
 *   <li>If {@link #requiresFullSuit()} returns {@code false}, protection is
 *       always considered active.</li>
 * </ul>
 *
 * <h3>Server ticking</h3>
 * <p>{@link #onArmorTick} fires {@link #onHazmatTick} only on the server and
 * for non-spectator players.</p>
 */
public abstract class AbstractHazmatArmorItem extends AbstractGeoArmorItem implements IHazmatProtectable, IEquipmentCap {

    public AbstractHazmatArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
        super(material, type, properties);
    }

    // =========================================================================
    // equipment caps
    // =========================================================================

    /**
     * Checks that the given player has all 4 slots of a full hazmat suit equipped.
     * @param player The player to check the 4 armor slots from.
     * @return {@code true} if all 4 slots contain {@link AbstractHazmatArmorItem} instances.
     */
    public static boolean hasFullHazmatSuit(Player player) {
        // Any subclass counts, so mixed pieces such as a gas mask plus three hazmat suit parts
        // pass. The loop stops at the first slot that fails either check.
        for (ItemStack stack : player.m_150109_().f_35975_) {
            if (stack.m_41619_() || !(stack.m_41720_() instanceof AbstractHazmatArmorItem))
                return false;
        }
        return true;
    }

    /**
     * Checks if a living entity meets the standards needed for any specific hazmat protection needed for gameplay
     * measures<br/>
     * Full protection will require wearing a full suit.
     * @param entity The entity to check the armor slots of.
     * @param type The type of the protection needed
     * @return {@code true} if all armor items if they all have the required protections
     *
     * @see #prevents(ProtectionType)
     */
    public static boolean isFullyProtectedAgainst(LivingEntity entity, ProtectionType type) {
        // every armor slot must hold a piece that prevents the given type
        for (ItemStack stack : entity.m_6168_()) {
            // An empty slot, an item that is not IHazmatProtectable, or a piece whose
            // prevents(type) is false each ends the check with false. One gap is enough.
            if (!stack.m_41619_()) {
                if (stack.m_41720_() instanceof IHazmatProtectable prot) {
                    if (!prot.prevents(type)) return false;
                } else return false;
            } else return false;
        }
        // Only reached when every slot passed. If the slot list yields nothing, the result is
        // true.
        return true;
    }

    // =========================================================================
    // protection gate
    // =========================================================================

    /**
     * Controls whether the full 4-slot suit check is required before protection
     * is considered active. Override to {@code false} for single-slot armor
     * (e.g. a gas mask), in which case protection is always active.
     *
     * @return {@code true} by default (full suit required).
     */
    public boolean requiresFullSuit() {
        return true;
    }

    /**
     * Determines whether this armor piece is currently providing active protection
     * to {@code player} against its listed {@link #getProtections()}.
     *
     * <p>When {@link #requiresFullSuit()} is {@code true}, all four slots must
     * contain hazmat armor. When {@code false}, protection is unconditional.</p>
     *
     * @param player the player to check.
     * @return {@code true} if protection is currently active.
     */
    public boolean isProtectionActive(Player player) {
        // This checks the player's slots, not this stack, so every worn piece gets the same
        // answer.
        if (requiresFullSuit()) return hasFullHazmatSuit(player);
        // Returns true without looking at the other slots or at getProtections(), so a piece with
        // an empty protection set still counts as active.
        return true;
    }

    // =========================================================================
    // server-side ticking
    // =========================================================================

    /**
     * Fires on the server every tick while this item is worn by a non-spectator
     * player. Delegates to {@link #onHazmatTick} after protection state has been
     * evaluated.
     *
     * <p>Subclasses that need to override Minecraft's {@code onArmorTick} for
     * other reasons should call {@code super.onArmorTick(...)} or implement
     * their server-side logic inside {@link #onHazmatTick} instead.</p>
     */
    @Override
    public void onArmorTick(ItemStack stack, Level level, Player player) {
        // Guard: only run server-side logic for non-spectator players.
        if (level.m_5776_() || player.m_5833_()) return;

        // Protection is computed here and passed in, so overrides of onHazmatTick get the gate
        // result without calling isProtectionActive again. The suit scan repeats on every call,
        // once per worn piece per tick.
        onHazmatTick(stack, level, player, isProtectionActive(player));
    }

    /**
     * Called every tick on the server while any hazmat piece is worn by a
     * non-spectator player. Override to implement passive server-side effects
     * such as status effect application, radiation exposure, or durability drain.
     *
     * <p>The default implementation is a no-op.</p>
     *
     * @param stack    this item stack.
     * @param level    the level the player is in (never client-side when called).
     * @param player   the wearing player (never a spectator).
     * @param protectionActive {@code true} if the player currently meets
     *                 {@link #isProtectionActive(Player)} gating conditions.
     */
    protected void onHazmatTick(ItemStack stack, Level level, Player player, boolean protectionActive) {
        // Default no-op: subclasses opt in by overriding this method
        // instead of super-calling onArmorTick.
    }
}
