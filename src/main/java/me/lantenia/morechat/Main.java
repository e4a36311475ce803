/*
 * Enables the plugin: writes the default config.yml if none exists, binds the chat, sc and
 * announce commands to their executors, and registers the chat, join and quit listeners, each
 * built with this plugin instance.
 */
package me.lantenia.morechat;

import me.lantenia.morechat.Commands.Announce;
import me.lantenia.morechat.Commands.ChatCommand;
import me.lantenia.morechat.Commands.StaffChat;
import me.lantenia.morechat.Events.PlayerChat;
import me.lantenia.morechat.Events.PlayerJoin;
import me.lantenia.morechat.Events.PlayerQuit;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    @Override
    public void onEnable(){
        // Comes first, so the data folder holds config.yml before any executor or listener is
        // built.
        saveDefaultConfig();
        getCommand("chat").setExecutor(new ChatCommand(this));
        getCommand("sc").setExecutor(new StaffChat(this));
        getCommand("announce").setExecutor(new Announce(this));
        getServer().getPluginManager().registerEvents(new PlayerChat(this),this);
        getServer().getPluginManager().registerEvents(new PlayerJoin(this),this);
        getServer().getPluginManager().registerEvents(new PlayerQuit(this),this);
    }
}
