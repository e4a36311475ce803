// Stand-in for the Bukkit API's Player, not the real API: a name, the permissions given at join,
// and each message it gets printed as "[NAME] message".
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Collection;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final Collection<String> permissions;
    private final PrintStream out;

    public Player(String name, Collection<String> permissions, PrintStream out) {
        this.name = name;
        this.permissions = permissions;
        this.out = out;
    }

    public String getDisplayName() {
        return name;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }
}
