// Stand-in for the type of a plug-in's event listeners.
package org.bukkit.event;

public interface Listener {
}
