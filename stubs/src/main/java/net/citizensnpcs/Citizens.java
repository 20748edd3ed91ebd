// Stand-in for the Citizens plug-in: present under its name, as the plug-ins check; it holds no NPCs.
package net.citizensnpcs;

import org.bukkit.plugin.java.JavaPlugin;

public class Citizens extends JavaPlugin {
}
