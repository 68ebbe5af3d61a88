/*
 * Tests OlaVault as a whole, with one fresh fixture per test: enabling and disabling, the status
 * command, and how provider registrations and unregistrations show up in OlaVault.getEconomy(), in
 * OlaVault's log and as ProviderReadyEvents. Providers are registered through the fixture, each
 * under a plug-in named after it plus "Plugin".
 */
package com.talbevan.olavault;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.talbevan.olavault.api.Chat;
import com.talbevan.olavault.api.Economy;
import com.talbevan.olavault.api.OlaVault;
import com.talbevan.olavault.api.Permissions;
import com.talbevan.olavault.api.events.ProviderReadyEvent;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.ServicePriority;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OlaVaultPluginTest {
    @TempDir
    Path folder;
    ServerFixture fixture;
    /**
     * Each announcement as the service type's name and the provider name it carries, e.g. "ECONOMY
     * DemoBankPlugin", in the order received.
     */
    final List<String> ready = new ArrayList<>();

    @BeforeEach
    void start() throws Exception {
        fixture = new ServerFixture(folder);
        // Registered under its own plug-in and before OlaVault is enabled, so it also hears
        // announcements made while OlaVault enables.
        fixture.server.registerEvents(new Listener() {
            @EventHandler
            public void onReady(ProviderReadyEvent event) { ready.add(event.getServiceType() + " " + event.getProviderName()); }
        }, fixture.server.addPlugin("Watcher"));
    }

    @AfterEach
    void stop() throws Exception { fixture.close(); }

    @Test
    void enablesAndDisables() throws Exception {
        fixture.server.enablePlugins();
        assertTrue(fixture.log.contains("INFO [OlaVault] OlaVault API has been enabled. Waiting for service providers..."));
        assertTrue(fixture.server.dispatchCommand(new Sender(true), "olavault"));
        // bStats completed the server owner's settings and kept them.
        String bStats = Files.readString(folder.resolve("plugins/bStats/config.yml"));
        assertTrue(bStats.contains("serverUuid: ") && bStats.contains("enabled: false"), bStats);

        // Shutting the server down disables OlaVault. The update-check warning is looked for only
        // afterwards, because the check runs as an asynchronous task.
        fixture.close();
        assertFalse(fixture.olaVault.isEnabled());
        assertTrue(fixture.log.contains("INFO [OlaVault] OlaVault API has been disabled."));
        assertTrue(fixture.log.stream().anyMatch(line -> line.startsWith("WARNING [OlaVault] Could not check for updates: ")));
    }

    @Test
    void providersRegisteredBeforeEnableAreAnnounced() {
        fixture.register(Economy.class, "DemoBank", ServicePriority.Normal);
        fixture.register(Chat.class, "DemoChat", ServicePriority.Normal);
        fixture.server.enablePlugins();
        // The event names the registering plug-in (DemoBankPlugin), not the provider (DemoBank),
        // and the list expects Economy to be announced before Chat.
        assertEquals(List.of("ECONOMY DemoBankPlugin", "CHAT DemoChatPlugin"), ready);
    }

    @Test
    void laterRegistrationClearsTheCacheAndIsAnnounced() {
        fixture.server.enablePlugins();
        Economy first = fixture.register(Economy.class, "First", ServicePriority.Normal);
        assertSame(first, OlaVault.getEconomy());
        assertTrue(fixture.log.contains("INFO [OlaVault] Recognized new Economy Provider: FirstPlugin"));

        // High outranks Normal, so getting Second back shows that a registration after enabling
        // drops the cached First; in OlaVaultTest, where OlaVault is not enabled, the cache
        // survives.
        Economy second = fixture.register(Economy.class, "Second", ServicePriority.High);
        assertSame(second, OlaVault.getEconomy());
        fixture.register(Permissions.class, "Perms", ServicePriority.Normal);
        fixture.register(Chat.class, "Chatter", ServicePriority.Normal);
        // Runnable is none of the three OlaVault services, so it is neither announced nor logged:
        // four service registrations give four events and four lines.
        fixture.register(Runnable.class, "Other", ServicePriority.Normal);
        assertEquals(List.of("ECONOMY FirstPlugin", "ECONOMY SecondPlugin", "PERMISSIONS PermsPlugin", "CHAT ChatterPlugin"), ready);
        assertEquals(4, fixture.log.stream().filter(line -> line.contains("Recognized new")).count());
    }

    @Test
    void unregistrationFallsBackToTheRemainingProvider() {
        fixture.server.enablePlugins();
        Economy low = fixture.register(Economy.class, "Low", ServicePriority.Low);
        Economy high = fixture.register(Economy.class, "High", ServicePriority.High);
        assertSame(high, OlaVault.getEconomy());

        // Unregistering High logs a warning and the next lookup falls back to Low; once both are
        // gone the lookup gives null.
        fixture.server.unregister(Economy.class, high);
        assertTrue(fixture.log.contains("WARNING [OlaVault] The provider for Economy has unregistered!"));
        assertSame(low, OlaVault.getEconomy());
        fixture.server.unregister(Economy.class, low);
        assertNull(OlaVault.getEconomy());
    }

    @Test
    void statusCommandNeedsPermissionAndShowsEachService() {
        fixture.server.enablePlugins();
        Sender player = new Sender(false);
        assertTrue(fixture.server.dispatchCommand(player, "olavault"));
        // A refused sender still gets true back, along with exactly one red line.
        assertEquals(List.of(ChatColor.RED + "You do not have permission to use this command."), player.messages);

        fixture.register(Permissions.class, "DemoPerms", ServicePriority.Normal);
        Sender admin = new Sender(true);
        // Extra arguments are ignored: this call's output, the first five lines below, is the
        // plain status block with only Permissions set.
        fixture.server.dispatchCommand(admin, "olavault extra args");
        fixture.register(Economy.class, "DemoBank", ServicePriority.Normal);
        fixture.register(Chat.class, "DemoChat", ServicePriority.Normal);
        fixture.server.dispatchCommand(admin, "olavault");
        String header = ChatColor.GOLD + "--- OlaVault API Status ---";
        String footer = ChatColor.GRAY + "Powered by OlaVault (Replacement for Legacy Vault)";
        String permissions = ChatColor.GREEN + "Permissions: " + ChatColor.WHITE + "DemoPerms (Active)";
        // Each block is header, Economy, Permissions, Chat, footer; a missing service shows red
        // "None", and a present one shows green with the provider's own name (DemoPerms, not
        // DemoPermsPlugin).
        assertEquals(List.of(
                header, ChatColor.RED + "Economy: None", permissions, ChatColor.RED + "Chat: None", footer,
                header, ChatColor.GREEN + "Economy: " + ChatColor.WHITE + "DemoBank (Active)", permissions,
                ChatColor.GREEN + "Chat: " + ChatColor.WHITE + "DemoChat (Active)", footer), admin.messages);
    }

    /** A player, with or without olavault.admin. */
    record Sender(boolean admin, List<String> messages) implements CommandSender {
        Sender(boolean admin) { this(admin, new ArrayList<>()); }

        @Override
        public void sendMessage(String message) { messages.add(message); }

        @Override
        public boolean hasPermission(String name) { return admin && name.equals("olavault.admin"); }

        @Override
        public String getName() { return admin ? "Admin" : "Player"; }
    }
}
