/*
 * Listens to chat and applies three steps to each message, in order. Unless AllowSwearWords is
 * true, a message containing any listed word is replaced with asterisks and the sender is warned.
 * If the chat is locked by the chat command, the message is cancelled and the sender is told.
 * Otherwise, when UseCustomFormat is true, the configured ChatFormat replaces the event's format.
 */
package me.lantenia.morechat.Events;

import me.lantenia.morechat.Commands.ChatCommand;
import me.lantenia.morechat.Main;

import java.util.regex.Pattern;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerChat implements Listener {
    Main plugin;
    public PlayerChat(Main passedplugin){
        plugin=passedplugin;
    }
    @EventHandler
    public void onChat(AsyncPlayerChatEvent e){
        Player p=e.getPlayer();
        String playerName= p.getDisplayName();
        String prefix=plugin.getConfig().getString("MoreChatPrefix");
        boolean allowBadWords=plugin.getConfig().getBoolean("AllowSwearWords");

        // Each check looks for the word on its own, in any case. A hit replaces the whole message
        // with "****", so later checks cannot match again, and the warning is sent at most once.
        if(!(allowBadWords)){
            if(containsWord(e.getMessage(),"fuck")){
                e.setMessage(("****"));
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix+" &dSwearing Is Not Allowed!"));
            }
            if(containsWord(e.getMessage(),"bitch")){
                e.setMessage(("****"));
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix+" &dSwearing Is Not Allowed!"));
            }
            if(containsWord(e.getMessage(),"ass")){
                e.setMessage(("****"));
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix+" &dSwearing Is Not Allowed!"));
            }
            if(containsWord(e.getMessage(),"shit")){
                e.setMessage(("****"));
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix+" &dSwearing Is Not Allowed!"));
            }
            if(containsWord(e.getMessage(),"pussy")){
                e.setMessage(("****"));
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix+" &dSwearing Is Not Allowed!"));
            }
            if(containsWord(e.getMessage(),"dick")){
                e.setMessage(("****"));
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix+" &dSwearing Is Not Allowed!"));
            }
            if(containsWord(e.getMessage(),"cock")){
                e.setMessage(
                        ("****"));
           p.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix+" &dSwearing Is Not Allowed!"));
            }
            if(containsWord(e.getMessage(),"tit")){
                e.setMessage(("****"));
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix+" &dSwearing Is Not Allowed!"));
            }

        }
            // The lock is checked after filtering, so in a locked chat a player who swore is still
            // warned before the message is cancelled.
            if(ChatCommand.chatLockState){
                e.setCancelled(true);
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix+"&c Chat is currently locked."));
            }else{
            boolean useCustomFormat = plugin.getConfig().getBoolean("UseCustomFormat");
            if(useCustomFormat) {
                // %player% is filled in before the escaping below, so a percent sign in a display
                // name gets escaped too.
                String chatFormat=ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("ChatFormat").replace("%player%",playerName));
                // Every % is doubled so the string is safe to use as a format, then the doubled
                // %%message%% marker becomes %2$s, the slot Bukkit fills with the message. For
                // example, &7%player%: %message% with player Steve becomes §7Steve: %%message%%
                // and then §7Steve: %2$s.
                e.setFormat(chatFormat.replace("%","%%").replace("%%message%%","%2$s"));
            }
            }

    }

    /**
     * Builds a case-insensitive regex with \b on each side, so the word matches only when it
     * stands alone between word boundaries: ass matches in "ASS!" but not in "class".
     */
    private static boolean containsWord(String message, String word){
        return Pattern.compile("\\b"+word+"\\b",Pattern.CASE_INSENSITIVE).matcher(message).find();
    }
}
