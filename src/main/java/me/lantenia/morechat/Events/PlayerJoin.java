/*
 * Replaces the join announcement. When ShowJoinMessage is true, the configured JoinMessage is used
 * with %player% set to the display name and & colour codes translated; otherwise the message
 * becomes a single space. The name is substituted before translation, so & codes in a display name
 * are translated as well.
 */
package me.lantenia.morechat.Events;

import me.lantenia.morechat.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {
    Main plugin;
    public PlayerJoin(Main passedplugin){
        plugin=passedplugin;
    }
    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        Player p=e.getPlayer();
        String playerName= p.getDisplayName();

        boolean showJoinMessage=plugin.getConfig().getBoolean("ShowJoinMessage");
        if(showJoinMessage){
            String joinMessage=plugin.getConfig().getString("JoinMessage").replace("%player%",playerName);
            e.setJoinMessage(ChatColor.translateAlternateColorCodes('&',(joinMessage)));
        }else if(!showJoinMessage){
            e.setJoinMessage(" ");
        }
    }

}
