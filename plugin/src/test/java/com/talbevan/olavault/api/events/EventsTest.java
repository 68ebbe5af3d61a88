/*
 * Fires one instance of each of the thirteen OlaVault event classes through the fixture's server
 * to a single Recorder listener. It then checks that the recorder got exactly those events in
 * order and that each cancellable one is left cancelled. OlaVault itself is never enabled: the
 * test builds and calls every event itself, and the recorder cancels what it can as it receives
 * it.
 */
package com.talbevan.olavault.api.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.talbevan.olavault.ServerFixture;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EventsTest {
    @TempDir
    Path folder;

    @Test
    void everyEventReachesItsListenerAndCancellationComesBack() throws Exception {
        UUID player = UUID.randomUUID();
        // Several constructors get null arguments, and two group events reuse enums nested in the
        // player events; only delivery is tested, not the values.
        List<Event> events = List.of(
                new ProviderReadyEvent(ProviderReadyEvent.ServiceType.ECONOMY, "DemoBank"),
                new EconomyAccountCreateEvent(player, "coins"),
                new EconomyAccountDeleteEvent(player, "coins"),
                new EconomyCurrencyRegisterEvent("coins"),
                new EconomyTransactionEvent(player, BigDecimal.ONE, BigDecimal.TEN, "coins", EconomyTransactionEvent.TransactionType.DEPOSIT),
                new GroupDeleteEvent("admins"),
                new GroupInheritanceChangeEvent("admins", "mods", GroupInheritanceChangeEvent.InheritanceAction.ADDED),
                new GroupMetaChangeEvent("admins", PlayerMetaChangeEvent.MetaType.PREFIX, null, null, "[A]", null),
                new GroupPermissionChangeEvent("admins", "fly", "world", PlayerPermissionChangeEvent.PermissionAction.GRANTED),
                new PlayerGroupChangeEvent(player, "admins", null, PlayerGroupChangeEvent.GroupAction.ADDED),
                new PlayerMetaChangeEvent(player, PlayerMetaChangeEvent.MetaType.CUSTOM, "title", "a", "b", null),
                new PlayerPermissionChangeEvent(player, "fly", null, PlayerPermissionChangeEvent.PermissionAction.REVOKED),
                new PlayerPrimaryGroupChangeEvent(player, null, "admins"));
        // Created outside the try, so what it received can be checked after the server is shut
        // down.
        Recorder recorder = new Recorder();
        try (ServerFixture fixture = new ServerFixture(folder)) {
            // Registered under its own plug-in; the equality check below needs each event to reach
            // it exactly once, through the method whose parameter is that event's class.
            fixture.server.registerEvents(recorder, fixture.server.addPlugin("Recorder"));
            events.forEach(fixture.server::callEvent);
        }
        // List.equals compares count, order and each element, so a lost, repeated or reordered
        // delivery fails.
        assertEquals(events, recorder.received);
        // The recorder set the cancel flag during delivery, and it is read back from the same
        // event objects; the simple class name labels any failure.
        events.stream().filter(Cancellable.class::isInstance)
                .forEach(event -> assertTrue(((Cancellable) event).isCancelled(), event.getClass().getSimpleName()));
    }

    /** Cancels every cancellable event it receives. */
    public static class Recorder implements Listener {
        final List<Event> received = new ArrayList<>();

        private void receive(Event event) {
            received.add(event);
            if (event instanceof Cancellable cancellable) {
                cancellable.setCancelled(true);
            }
        }

        /**
         * There is one overload per event class, all named on; an event class without a method
         * here would not be received, and the equality check would fail.
         */
        @EventHandler public void on(ProviderReadyEvent event) { receive(event); }
        @EventHandler public void on(EconomyAccountCreateEvent event) { receive(event); }
        @EventHandler public void on(EconomyAccountDeleteEvent event) { receive(event); }
        @EventHandler public void on(EconomyCurrencyRegisterEvent event) { receive(event); }
        @EventHandler public void on(EconomyTransactionEvent event) { receive(event); }
        @EventHandler public void on(GroupDeleteEvent event) { receive(event); }
        @EventHandler public void on(GroupInheritanceChangeEvent event) { receive(event); }
        @EventHandler public void on(GroupMetaChangeEvent event) { receive(event); }
        @EventHandler public void on(GroupPermissionChangeEvent event) { receive(event); }
        @EventHandler public void on(PlayerGroupChangeEvent event) { receive(event); }
        @EventHandler public void on(PlayerMetaChangeEvent event) { receive(event); }
        @EventHandler public void on(PlayerPermissionChangeEvent event) { receive(event); }
        @EventHandler public void on(PlayerPrimaryGroupChangeEvent event) { receive(event); }
    }
}
