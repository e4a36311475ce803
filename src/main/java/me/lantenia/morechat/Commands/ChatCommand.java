/*
 * Handles the chat command and its three subcommands. Clear floods every player's chat with blank
 * lines. Lock and unlock do the same, then flip the shared chatLockState flag that the chat
 * listener reads to cancel messages. With no arguments it lists the subcommands, and an unknown
 * subcommand gets no reply. Clear needs morechat.clear, while lock and unlock both need
 * morechat.lock.
 */
package me.lantenia.morechat.Commands;

import me.lantenia.morechat.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatCommand implements CommandExecutor {
    Main plugin;
    public ChatCommand(Main passedplugin){
        plugin=passedplugin;
    }

    /**
     * Static and volatile because the chat listener also reads it, and its async chat events may
     * run off the main server thread; volatile makes a change made here visible there.
     */
    public static volatile boolean chatLockState=false;
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        CommandSender p=sender;
        String playerName= p instanceof Player ? ((Player) p).getDisplayName() : p.getName();
        String prefix=plugin.getConfig().getString("MoreChatPrefix");
        if(cmd.getName().equalsIgnoreCase(("chat")))
        {
            // Checking the length first keeps args[0] below from throwing on a bare /chat.
            if(args.length==0){
                p.sendMessage(ChatColor.DARK_PURPLE+"=========="+ ChatColor.LIGHT_PURPLE+"Chat Command Help"+ChatColor.DARK_PURPLE+"==========");
                p.sendMessage(ChatColor.YELLOW+"/Chat Clear - Clears the chat. (Requires 'morechat.clear')");
                p.sendMessage(ChatColor.YELLOW+"/Chat Lock - Locks the chat. (Requires 'morechat.lock')");
                p.sendMessage(ChatColor.YELLOW+"/Chat UnLock - UnLocks the chat. (Requires 'morechat.lock')");
                return true;
            }
            // The subcommand checks are separate ifs rather than else-ifs, but the words differ,
            // so at most one of them matches.
            if(args[0].equalsIgnoreCase("clear")){
                if(p.hasPermission("morechat.clear")){
                    // blank lines push the old messages out of view
                    for(int i=1;i<250;i++)
                        Bukkit.broadcastMessage(" ");
                    Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',prefix+"&d "+playerName+" has cleared the chat."));
                }else{
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix+" &cNo Permission"));
                }

            }
            if(args[0].equalsIgnoreCase("lock")){
                if(p.hasPermission("morechat.lock")){
                    // Locking a chat that is already locked is refused, so the screen is not wiped
                    // again and the lock broadcast is not repeated.
                    if(!(chatLockState)){
                        for(int i=1;i<250;i++)
                            Bukkit.broadcastMessage(" ");
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',prefix+"&d "+playerName+" has locked the chat."));
                        chatLockState=true;
                    }else{
                          p.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix+" &cChat is already locked."));
                    }
                }else{
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix+" &cNo Permission"));
                }

            }
            if(args[0].equalsIgnoreCase("unlock")){
                if(p.hasPermission("morechat.lock")){
                    if((chatLockState)){
                        for(int i=1;i<250;i++)
                            Bukkit.broadcastMessage(" ");
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',prefix+"&d "+playerName+" has unlocked the chat."));
                        chatLockState=false;
                    }else{
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix+" &cChat is already unlocked."));
                    }
                }else{
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix+" &cNo Permission"));
                }


            }

            }

        // Always returns true, so Bukkit never prints the command's usage text, even for an
        // unknown subcommand.
        return true;
    }
}
