package com.talbevan.olavault.api;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Represents the chat interface for prefixes, suffixes, and metadata.
 * <p>
 * Replacement for {@code net.milkbowl.vault.chat.Chat}.
 * </p>
 */
public interface Chat {
    /**
     * Retrieves the name of the chat provider.
     * <p>
     * Example: "LuckPerms"
     * </p>
     *
     * @return The name of the chat.
     */
    @NotNull
    String getName();

    /**
     * Checks whether the chat provider is enabled.
     *
     * @return True if the chat is enabled, otherwise false.
     */
    boolean isEnabled();

    /**
     * Retrieves a player's full prefix, resolving the inheritance chain (Group -> User).
     *
     * @param uuid The UUID of the user.
     * @return The prefix string (including chat colors), or an empty string.
     */
    @Nullable
    String getPlayerPrefix(@NotNull UUID uuid);

    /**
     * Retrieves a user's full prefix for a specific world (Group -> User).
     *
     * @param world The world name (can be null for global).
     * @param uuid  The UUID of the user.
     * @return The prefix, or an empty string.
     */
    @Nullable
    String getPlayerPrefix(@Nullable String world, @NotNull UUID uuid);

    /**
     * Sets a player's personal prefix (User-specific, not Group).
     *
     * @param uuid   The UUID of the user.
     * @param prefix The prefix to set.
     */
    void setPlayerPrefix(@NotNull UUID uuid, @Nullable String prefix);

    /**
     * Retrieves a player's full suffix, resolving the inheritance chain (Group -> User).
     *
     * @param uuid The UUID of the user.
     * @return The suffix, or an empty string.
     */
    @Nullable
    String getPlayerSuffix(@NotNull UUID uuid);

    /**
     * Retrieves a player's full suffix for a specific world.
     *
     * @param world The world name.
     * @param uuid  The UUID of the user.
     * @return The suffix, or an empty string.
     */
    @Nullable
    String getPlayerSuffix(@Nullable String world, @NotNull UUID uuid);

    /**
     * Sets a player's personal suffix.
     *
     * @param uuid   The UUID of the user.
     * @param suffix The suffix to set.
     */
    void setPlayerSuffix(@NotNull UUID uuid, @Nullable String suffix);

    /**
     * Retrieves the prefix defined for a specific group.
     *
     * @param world The world name (null for global).
     * @param group The group name.
     * @return The prefix string.
     */
    @Nullable
    String getGroupPrefix(@Nullable String world, @NotNull String group);

    /**
     * Sets the prefix for a specific group.
     *
     * @param group  The group name.
     * @param world  The world name (null for global).
     * @param prefix The prefix to set.
     */
    void setGroupPrefix(@NotNull String group, @Nullable String world, @Nullable String prefix);

    /**
     * Retrieves the suffix defined for a specific group.
     *
     * @param world The world name (null for global).
     * @param group The group name.
     * @return The suffix string.
     */
    @Nullable
    String getGroupSuffix(@Nullable String world, @NotNull String group);

    /**
     * Sets the suffix for a specific group.
     *
     * @param group  The group name.
     * @param world  The world name (null for global).
     * @param suffix The suffix to set.
     */
    void setGroupSuffix(@NotNull String group, @Nullable String world, @Nullable String suffix);

    /**
     * Retrieves a specific meta value for a player.
     *
     * @param uuid    The UUID of the user.
     * @param world   The world name (may be null).
     * @param nodeKey The meta key.
     * @return The meta value.
     */
    @Nullable
    String getPlayerMeta(@NotNull UUID uuid, @Nullable String world, @NotNull String nodeKey);

    /**
     * Sets a specific meta value for a player.
     *
     * @param uuid    The UUID of the user.
     * @param world   The world name (may be null).
     * @param nodeKey The meta key.
     * @param value   The value to set.
     */
    void setPlayerMeta(@NotNull UUID uuid, @Nullable String world, @NotNull String nodeKey, @Nullable String value);

    /**
     * Retrieves a specific meta value for a group.
     *
     * @param group   The group name.
     * @param world   The world name (may be null).
     * @param nodeKey The meta key.
     * @return The meta value.
     */
    @Nullable
    String getGroupMeta(@NotNull String group, @Nullable String world, @NotNull String nodeKey);

    /**
     * Sets a specific meta value for a group.
     *
     * @param group   The group name.
     * @param world   The world name (may be null).
     * @param nodeKey The meta key.
     * @param value   The value to set.
     */
    void setGroupMeta(@NotNull String group, @Nullable String world, @NotNull String nodeKey, @Nullable String value);
}
