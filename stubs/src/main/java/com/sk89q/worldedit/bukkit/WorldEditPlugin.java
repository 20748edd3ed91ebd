// Stand-in for the WorldEdit plug-in: present under its name, as the plug-ins check.
package com.sk89q.worldedit.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

public class WorldEditPlugin extends JavaPlugin {
}
