// Stand-in for a Bukkit server (no registry here serves one): loads plug-ins from their plugin.yml and runs them,
// with a console that dispatches their commands and stands in for other plug-ins that register services.
package org.bukkit.standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.StreamHandler;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServiceRegisterEvent;
import org.bukkit.event.server.ServiceUnregisterEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class StandInServer implements Server, PluginManager, ServicesManager, BukkitScheduler {
    private static final Logger LOG = Logger.getLogger("Server");

    private final File folder;
    private final List<JavaPlugin> plugins = new CopyOnWriteArrayList<>();
    private final List<RegisteredServiceProvider<?>> registrations = new CopyOnWriteArrayList<>();
    private final ExecutorService serverThread = Executors.newSingleThreadExecutor(task -> new Thread(task, "Server thread"));
    private final ExecutorService asyncThreads = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "Async task");
        thread.setDaemon(true);
        return thread;
    });
    /** The console holds every permission; color codes are dropped from what it is sent. */
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) { LOG.info(message.replaceAll("\u00a7.", "")); }

        @Override
        public boolean hasPermission(String name) { return true; }

        @Override
        public String getName() { return "CONSOLE"; }
    };

    /** A server whose plug-ins keep their data under folder/plugins; it becomes Bukkit's server. */
    public StandInServer(File folder) {
        this.folder = folder;
        Bukkit.setServer(this);
    }

    /**
     * Console: java -jar bukkit-standin.jar PLUGIN.jar... in the folder that holds plugins/. Each line is a plug-in
     * command, "register SERVICE-INTERFACE NAME", "unregister SERVICE-INTERFACE NAME" or "stop".
     */
    public static void main(String[] args) throws Exception {
        Logger root = Logger.getLogger("");
        Arrays.stream(root.getHandlers()).forEach(root::removeHandler);
        root.addHandler(new StreamHandler(System.out, new Formatter() {
            @Override
            public String format(LogRecord record) {
                StringWriter text = new StringWriter();
                text.write(String.format("[%1$tT %2$s]: %3$s%n", record.getMillis(), record.getLevel(), formatMessage(record)));
                if (record.getThrown() != null) {
                    record.getThrown().printStackTrace(new PrintWriter(text));
                }
                return text.toString();
            }
        }) {
            @Override
            public synchronized void publish(LogRecord record) {
                super.publish(record);
                flush();
            }
        });
        StandInServer server = new StandInServer(new File("."));
        for (String arg : args) {
            server.loadPlugin(new File(arg));
        }
        server.enablePlugins();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            String command = line.trim();
            if (!command.isEmpty()) {
                server.sync(() -> server.console(command));
            }
        }
        server.shutdown();
    }

    /** Reads plugin.yml from a plug-in's jar or class folder and creates its main class, not yet enabled. */
    public JavaPlugin loadPlugin(File file) throws IOException, ReflectiveOperationException {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        URL pluginYml = loader.findResource("plugin.yml");
        if (pluginYml == null) {
            throw new FileNotFoundException("No plugin.yml in " + file);
        }
        PluginDescriptionFile description;
        try (InputStream in = pluginYml.openStream()) {
            description = new PluginDescriptionFile(in);
        }
        return add((JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance(), description);
    }

    /** Stands in for another plug-in of that name, already enabled, such as one that provides a service. */
    public JavaPlugin addPlugin(String name) {
        JavaPlugin plugin = add(new JavaPlugin() {}, new PluginDescriptionFile(name, "1.0", JavaPlugin.class.getName()));
        plugin.setEnabled(true);
        return plugin;
    }

    private JavaPlugin add(JavaPlugin plugin, PluginDescriptionFile description) {
        plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
        plugins.add(plugin);
        return plugin;
    }

    /**
     * A provider of the service interface, as another plug-in would register it: getName() answers the name, and
     * its other methods are not there.
     */
    public static <T> T provider(Class<T> service, String name) {
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service},
                (proxy, method, args) -> switch (method.getName()) {
                    case "getName", "toString" -> name;
                    case "hashCode" -> System.identityHashCode(proxy);
                    case "equals" -> proxy == args[0];
                    default -> throw new UnsupportedOperationException(name + " is a stand-in: no " + method.getName());
                }));
    }

    /** Enables the loaded plug-ins that are not enabled yet, in order, on the server thread. */
    public void enablePlugins() {
        for (JavaPlugin plugin : plugins.stream().filter(p -> !p.isEnabled()).toList()) {
            LOG.info("Enabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
            sync(() -> plugin.setEnabled(true));
        }
    }

    /** Disables the plug-ins in reverse order, dropping their services and listeners, then stops the threads. */
    public void shutdown() throws InterruptedException {
        if (serverThread.isShutdown()) {
            return;
        }
        for (int i = plugins.size() - 1; i >= 0; i--) {
            JavaPlugin plugin = plugins.get(i);
            LOG.info("Disabling " + plugin.getName());
            sync(() -> {
                plugin.setEnabled(false);
                unregisterAll(plugin);
                HandlerList.unregisterAll(plugin);
            });
        }
        serverThread.shutdown();
        asyncThreads.shutdown();
        asyncThreads.awaitTermination(10, TimeUnit.SECONDS);
    }

    private void sync(Runnable task) {
        try {
            serverThread.submit(task).get();
        } catch (ExecutionException e) {
            LOG.log(Level.SEVERE, "Error on the server thread", e.getCause());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void console(String line) {
        String[] words = line.split("\\s+");
        if (words.length == 3 && (words[0].equals("register") || words[0].equals("unregister"))) {
            Class<?> service = serviceInterface(words[1]);
            if (service == null) {
                LOG.warning("No loaded plug-in has the interface " + words[1]);
            } else if (words[0].equals("register")) {
                registerStandIn(service, words[2]);
            } else {
                unregisterIf(r -> r.getService() == service && r.getPlugin().getName().equals(words[2]));
            }
        } else if (!dispatchCommand(console, line)) {
            LOG.info("Unknown command");
        }
    }

    private Class<?> serviceInterface(String name) {
        for (JavaPlugin plugin : plugins) {
            try {
                return Class.forName(name, false, plugin.getClass().getClassLoader());
            } catch (ClassNotFoundException e) {
                // not this plug-in's: try the next one
            }
        }
        return null;
    }

    private <T> void registerStandIn(Class<T> service, String name) {
        register(service, provider(service, name), addPlugin(name), ServicePriority.Normal);
    }

    /**
     * The label must match a plugin.yml command name exactly: aliases, other letter cases and a
     * plugin-name prefix are not looked up, unlike Bukkit's command map.
     */
    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(words[0]);
            if (command != null) {
                return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
        return false;
    }

    /**
     * Registers even for a plug-in that is not enabled, where Bukkit throws
     * IllegalPluginAccessException, and every handler is called in registration order whatever its
     * priority.
     */
    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        Set<Method> methods = new LinkedHashSet<>(List.of(listener.getClass().getMethods()));
        methods.addAll(List.of(listener.getClass().getDeclaredMethods()));
        for (Method method : methods) {
            Class<?>[] parameters = method.getParameterTypes();
            if (!method.isAnnotationPresent(EventHandler.class) || parameters.length != 1
                    || !Event.class.isAssignableFrom(parameters[0])) {
                continue;
            }
            HandlerList handlers;
            try {
                handlers = (HandlerList) parameters[0].getMethod("getHandlerList").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(parameters[0].getName() + " has no static getHandlerList()", e);
            }
            method.setAccessible(true);
            handlers.register(plugin, event -> {
                if (parameters[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        // A handler's exception leaves callEvent here, where Bukkit logs it and
                        // goes on to the next handler.
                        throw new IllegalStateException(e);
                    }
                }
            });
        }
    }

    @Override
    public void callEvent(Event event) { event.getHandlers().call(event); }

    @Override
    public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
        RegisteredServiceProvider<T> registration = new RegisteredServiceProvider<>(service, provider, priority, plugin);
        registrations.add(registration);
        callEvent(new ServiceRegisterEvent(registration));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        RegisteredServiceProvider<?> best = null;
        for (RegisteredServiceProvider<?> registration : registrations) {
            if (registration.getService() == service
                    && (best == null || registration.getPriority().compareTo(best.getPriority()) > 0)) {
                best = registration;
            }
        }
        return (RegisteredServiceProvider<T>) best;
    }

    @Override
    public void unregister(Class<?> service, Object provider) {
        unregisterIf(r -> r.getService() == service && r.getProvider() == provider);
    }

    @Override
    public void unregisterAll(Plugin plugin) { unregisterIf(r -> r.getPlugin() == plugin); }

    private void unregisterIf(Predicate<RegisteredServiceProvider<?>> which) {
        for (RegisteredServiceProvider<?> registration : registrations) {
            if (which.test(registration) && registrations.remove(registration)) {
                callEvent(new ServiceUnregisterEvent(registration));
            }
        }
    }

    /**
     * The plugin argument is ignored, so a disabled plug-in's task still runs, where Bukkit
     * refuses it.
     */
    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        serverThread.execute(task);
        return new BukkitTask() {};
    }

    @Override
    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        asyncThreads.execute(task);
        return new BukkitTask() {};
    }

    @Override
    public PluginManager getPluginManager() { return this; }

    @Override
    public ServicesManager getServicesManager() { return this; }

    @Override
    public BukkitScheduler getScheduler() { return this; }

    /**
     * Always true, where Bukkit reports the server's online-mode setting.
     */
    @Override
    public boolean getOnlineMode() { return true; }

    @Override
    public String getVersion() { return "stand-in"; }

    @Override
    public String getName() { return "StandInServer"; }

    /** A stand-in has no players. */
    @Override
    public Collection<?> getOnlinePlayers() { return List.of(); }
}
