/*
 * Handles the sc command by joining its arguments and sending them, behind the configured
 * StaffChat text and the sender's name, to every online player with morechat.staffchat; senders
 * lacking morechat.staff get a no-permission reply.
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

    public StaffChat(Main passedplugin) {
        plugin = passedplugin;
    }


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        CommandSender p = sender;
        String staffChat = plugin.getConfig().getString("StaffChat");
        // Players show their display name, while the console and other senders use getName.
        String playerName = p instanceof Player ? ((Player) p).getDisplayName() : p.getName();
        String prefix = this.plugin.getConfig().getString("MoreChatPrefix");

        if(cmd.getName().equalsIgnoreCase("sc")) {
            if(p.hasPermission("morechat.staff")) {
                for(Player player : Bukkit.getServer().getOnlinePlayers()) {
                    if(player.hasPermission("morechat.staffchat")) {
                        // Text starts and ends with a space, so arguments hi and all give " hi all
                        // ".
                        String text = " ";

                        for(int i = 0; i < args.length; i++) {
                            text = text + args[i] + " ";
                        }

                        // Ampersand color codes are translated across the whole line, so both the
                        // config values and the typed words can carry colors.
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', staffChat + ChatColor.YELLOW + playerName +">> " + text));

                    }
                }
            } else {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " &cNo Permission"));
            }
        }

        // Returning true on every path keeps Bukkit from printing the usage message.
        return true;
    }
}
