/*
 * Runs a local HTTP server that answers release lookups by path prefix and points the update check
 * at it through the olavault.update-api property. For each case it enables OlaVault on a fresh
 * fixture and compares the non-INFO lines logged: a newer tag gives two warnings, the same tag
 * none, a 404 one failure line, and a stopped server a connection failure.
 */
package com.talbevan.olavault;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;

import com.sun.net.httpserver.HttpServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UpdateCheckerTest {
    private static final String NEWER = "WARNING [OlaVault] There is a new update available for OlaVault! You are running v1.0.0 but v9.9.9 is available.";
    private static final String DOWNLOAD = "WARNING [OlaVault] Download it at: https://plugins.example/OlaVault";

    @TempDir
    Path folder;

    @Test
    void warnsOnlyWhenTheLatestReleaseDiffers() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below.
        HttpServer releases = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        releases.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Only these two paths answer 200, which also needs the plug-in to ask for owner
            // Talbevan and repository OlaVault; /missing and any other path get 404.
            int status = path.equals("/newer/repos/Talbevan/OlaVault/releases/latest")
                    || path.equals("/same/repos/Talbevan/OlaVault/releases/latest") ? 200 : 404;
            byte[] body = ("{\"name\":\"Release\",\"tag_name\":\"" + (path.startsWith("/newer") ? "v9.9.9" : "v1.0.0") + "\"}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        releases.start();
        String api = "http://127.0.0.1:" + releases.getAddress().getPort();
        try {
            assertEquals(List.of(NEWER, DOWNLOAD), updateLines(api + "/newer"));
            assertEquals(List.of(), updateLines(api + "/same"));
            assertEquals(List.of("WARNING [OlaVault] Could not check for updates: java.io.IOException: HTTP status 404"),
                    updateLines(api + "/missing"));
        } finally {
            releases.stop(0);
        }
        // The server has been stopped, so the connection is refused; only the start of the line is
        // checked.
        List<String> unreachable = updateLines(api);
        assertEquals(1, unreachable.size());
        assertTrue(unreachable.get(0).startsWith("WARNING [OlaVault] Could not check for updates: java.net.ConnectException"));
    }

    /** Enables OlaVault with the update check pointed at api, and returns what it logged beyond enabling. */
    private List<String> updateLines(String api) throws Exception {
        // setProperty returns the value it replaces, which the finally block sets back.
        String before = System.setProperty("olavault.update-api", api);
        ServerFixture fixture = new ServerFixture(folder);
        try {
            fixture.server.enablePlugins();
            assertTrue(fixture.olaVault.isEnabled());
        } finally {
            // The lines are read after shutdown, by which point the test expects the asynchronous
            // check to have logged.
            fixture.close();
            System.setProperty("olavault.update-api", before);
        }
        return fixture.log.stream().filter(line -> !line.startsWith("INFO")).toList();
    }
}
