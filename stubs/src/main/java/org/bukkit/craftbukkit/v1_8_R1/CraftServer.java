// Stand-in host (Minecraft 1.8 server): the server in memory: worlds, players, plug-ins, listeners,
// commands and a scheduler driven by tick().
package org.bukkit.craftbukkit.v1_8_R1;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.jar.JarFile;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R1.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R1.scoreboard.CraftScoreboard;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class CraftServer implements Server, PluginManager, BukkitScheduler, ScoreboardManager {
    private final Consumer<String> out;
    private final Logger logger = Logger.getAnonymousLogger();
    private final ConsoleCommandSender console;
    private final Map<String, CraftWorld> worlds = new LinkedHashMap<>();
    private final List<CraftPlayer> players = new ArrayList<>();
    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    private final List<Object[]> handlers = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private final List<Task> tasks = new ArrayList<>();
    private final CraftScoreboard mainScoreboard = new CraftScoreboard();
    private long currentTick;
    private int nextTaskId = 1;
    private boolean stopping;

    /** Every line a player or the console receives goes to out. */
    public CraftServer(Consumer<String> out) {
        this.out = out;
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                out.accept("[console] [" + record.getLevel() + "] " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        console = new CraftConsole(this);
        Bukkit.setServer(this);
        createWorld(new WorldCreator("world"));
    }

    public void print(String line) {
        out.accept(line);
    }

    public boolean isStopping() {
        return stopping;
    }

    // ---- plug-ins

    /** Reads plugin.yml from the jar, loads its main class with a loader of its own and registers its commands. */
    public JavaPlugin loadPlugin(File jar) throws Exception {
        // Of plugin.yml, only name, version, main and each command's aliases, usage and
        // description are read. Keys such as depend, softdepend and permissions are ignored, so
        // plug-ins are enabled in load order, not dependency order.
        YamlConfiguration yml = new YamlConfiguration();
        try (JarFile file = new JarFile(jar)) {
            yml.loadFromString(new String(file.getInputStream(file.getEntry("plugin.yml")).readAllBytes(), "UTF-8"));
        }
        Map<String, Map<String, Object>> commandMap = new LinkedHashMap<>();
        if (yml.getConfigurationSection("commands") != null) {
            for (String name : yml.getConfigurationSection("commands").getKeys(false)) {
                Map<String, Object> values = new LinkedHashMap<>();
                for (String key : new String[] {"aliases", "usage", "description"}) {
                    values.put(key, yml.get("commands." + name + "." + key));
                }
                commandMap.put(name, values);
            }
        }
        PluginDescriptionFile description = new PluginDescriptionFile(yml.getString("name"), yml.getString("version"), yml.getString("main"), commandMap);
        ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
        addPlugin(plugin, description, loader);
        return plugin;
    }

    @SuppressWarnings("unchecked")
    public void addPlugin(JavaPlugin plugin, PluginDescriptionFile description, ClassLoader loader) {
        plugin.init(this, description, loader);
        plugins.put(description.getName(), plugin);
        for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
            PluginCommand command = new PluginCommand(entry.getKey(), plugin);
            Object aliases = entry.getValue().get("aliases");
            command.setAliases(aliases instanceof List ? (List<String>) aliases : aliases == null ? Collections.emptyList() : Arrays.asList(aliases.toString()));
            if (entry.getValue().get("usage") != null) {
                command.setUsage(entry.getValue().get("usage").toString());
            }
            commands.putIfAbsent(command.getName().toLowerCase(), command);
            commands.put(description.getName().toLowerCase() + ":" + command.getName().toLowerCase(), command);
            for (String alias : command.getAliases()) {
                commands.putIfAbsent(alias.toLowerCase(), command);
            }
        }
        plugin.onLoad();
    }

    /** An exception from onEnable is reported the way the server does; as there, the plug-in counts as enabled. */
    public void enablePlugins() {
        for (JavaPlugin plugin : plugins.values()) {
            if (plugin.isEnabled()) {
                continue;
            }
            logger.info("Enabling " + plugin.getDescription().getFullName());
            // Unlike the server, no PluginEnableEvent is called.
            try {
                plugin.setEnabled(true);
            } catch (Throwable e) {
                logger.severe("Error occurred while enabling " + plugin.getDescription().getFullName() + " (Is it up to date?)");
                e.printStackTrace();
            }
        }
    }

    public PluginCommand getPluginCommand(String name, Plugin owner) {
        PluginCommand command = commands.get(name.toLowerCase());
        return command != null && command.getPlugin() == owner ? command : null;
    }

    /** Disables the plug-ins (last first) and saves the worlds. */
    public void stop() {
        stopping = true;
        List<JavaPlugin> list = new ArrayList<>(plugins.values());
        Collections.reverse(list);
        for (JavaPlugin plugin : list) {
            disablePlugin(plugin);
        }
        for (CraftWorld world : worlds.values()) {
            world.save();
        }
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    @Override
    public boolean isPluginEnabled(String name) {
        return plugins.containsKey(name) && plugins.get(name).isEnabled();
    }

    @Override
    public void disablePlugin(Plugin plugin) {
        if (!plugin.isEnabled()) {
            return;
        }
        logger.info("Disabling " + plugin.getDescription().getFullName());
        try {
            ((JavaPlugin) plugin).setEnabled(false);
        } catch (Throwable e) {
            logger.severe("Error occurred while disabling " + plugin.getDescription().getFullName() + " (Is it up to date?)");
            e.printStackTrace();
        }
        // Tasks and listeners are dropped, but unlike the server no PluginDisableEvent is called.
        tasks.removeIf(task -> task.plugin == plugin);
        handlers.removeIf(handler -> handler[1] == plugin);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Unlike the server, which throws IllegalPluginAccessException for a plug-in that is not
        // enabled, this accepts listeners at any time.
        Set<Method> methods = new LinkedHashSet<>(Arrays.asList(listener.getClass().getMethods()));
        methods.addAll(Arrays.asList(listener.getClass().getDeclaredMethods()));
        for (Method method : methods) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0]) && !method.isBridge()) {
                method.setAccessible(true);
                handlers.add(new Object[] {listener, plugin, method});
            }
        }
    }

    /** Each handler's exception is reported and the event goes on to the next handler. */
    @Override
    public void callEvent(Event event) {
        // Handlers run in registration order. EventPriority and ignoreCancelled are ignored, so a
        // handler still receives an event that an earlier handler cancelled.
        for (Object[] handler : new ArrayList<>(handlers)) {
            Method method = (Method) handler[2];
            Plugin plugin = (Plugin) handler[1];
            if (!method.getParameterTypes()[0].isInstance(event) || !plugin.isEnabled()) {
                continue;
            }
            try {
                method.invoke(handler[0], event);
            } catch (InvocationTargetException e) {
                logger.severe("Could not pass event " + event.getEventName() + " to " + plugin.getDescription().getFullName() + ": " + e.getCause());
                e.getCause().printStackTrace();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // ---- players and worlds

    public void addPlayer(CraftPlayer player) {
        players.add(player);
    }

    public void removePlayer(CraftPlayer player) {
        players.remove(player);
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        // Gives a copy taken now, where the server gives a live read-only view that changes as
        // players join and leave.
        return Collections.unmodifiableList(new ArrayList<>(players));
    }

    @Override
    public Player getPlayerExact(String name) {
        for (CraftPlayer player : players) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    /** The exact name, else the shortest name that starts with it. */
    @Override
    public Player getPlayer(String name) {
        Player found = getPlayerExact(name);
        for (CraftPlayer player : players) {
            if (found == null && player.getName().toLowerCase().startsWith(name.toLowerCase())) {
                found = player;
            }
        }
        return found;
    }

    /** An online player, or one known only by the id, whose name is then unknown. */
    @Override
    public org.bukkit.OfflinePlayer getOfflinePlayer(java.util.UUID id) {
        for (CraftPlayer player : players) {
            if (player.getUniqueId().equals(id)) {
                return player;
            }
        }
        // A player who is not online always has a null name here, whereas the server can still
        // give the name of a player it has seen before.
        return new org.bukkit.OfflinePlayer() {
            @Override
            public String getName() {
                return null;
            }

            @Override
            public java.util.UUID getUniqueId() {
                return id;
            }

            @Override
            public boolean isOnline() {
                return false;
            }

            @Override
            public Player getPlayer() {
                return null;
            }
        };
    }

    /** Worlds live in the working directory. */
    @Override
    public File getWorldContainer() {
        return new File(".");
    }

    @Override
    public World getWorld(String name) {
        return worlds.get(name);
    }

    @Override
    public List<World> getWorlds() {
        return new ArrayList<>(worlds.values());
    }

    /** Loads the world from its folder, or makes it with the creator's generator. */
    @Override
    public World createWorld(WorldCreator creator) {
        CraftWorld world = worlds.get(creator.name());
        if (world == null) {
            // Of the creator, only the name and generator are used; environment, seed and world
            // type are ignored.
            world = new CraftWorld(this, creator.name(), creator.generator());
            worlds.put(creator.name(), world);
        }
        return world;
    }

    /** The main world, and a world with players in it, stay loaded. */
    @Override
    public boolean unloadWorld(World world, boolean save) {
        if (world == null || world == getWorlds().get(0) || !world.getPlayers().isEmpty()) {
            return false;
        }
        // Unlike the server, no WorldUnloadEvent is called, so a plug-in cannot cancel the unload.
        if (save) {
            world.save();
        }
        return worlds.remove(world.getName()) != null;
    }

    @Override
    public boolean unloadWorld(String name, boolean save) {
        return unloadWorld(getWorld(name), save);
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public ScoreboardManager getScoreboardManager() {
        return this;
    }

    @Override
    public Scoreboard getMainScoreboard() {
        return mainScoreboard;
    }

    @Override
    public Scoreboard getNewScoreboard() {
        return new CraftScoreboard();
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        if (size % 9 != 0) {
            throw new IllegalArgumentException("Chests must have a size that is a multiple of 9!");
        }
        return new CraftInventory(InventoryType.CHEST, size, title, owner);
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
        return new CraftInventory(type, type.getDefaultSize(), title, owner);
    }

    @Override
    public int broadcastMessage(String message) {
        for (CraftPlayer player : new ArrayList<>(players)) {
            player.sendMessage(message);
        }
        console.sendMessage(message);
        return players.size();
    }

    /** An unknown command gets the server's answer; a known one runs with the label and arguments. */
    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] parts = commandLine.trim().split(" +");
        PluginCommand command = commands.get(parts[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        try {
            // On the server an exception from the command reaches the caller wrapped in a
            // CommandException; here it is caught, logged and answered, and false is returned.
            return command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
        } catch (Throwable e) {
            logger.severe("Unhandled exception executing command '" + commandLine + "' in plugin " + command.getPlugin().getDescription().getFullName() + ": " + e);
            e.printStackTrace();
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            return false;
        }
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public String getVersion() {
        // A fixed text, not a build version.
        return "stand-in (MC: 1.8)";
    }

    /** As on the server: the request is noted and the server stops after the current work. */
    @Override
    public void shutdown() {
        stopping = true;
    }

    // ---- scheduler

    /** One server tick: runs every task that is due, in the order they were scheduled. */
    public void tick() {
        currentTick++;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.cancelled || task.next > currentTick) {
                continue;
            }
            try {
                task.runnable.run();
            } catch (Throwable e) {
                logger.warning("Task #" + task.id + " for " + task.plugin.getDescription().getFullName() + " generated an exception: " + e);
                e.printStackTrace();
            }
            if (task.period > 0) {
                task.next += task.period;
            } else {
                task.cancelled = true;
            }
        }
        tasks.removeIf(task -> task.cancelled);
    }

    private Task schedule(Plugin plugin, Runnable runnable, long delay, long period) {
        Task task = new Task(nextTaskId++, plugin, runnable, currentTick + Math.max(1, delay), period);
        tasks.add(task);
        return task;
    }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, delay, Math.max(1, period));
    }

    private static final class Task implements BukkitTask {
        private final int id;
        private final Plugin plugin;
        private final Runnable runnable;
        private final long period;
        private long next;
        private boolean cancelled;

        private Task(int id, Plugin plugin, Runnable runnable, long next, long period) {
            this.id = id;
            this.plugin = plugin;
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }

        @Override
        public int getTaskId() {
            return id;
        }

        @Override
        public void cancel() {
            cancelled = true;
        }
    }
}
