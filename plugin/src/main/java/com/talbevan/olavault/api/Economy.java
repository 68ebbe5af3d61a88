package com.talbevan.olavault.api;

import java.math.BigDecimal;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import org.jetbrains.annotations.NotNull;

/**
 * Represents the economy API for managing player balances, formatting, and transactions.
 * <p>
 * Replacement for {@code net.milkbowl.vault.economy.Economy}.
 * </p>
 */
public interface Economy {
    /**
     * Retrieves the name of the economy service provider.
     * <p>
     * Example: "Essentials Economy"
     * </p>
     *
     * @return The name of the economy.
     */
    @NotNull
    String getName();

    /**
     * Retrieves the set of supported currency identifiers.
     *
     * @return The set of supported currency IDs.
     */
    @NotNull
    Set<String> getSupportedCurrencies();

    /**
     * Retrieves the default currency ID.
     *
     * @return The default currency ID.
     */
    @NotNull
    String getDefaultCurrency();

    /**
     * Checks whether the economy service provider is ready.
     *
     * @return True if enabled, otherwise false.
     */
    boolean isEnabled();

    /**
     * Checks if a player has an account in the default currency.
     *
     * @param playerId The UUID of the player.
     * @return True if the account exists.
     */
    boolean hasAccount(@NotNull UUID playerId);

    /**
     * Checks if a player has an account in a specific currency.
     *
     * @param playerId   The UUID of the player.
     * @param currencyId The currency ID.
     * @return True if the account exists.
     */
    boolean hasAccount(@NotNull UUID playerId, @NotNull String currencyId);

    /**
     * Formats an amount in the default currency.
     * <p>
     * Example: {50.00} → "$50.00"
     * </p>
     *
     * @param amount The amount to format.
     * @return The formatted string.
     */
    @NotNull
    String format(@NotNull BigDecimal amount);

    /**
     * Formats an amount in a specific currency.
     *
     * @param amount     The amount to format.
     * @param currencyId The currency ID.
     * @return The formatted string.
     */
    @NotNull
    String format(@NotNull BigDecimal amount, @NotNull String currencyId);

    /**
     * Retrieves a player's balance in the default currency.
     *
     * @param playerId The UUID of the player.
     * @return The player's balance.
     */
    @NotNull
    BigDecimal getBalance(@NotNull UUID playerId);

    /**
     * Checks if a player has at least the specified amount in the default currency.
     *
     * @param playerId The UUID of the player.
     * @param amount   The amount to check.
     * @return True if the player has at least the amount, otherwise false.
     */
    boolean has(@NotNull UUID playerId, @NotNull BigDecimal amount);

    /**
     * Checks if a player has at least the specified amount in a specific currency.
     *
     * @param playerId   The UUID of the player.
     * @param amount     The amount to check.
     * @param currencyId The currency ID.
     * @return True if the player has at least the amount, otherwise false.
     */
    boolean has(@NotNull UUID playerId, @NotNull BigDecimal amount, @NotNull String currencyId);

    /**
     * Sets a player's balance in a specific currency.
     *
     * @param playerId   The UUID of the player.
     * @param amount     The amount to set.
     * @param currencyId The currency ID.
     * @return The transaction result object.
     */
    @NotNull
    TransactionResult setBalance(@NotNull UUID playerId, @NotNull BigDecimal amount, @NotNull String currencyId);

    /**
     * Removes/Withdraws the specified amount from a player in a specific currency.
     *
     * @param playerId   The UUID of the player.
     * @param amount     The amount to withdraw.
     * @param currencyId The currency ID.
     * @return The transaction result object.
     */
    @NotNull
    TransactionResult withdraw(@NotNull UUID playerId, @NotNull BigDecimal amount, @NotNull String currencyId);

    /**
     * Removes/Withdraws the specified amount from a player in the default currency.
     *
     * @param playerId The UUID of the player.
     * @param amount   The amount to withdraw.
     * @return The transaction result object.
     */
    @NotNull
    TransactionResult withdraw(@NotNull UUID playerId, @NotNull BigDecimal amount);

    /**
     * Adds/Deposits the specified amount to a player in the default currency.
     *
     * @param playerId The UUID of the player.
     * @param amount   The amount to deposit.
     * @return The transaction result object.
     */
    @NotNull
    TransactionResult deposit(@NotNull UUID playerId, @NotNull BigDecimal amount);

    /**
     * Sets a player's balance in the default currency.
     *
     * @param playerId The UUID of the player.
     * @param amount   The amount to set.
     * @return The transaction result object.
     */
    @NotNull
    TransactionResult setBalance(@NotNull UUID playerId, @NotNull BigDecimal amount);

    /**
     * Asynchronously retrieves a player's balance in the default currency.
     *
     * @param playerId The UUID of the player.
     * @return A CompletableFuture containing the balance.
     */
    @NotNull
    CompletableFuture<BigDecimal> getBalanceAsync(@NotNull UUID playerId);

    /**
     * Asynchronously sets a player's balance in the default currency.
     *
     * @param playerId The UUID of the player.
     * @param amount   The amount to set.
     * @return A future containing the transaction result.
     */
    @NotNull
    CompletableFuture<TransactionResult> setBalanceAsync(@NotNull UUID playerId, @NotNull BigDecimal amount);

    /**
     * Asynchronously withdraws an amount from a player in the default currency.
     *
     * @param playerId The UUID of the player.
     * @param amount   The amount to remove.
     * @return A future containing the transaction result.
     */
    @NotNull
    CompletableFuture<TransactionResult> withdrawAsync(@NotNull UUID playerId, @NotNull BigDecimal amount);

    /**
     * Asynchronously deposits an amount into a player's account in the default currency.
     *
     * @param playerId The UUID of the player.
     * @param amount   The amount to add.
     * @return A future containing the transaction result.
     */
    @NotNull
    CompletableFuture<TransactionResult> depositAsync(@NotNull UUID playerId, @NotNull BigDecimal amount);
}
