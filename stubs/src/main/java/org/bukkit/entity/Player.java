// Stand-in for a player: a name, the permissions given and the board shown.
package org.bukkit.entity;

import java.util.Arrays;

import org.bukkit.scoreboard.Scoreboard;

public class Player {

    private final String name;
    private final String[] permissions;
    private Scoreboard scoreboard;

    public Player(String name, String... permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return Arrays.asList(permissions).contains(permission);
    }

    /**
     * Starts null in this stub, whereas Bukkit gives players the main scoreboard.
     */
    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }
}
