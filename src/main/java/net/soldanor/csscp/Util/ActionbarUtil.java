package net.soldanor.csscp.Util;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

//Simple helper class to allow sending an actionbar message to a player
public class ActionbarUtil {

    /**
     * The true flag sends the message to the action bar instead of chat.
     */
    public static void send(Player player, Component translation){
        player.m_5661_(translation, true);
    }

    public static void send(Player player, String translation){
        player.m_5661_(Component.m_237115_(translation), true);
    }

    public static void send(Player player, String translation, Object... args){
        // The args fill the placeholders in the translated text, in order.
        player.m_5661_(Component.m_237110_(translation, args), true);
    }

}
