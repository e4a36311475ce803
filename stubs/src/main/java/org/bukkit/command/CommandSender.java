// Stand-in for the Bukkit API's CommandSender, not the real API: the plugin casts every sender to Player.
package org.bukkit.command;

public interface CommandSender {
}
