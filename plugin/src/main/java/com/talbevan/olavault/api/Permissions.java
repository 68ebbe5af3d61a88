package com.talbevan.olavault.api;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Represents the permissions API for players and groups.
 * <p>
 * Replacement for {@code net.milkbowl.vault.permission.Permission}.
 * </p>
 */
public interface Permissions {
    /**
     * Retrieves the name of the permission provider.
     *
     * @return The name of the permission provider.
     */
    @NotNull
    String getName();

    /**
     * Checks whether the permission provider is enabled.
     *
     * @return True if the provider is enabled, otherwise false.
     */
    boolean isEnabled();


    /**
     * Checks if a player has a specific permission globally.
     *
     * @param uuid       The UUID of the player.
     * @param permission The permission node.
     * @return True if the permission exists, otherwise false.
     */
    boolean hasPermission(@NotNull UUID uuid, @NotNull String permission);

    /**
     * Checks if a player has a specific permission in a specific world.
     *
     * @param uuid        The UUID of the player.
     * @param world       The world name (nullable).
     * @param permission  The permission node.
     * @return True if the permission exists, otherwise false.
     */
    boolean hasPermission(@NotNull UUID uuid, @Nullable String world, @NotNull String permission);

    /**
     * Adds a permission to a player in a specific world.
     *
     * @param uuid       The UUID of the player.
     * @param world      The world name.
     * @param permission The permission node.
     * @return True if the operation succeeded, otherwise false.
     */
    boolean playerAdd(@NotNull UUID uuid, @Nullable String world, @NotNull String permission);

    /**
     * Removes a permission from a player in a specific world.
     *
     * @param uuid       The UUID of the player.
     * @param world      The world name.
     * @param permission The permission node.
     * @return True if the operation succeeded, otherwise false.
     */
    boolean playerRemove(@NotNull UUID uuid, @Nullable String world, @NotNull String permission);

    /**
     * Adds a player to a specific group in a specific world.
     *
     * @param uuid  The UUID of the player.
     * @param world The world name.
     * @param group The group name.
     * @return True if the operation succeeded, otherwise false.
     */
    boolean playerAddGroup(@NotNull UUID uuid, @Nullable String world, @NotNull String group);

    /**
     * Removes a player from a specific group in a specific world.
     *
     * @param uuid  The UUID of the player.
     * @param world The world name.
     * @param group The group name.
     * @return True if the operation succeeded, otherwise false.
     */
    boolean playerRemoveGroup(@NotNull UUID uuid, @Nullable String world, @NotNull String group);

    /**
     * Adds a permission to a group in a specific world.
     *
     * @param group      The group name.
     * @param world      The world name.
     * @param permission The permission node.
     * @return True if the operation succeeded, otherwise false.
     */
    boolean groupAdd(@NotNull String group, @Nullable String world, @NotNull String permission);

    /**
     * Removes a permission from a group in a specific world.
     *
     * @param group      The group name.
     * @param world      The world name.
     * @param permission The permission node.
     * @return True if the operation succeeded, otherwise false.
     */
    boolean groupRemove(@NotNull String group, @Nullable String world, @NotNull String permission);

    /**
     * Checks if a group has a specific permission globally.
     *
     * @param group      The group name.
     * @param permission The permission node.
     * @return True if the group has the permission, otherwise false.
     */
    boolean groupHas(@NotNull String group, @NotNull String permission);

    /**
     * Checks if a group has a specific permission in a specific world.
     *
     * @param world      The world name.
     * @param group      The group name.
     * @param permission The permission node.
     * @return True if the group has the permission, otherwise false.
     */
    boolean groupHas(@Nullable String world, @NotNull String group, @NotNull String permission);


    /**
     * Retrieves the primary group of a player globally.
     *
     * @param uuid The UUID of the player.
     * @return The primary group name.
     */
    @Nullable
    String getPrimaryGroup(@NotNull UUID uuid);

    /**
     * Retrieves the primary group of a player in a specific world.
     *
     * @param world The world name.
     * @param uuid  The UUID of the player.
     * @return The primary group name.
     */
    @Nullable
    String getPrimaryGroup(@Nullable String world, @NotNull UUID uuid);

    /**
     * Checks if a player is in a specific group (Global).
     *
     * @param uuid  The UUID of the player.
     * @param group The group name.
     * @return True if the player is in the group, otherwise false.
     */
    boolean playerInGroup(@NotNull UUID uuid, @NotNull String group);

    /**
     * Checks if a player is in a specific group (World).
     *
     * @param world The world name.
     * @param uuid  The UUID of the player.
     * @param group The group name.
     * @return True if the player is in the group, otherwise false.
     */
    boolean playerInGroup(@Nullable String world, @NotNull UUID uuid, @NotNull String group);

    /**
     * Retrieves all groups a player is in (Global).
     *
     * @param uuid The UUID of the player.
     * @return Array of group names.
     */
    @NotNull
    String[] getPlayerGroups(@NotNull UUID uuid);

    /**
     * Retrieves all groups a player is in (World).
     *
     * @param world The world name.
     * @param uuid  The UUID of the player.
     * @return Array of group names.
     */
    @NotNull
    String[] getPlayerGroups(@Nullable String world, @NotNull UUID uuid);

    /**
     * Checks if the permission provider supports group-based permissions.
     *
     * @return True if the provider supports groups, otherwise false.
     */
    boolean hasGroupSupport();

    /**
     * Retrieves the list of available groups in the permission provider.
     *
     * @return Array of available group names.
     */
    @NotNull
    String[] getGroups();
}
