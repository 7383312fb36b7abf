/*
 * Steps an armor stand's stored angle forward by 22.5 on each call, wrapping at 360; any other
 * entity is left unchanged.
 */
package net.soldanor.csscp.Util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

//Rotates supported entities (currently armor stands) in fixed steps
public class RotateEntity {

    public static boolean rotateEntity(Entity entity, Player player) {
        // Example: 350 plus 22.5 gives 372.5, which the modulo wraps to 12.5.
        if (entity instanceof ArmorStand) {
            //Rotate 22.5 degrees
            entity.m_146922_(((float) (entity.m_146908_() + 22.5)) % 360);
        }
        // Returns false whether or not the entity was turned.
        return false;
    }

    public interface RotationBlacklistEntry {
        boolean blockRotation(Level level, BlockPos blockPos);
    }
}
