package com.talbevan.olavault.api;

import java.math.BigDecimal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Represents the result of an economy transaction.
 *
 * @param type         The type of transaction (DEPOSIT, WITHDRAW, etc.).
 * @param status       The status of the transaction (SUCCESS, FAILURE, etc.).
 * @param amount       The amount involved in the transaction.
 * @param newBalance   The player's new balance after the transaction.
 * @param errorMessage An error message, if applicable.
 */
public record TransactionResult(
        @NotNull TransactionType type,
        @NotNull TransactionStatus status,
        @NotNull BigDecimal amount,
        @NotNull BigDecimal newBalance,
        @Nullable String errorMessage
) {

    /**
     * Checks if the transaction was successful.
     *
     * @return True if the transaction succeeded, false otherwise.
     */
    public boolean isSuccess() {
        // Only SUCCESS counts. CANCELLED, NO_ACCOUNT, INSUFFICIENT_FUNDS and FAILURE all read as
        // failure.
        return this.status == TransactionStatus.SUCCESS;
    }

    /**
     * Creates a successful transaction result.
     *
     * @param type      The type of transaction.
     * @param amount    The amount involved in the transaction.
     * @param newBalance The new balance after the transaction.
     * @return A new successful {@link TransactionResult}.
     */
    @NotNull
    public static TransactionResult successful(@NotNull TransactionType type, @NotNull BigDecimal amount, @NotNull BigDecimal newBalance) {
        // Successful results always carry a null error message.
        return new TransactionResult(type, TransactionStatus.SUCCESS, amount, newBalance, null);
    }

    /**
     * Creates a failed transaction result.
     *
     * @param type          The type of transaction.
     * @param status        The failure status (e.g., INSUFFICIENT_FUNDS, NO_ACCOUNT).
     * @param amount        The amount involved in the transaction.
     * @param currentBalance The player's current balance.
     * @param reason        An optional error message.
     * @return A new failed {@link TransactionResult}.
     */
    @NotNull
    public static TransactionResult failed(@NotNull TransactionType type, @NotNull TransactionStatus status, @NotNull BigDecimal amount, @NotNull BigDecimal currentBalance, @Nullable String reason) {
        // currentBalance is stored in the newBalance component. On failure, newBalance() therefore
        // returns whatever balance the caller passed as current, not a post-transaction value.
        return new TransactionResult(type, status, amount, currentBalance, reason);
    }

    /**
     * Represents the type of an economy transaction.
     */
    public enum TransactionType {
        DEPOSIT, WITHDRAW, SET
    }

    /**
     * Represents the completion status of an economy transaction.
     */
    public enum TransactionStatus {
        SUCCESS, INSUFFICIENT_FUNDS, NO_ACCOUNT, CANCELLED, FAILURE
    }
}
