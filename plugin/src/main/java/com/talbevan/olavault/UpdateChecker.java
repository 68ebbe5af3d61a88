package com.talbevan.olavault;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

/**
 * Looks up the version of the latest published release, off the server thread.
 */
public class UpdateChecker {

    /**
     * The release API; the system property olavault.update-api points the check at another one, such as a local
     * server.
     */
    private static final String DEFAULT_API = "https://api.github.com";
    private static final Pattern TAG_NAME = Pattern.compile("\"tag_name\"\\s*:\\s*\"([^\"]*)\"");

    private final Plugin plugin;
    private final String owner;
    private final String repository;

    public UpdateChecker(@NotNull Plugin plugin, @NotNull String owner, @NotNull String repository) {
        this.plugin = plugin;
        this.owner = owner;
        this.repository = repository;
    }

    /**
     * Hands the latest release's version, without a leading "v", to the consumer. When the check fails the
     * consumer is not called and the failure is logged in one line.
     */
    public void getVersion(@NotNull Consumer<String> consumer) {
        plugin.getServer().getScheduler().runTaskAsynchronously(plugin, () -> {
            String api = System.getProperty("olavault.update-api", DEFAULT_API);
            try {
                HttpRequest request = HttpRequest.newBuilder(URI.create(api + "/repos/" + owner + "/" + repository + "/releases/latest"))
                        .header("Accept", "application/vnd.github+json")
                        .timeout(Duration.ofSeconds(10))
                        .build();
                HttpResponse<String> response = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
                if (response.statusCode() != 200) {
                    throw new IOException("HTTP status " + response.statusCode());
                }
                Matcher tag = TAG_NAME.matcher(response.body());
                if (!tag.find()) {
                    throw new IOException("no tag_name in the reply");
                }
                String version = tag.group(1);
                consumer.accept(version.startsWith("v") ? version.substring(1) : version);
            } catch (IOException | IllegalArgumentException e) {
                plugin.getLogger().warning("Could not check for updates: " + e);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
    }
}
