// Stand-in for a scoreboard: named teams with prefixes, and each player's one team.
package org.bukkit.scoreboard;

import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Scoreboard {

    private final Map<String, Team> teams = new TreeMap<>();
    private final Map<String, Team> entries = new HashMap<>();

    public Team registerNewTeam(String name) {
        Team team = new Team();
        teams.put(name, team);
        return team;
    }

    public Team getTeam(String name) {
        return teams.get(name);
    }

    public Team getPlayerTeam(Player player) {
        return entries.get(player.getName());
    }

    // The tab list: each online player in a team, as prefix and name, by team name.
    public List<String> tab() {
        List<String> lines = new ArrayList<>();
        for (Team team : teams.values()) {
            for (Player player : Bukkit.getOnlinePlayers()) {
                if (getPlayerTeam(player) == team) {
                    lines.add(team.prefix + player.getName());
                }
            }
        }
        return lines;
    }

    public class Team {

        private String prefix;

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public void addPlayer(Player player) {
            entries.put(player.getName(), this);
        }

        public void removePlayer(Player player) {
            entries.remove(player.getName());
        }
    }
}
