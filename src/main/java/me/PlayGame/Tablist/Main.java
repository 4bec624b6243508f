/*
 * Gives each online player a rank prefix in the tab list by putting them on one team of a single
 * shared scoreboard. onEnable registers the class as its own event listener, then builds the
 * scoreboard and its fourteen prefixed teams; join and quit handling both rely on sb, so they need
 * onEnable to have run first. Join and quit events each schedule a one-tick task that calls
 * setPrefix, which picks a team from the player's permissions, adds the player to it and shows the
 * shared scoreboard to everyone online. On quit the player is then taken back off their team.
 */
package me.PlayGame.Tablist;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.Scoreboard;

public class Main extends JavaPlugin implements Listener {

    /**
     * The one scoreboard shown to every online player; its teams carry the prefixes, so all
     * players see the same team membership.
     */
    Scoreboard sb;

    public void onEnable() {
        Bukkit.getConsoleSender().sendMessage("§9-----------------------------------");
        Bukkit.getConsoleSender().sendMessage("§9-                                 -");
        Bukkit.getConsoleSender().sendMessage("§9-§b§l   PrefixTablist §8 | §2 Aktiviert ! §9-");
        Bukkit.getConsoleSender().sendMessage("§9-§5§l        Coded by SampleDev       §9-");
        Bukkit.getConsoleSender().sendMessage("§9-                                 -");
        Bukkit.getConsoleSender().sendMessage("§9-----------------------------------");

        getServer().getPluginManager().registerEvents(this, this);
        sb = Bukkit.getScoreboardManager().getNewScoreboard();

        // The two-digit number in front keeps the names in rank order when sorted as strings:
        // "09srbuilder" sorts before "10builder", but without the leading zero "9srbuilder" would
        // sort after it.
        sb.registerNewTeam("01owner");
        sb.registerNewTeam("02admin");
        sb.registerNewTeam("03srmod");
        sb.registerNewTeam("04mod");
        sb.registerNewTeam("05srdev");
        sb.registerNewTeam("06dev");
        sb.registerNewTeam("07srsupp");
        sb.registerNewTeam("08supp");
        sb.registerNewTeam("09srbuilder");
        sb.registerNewTeam("10builder");
        sb.registerNewTeam("11youtuber");
        sb.registerNewTeam("12premiumplus");
        sb.registerNewTeam("13premium");
        sb.registerNewTeam("14spieler");

        // getTeam finds only the teams registered just above, so these calls must come after the
        // registrations or getTeam returns null.
        sb.getTeam("01owner").setPrefix("§4Owner §8● ");
        sb.getTeam("02admin").setPrefix("§cAdmin §8● ");
        sb.getTeam("03srmod").setPrefix("§9SrMod §8● ");
        sb.getTeam("04mod").setPrefix("§9Mod §8●§9 ");
        sb.getTeam("05srdev").setPrefix("§bSrDev §8● ");
        sb.getTeam("06dev").setPrefix("§bDev §8● §b");
        sb.getTeam("07srsupp").setPrefix("§3SrSupp §8● ");
        sb.getTeam("08supp").setPrefix("§3Supp §8● ");
        sb.getTeam("09srbuilder").setPrefix("§2SrBuild §8● ");
        sb.getTeam("10builder").setPrefix("§2Builder §8● ");
        sb.getTeam("11youtuber").setPrefix("§5YouTuber §8● ");
        sb.getTeam("12premiumplus").setPrefix("§ePremium+ §8● ");
        sb.getTeam("13premium").setPrefix("§6Premium §8● ");
        sb.getTeam("14spieler").setPrefix("§7Spieler §8● ");


    }

    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage("§9-----------------------------------");
        Bukkit.getConsoleSender().sendMessage("§9-                                 -");
        Bukkit.getConsoleSender().sendMessage("§9-§b§l PrefixTablist §8 | §4 Deaktiviert ! §9-");
        Bukkit.getConsoleSender().sendMessage("§9-§5§l       Coded by SampleDev        §9-");
        Bukkit.getConsoleSender().sendMessage("§9-                                 -");
        Bukkit.getConsoleSender().sendMessage("§9-----------------------------------");
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        // The prefix is set in a task run one tick later rather than inside the event handler
        // itself.
        new BukkitRunnable() {

            @Override
            public void run() {
                setPrefix(e.getPlayer());
            }
        }.runTaskLater(this, 1);
    }

    @EventHandler
    public void onLeave(PlayerQuitEvent e) {
        new BukkitRunnable() {

            @Override
            public void run() {
                setPrefix(e.getPlayer());
                // setPrefix has just placed the departing player on a team, and this call removes
                // them from it again.
                sb.getPlayerTeam(e.getPlayer()).removePlayer(e.getPlayer());
            }
        }.runTaskLater(this, 1);
    }

    /**
     * Permissions are checked from the highest rank down and the first match wins. A player with
     * both Prefix.admin and Prefix.mod lands in "02admin". A player with none of the thirteen
     * permissions falls through to "14spieler".
     */
    public void setPrefix(Player p) {
        String team = "";

        if (p.hasPermission("Prefix.owner")) {
            team = "01owner";

        } else if (p.hasPermission("Prefix.admin")) {
            team = "02admin";

        } else if (p.hasPermission("Prefix.srmod")) {
            team = "03srmod";

        } else if (p.hasPermission("Prefix.mod")) {
            team = "04mod";

        } else if (p.hasPermission("Prefix.srdev")) {
            team = "05srdev";

        } else if (p.hasPermission("Prefix.dev")) {
            team = "06dev";

        } else if (p.hasPermission("Prefix.srsupp")) {
            team = "07srsupp";

        } else if (p.hasPermission("Prefix.supp")) {
            team = "08supp";

        } else if (p.hasPermission("Prefix.srbuilder")) {
            team = "09srbuilder";

        } else if (p.hasPermission("Prefix.builder")) {
            team = "10builder";

        } else if (p.hasPermission("Prefix.yt")) {
            team = "11youtuber";

        } else if (p.hasPermission("Prefix.premium+")) {
            team = "12premiumplus";

        } else if (p.hasPermission("Prefix.premium")) {
            team = "13premium";
        } else {
            team = "14spieler";
        }

        // A player can be on only one team per scoreboard, so adding them here also takes them off
        // any earlier team on sb.
        sb.getTeam(team).addPlayer(p);

        // Every online player is given sb, not only p. Anyone who does not yet display this
        // scoreboard, p included, then sees every prefix.
        for (Player all : Bukkit.getOnlinePlayers()) {
            all.setScoreboard(sb);
        }
    }

}
