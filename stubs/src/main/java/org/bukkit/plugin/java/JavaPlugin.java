// Stand-in for a plug-in's base class.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;

public abstract class JavaPlugin {

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Bukkit getServer() {
        return Bukkit.server;
    }
}
