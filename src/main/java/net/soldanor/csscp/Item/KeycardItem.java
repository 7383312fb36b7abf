package net.soldanor.csscp.Item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelReader;

/**
 * Keycard item that grants access at a specific SCP access level.
 *
 * - Level 0–6 (or -1 for special cards)
 *
 * All keycards are sneak-usable: right-clicking a block while sneaking
 * still passes the interaction to the block.
 */
public class KeycardItem extends Item {
    
    /**
     * The access level this keycard grants.
     */
    private final int level;
    
    /**
     * Whether this is a special keycard (like MTF keycards).
     */
    private final boolean specialCard;
    
    /**
     * Creates a keycard with the specified access level.
     *
     * @param level The access level (0–6 for normal, -1 for special/unregistered).
     * @param properties Standard item properties.
     * @throws IllegalArgumentException if level is not in range [-1, 6].
     */
    public KeycardItem(int level, Properties properties) {
        this(level, false, properties);
    }
    
    /**
     * Creates a keycard with the specified access level.
     *
     * @param level The access level (0–6 for normal, -1 for special/unregistered).
     * @param specialCard Whether this is a special keycard (e.g., MTF keycards).
     * @param properties Standard item properties.
     * @throws IllegalArgumentException if level is not in range [-1, 6].
     */
    public KeycardItem(int level, boolean specialCard, Properties properties) {
        // Validation comes after super because the super call has to be the first statement.
        super(properties);
        
        // The accepted range is -1 through 6 inclusive. Any other value throws during
        // construction, so a bad card cannot be created.
        if (level < -1 || level > 6) {
            throw new IllegalArgumentException(
                "KeycardItem level must be between 0 and 6, got: " + level
            );
        }
        
        this.level = level;
        // specialCard is independent of level. Any valid level, including -1, may be combined with
        // either flag value.
        this.specialCard = specialCard;
    }
    
    /**
     * Gets the access level of this keycard.
     *
     * @return The access level (0–6 for normal cards, -1 for special).
     */
    public int getLevel() {
        return level;
    }
    
    /**
     * Checks if this is a special keycard.
     *
     * @return True for special keycards.
     */
    public boolean isSpecialCard() {
        return specialCard;
    }

    /**
     * Lets sneaking players still use blocks while holding a keycard.
     *
     * @return Always true for keycards.
     */
    @Override
    public boolean doesSneakBypassUse(ItemStack stack, LevelReader level, BlockPos pos, Player player) {
        // This ignores the stack, position and player, so every keycard behaves the same.
        return true;
    }
}
