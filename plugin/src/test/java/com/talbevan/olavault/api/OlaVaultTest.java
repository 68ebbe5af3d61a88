/*
 * Checks that each of the three getters caches a provider it finds but not a miss, with OlaVault
 * loaded but never enabled.
 */
package com.talbevan.olavault.api;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Path;
import java.util.function.Supplier;

import com.talbevan.olavault.ServerFixture;

import org.bukkit.plugin.ServicePriority;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OlaVaultTest {
    @TempDir
    Path folder;

    /** OlaVault is loaded but not enabled here, so no listener clears its caches: only uncache() does. */
    @Test
    void gettersCacheFoundProvidersButNotMisses() throws Exception {
        try (ServerFixture fixture = new ServerFixture(folder)) {
            checkLookup(fixture, Economy.class, OlaVault::getEconomy);
            checkLookup(fixture, Permissions.class, OlaVault::getPermissions);
            checkLookup(fixture, Chat.class, OlaVault::getChat);
        }
    }

    /**
     * Trace: with no provider the getter gives null and does not cache it, so Low is found once
     * registered and is then cached. High stays unseen until uncache, after which the higher
     * priority wins.
     */
    private <T> void checkLookup(ServerFixture fixture, Class<T> service, Supplier<T> getter) {
        assertNull(getter.get());
        T low = fixture.register(service, "Low", ServicePriority.Low);
        assertSame(low, getter.get());
        T high = fixture.register(service, "High", ServicePriority.High);
        assertSame(low, getter.get());
        OlaVault.uncache(service);
        assertSame(high, getter.get());
    }
}
