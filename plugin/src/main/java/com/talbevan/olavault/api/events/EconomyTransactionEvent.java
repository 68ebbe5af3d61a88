/*
 * Describes one economy balance change to Bukkit listeners: the player, the currency, the amount,
 * the resulting balance and a DEPOSIT, WITHDRAW or SET type. Listeners may set the cancel flag,
 * and the code that fires the event decides whether to act on it. All data fields are final, so
 * only the flag can change after construction.
 */
package com.talbevan.olavault.api.events;

import java.math.BigDecimal;
import java.util.UUID;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.jetbrains.annotations.NotNull;

/**
 * Fired for an economy transaction.
 * Cancellable.
 */
public class EconomyTransactionEvent extends Event implements Cancellable {

    private static final HandlerList HANDLERS = new HandlerList();

    private final UUID player;
    /**
     * BigDecimal is immutable, so the stored amount and balance can be handed to listeners without
     * copying.
     */
    private final BigDecimal amount;
    private final BigDecimal newBalance;
    private final String currencyId;
    private final TransactionType type;
    /**
     * Starts false and is changed only through setCancelled.
     */
    private boolean cancelled = false;

    public EconomyTransactionEvent(@NotNull UUID player, @NotNull BigDecimal amount,
                                    @NotNull BigDecimal newBalance, @NotNull String currencyId,
                                    @NotNull TransactionType type) {
        this.player = player;
        this.amount = amount;
        this.newBalance = newBalance;
        this.currencyId = currencyId;
        this.type = type;
    }

    @NotNull
    public UUID getPlayer() { return player; }

    @NotNull
    public BigDecimal getAmount() { return amount; }

    @NotNull
    public BigDecimal getNewBalance() { return newBalance; }

    @NotNull
    public String getCurrencyId() { return currencyId; }

    @NotNull
    public TransactionType getType() { return type; }

    @Override
    public boolean isCancelled() { return cancelled; }

    @Override
    public void setCancelled(boolean cancel) { this.cancelled = cancel; }

    @Override
    @NotNull
    public HandlerList getHandlers() { return HANDLERS; }

    @NotNull
    public static HandlerList getHandlerList() { return HANDLERS; }

    public enum TransactionType {
        DEPOSIT, WITHDRAW, SET
    }
}
