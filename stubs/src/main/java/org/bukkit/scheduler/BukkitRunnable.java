// Stand-in for a task that the stand-in server runs after some ticks.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

    public void runTaskLater(JavaPlugin plugin, long delay) {
        Bukkit.server.schedule(this, delay);
    }
}
