// Stand-in for the Bukkit API's CommandSender, not the real API: a player or the server console.
package org.bukkit.command;

public interface CommandSender {
    String getName();

    boolean hasPermission(String permission);

    void sendMessage(String message);
}
