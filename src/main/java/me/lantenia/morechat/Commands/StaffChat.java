/*
 * Handles the sc command. A sender with morechat.staff has the arguments joined into one message
 * and sent only to online players who also hold morechat.staff. The message appears under the
 * configured StaffChat prefix with the text in gray. The console can send but, not being an online
 * player, never receives.
 */
package me.lantenia.morechat.Commands;

import me.lantenia.morechat.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StaffChat implements CommandExecutor {
    Main plugin;
    public StaffChat(Main passedplugin){
        plugin=passedplugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        CommandSender p=sender;
        String staffChat=plugin.getConfig().getString("StaffChat");
        String playerName= p instanceof Player ? ((Player) p).getDisplayName() : p.getName();
        String prefix=plugin.getConfig().getString("MoreChatPrefix");

        if(cmd.getName().equalsIgnoreCase(("sc")))
        {
            if(p.hasPermission("morechat.staff")){
                // A sending player who holds the permission is among the recipients and sees their
                // own message.
                for(Player player :Bukkit.getServer().getOnlinePlayers()){
                    if(player.hasPermission("morechat.staff")){
                        {
                            // The text is rebuilt the same way for each recipient: a leading
                            // space, then each argument followed by a space.
                            String text=" ";
                            for(int i = 0; i<args.length;i++){
                                text+=args[i]+" ";
                            }
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&',staffChat+ChatColor.YELLOW+playerName+": "+"&7"+text));

                        }
                    }
                }
            }else{
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix+" &cNo Permission"));
            }}
        return true;
    }
}
