/*
 * Replaces the quit announcement. When ShowQuitMessage is true, the configured QuitMessage is used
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
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit implements Listener {
    Main plugin;
    public PlayerQuit(Main passedplugin){
        plugin=passedplugin;
    }
    @EventHandler
    public void onQuit(PlayerQuitEvent e){
        Player p=e.getPlayer();
        String playerName= p.getDisplayName();

        boolean showQuitMessage=plugin.getConfig().getBoolean("ShowQuitMessage");
        if(showQuitMessage){
            String quitMessage=plugin.getConfig().getString("QuitMessage").replace("%player%",playerName);
            e.setQuitMessage(ChatColor.translateAlternateColorCodes('&',(quitMessage)));
        }else if(!showQuitMessage){
            e.setQuitMessage(" ");
        }
    }

}
