package com.talbevan.olavault;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import com.talbevan.olavault.api.Chat;
import com.talbevan.olavault.api.Economy;
import com.talbevan.olavault.api.OlaVault;
import com.talbevan.olavault.api.Permissions;

import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.standin.StandInServer;

/**
 * A stand-in server on a folder, with OlaVault loaded from its plugin.yml (not yet enabled) and what OlaVault logs,
 * as "LEVEL [OlaVault] message". OlaVault's caches are static, so each fixture starts with them cleared.
 */
public final class ServerFixture implements AutoCloseable {
    public final StandInServer server;
    public final JavaPlugin olaVault;
    public final List<String> log = new CopyOnWriteArrayList<>();

    public ServerFixture(Path folder) throws Exception {
        // bStats is switched off as a server owner would do it, so nothing is sent off this machine.
        Files.createDirectories(folder.resolve("plugins/bStats"));
        Files.writeString(folder.resolve("plugins/bStats/config.yml"), "enabled: false\n");
        OlaVault.uncache(Economy.class);
        OlaVault.uncache(Permissions.class);
        OlaVault.uncache(Chat.class);
        server = new StandInServer(folder.toFile());
        olaVault = server.loadPlugin(new File("target/classes"));
        olaVault.getLogger().addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) { log.add(record.getLevel() + " " + record.getMessage()); }

            @Override
            public void flush() {}

            @Override
            public void close() {}
        });
    }

    /** Registers a provider named name, as a plug-in named name + "Plugin" would. */
    public <T> T register(Class<T> service, String name, ServicePriority priority) {
        T provider = StandInServer.provider(service, name);
        server.register(service, provider, server.addPlugin(name + "Plugin"), priority);
        return provider;
    }

    @Override
    public void close() throws InterruptedException { server.shutdown(); }
}
