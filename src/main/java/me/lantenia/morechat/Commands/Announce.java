/*
 * Handles the announce command. A sender with morechat.announce has all arguments joined into one
 * line and broadcast to the whole server under the configured AnnouncePrefix, with the sender's
 * name in yellow and the text in aqua. Anyone else gets a No Permission reply under
 * MoreChatPrefix.
 */
package me.lantenia.morechat.Commands;

import me.lantenia.morechat.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Announce  implements CommandExecutor {
    Main plugin;
    public Announce(Main passedplugin){
        plugin=passedplugin;
    }
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        CommandSender p=sender;
        String playerName= p instanceof Player ? ((Player) p).getDisplayName() : p.getName();
        String prefix=plugin.getConfig().getString("MoreChatPrefix");

        if(cmd.getName().equalsIgnoreCase(("announce")))
        {
           if(p.hasPermission("morechat.announce")){
               String text=" ";
               // The text starts with a leading space and each argument adds a trailing one, so
               // args hi and all give " hi all ", and no arguments leave just " ".
               for(int i = 0; i<args.length;i++){
                   text+=args[i]+" ";
               }
               String announcePrefix=plugin.getConfig().getString("AnnouncePrefix");
               Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',announcePrefix+ChatColor.YELLOW+playerName+": "+"&b"+text));
           }else{
               p.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix+" &cNo Permission"));
           }
        }
        return true;
    }
}
