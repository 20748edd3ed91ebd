// Stand-in host (Minecraft 1.8 server): a scheduled task.
package org.bukkit.scheduler;

public interface BukkitTask {
    int getTaskId();

    void cancel();
}
