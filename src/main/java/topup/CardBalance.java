/*
 * Immutable holder for a card's balance, an optional secondary balance and a flag. Only the main
 * balance is required, and it is checked in the constructor.
 */
package topup;

import androidx.annotation.NonNull;

import com.cytadex.util.CurrencyAmount;

import app.util3.Preconditions2;

/**
 * Holds the card balance.
 */
public final class CardBalance {
    @NonNull
    public final CurrencyAmount balance;
    /**
     * Not checked and may be null.
     */
    public final CurrencyAmount secondaryBalance;
    public final boolean flagged;

    public CardBalance(@NonNull CurrencyAmount balance, CurrencyAmount secondaryBalance, boolean flagged) {
        Preconditions2.checkNotNull(balance, "balance");
        this.balance = balance;
        this.secondaryBalance = secondaryBalance;
        this.flagged = flagged;
    }
}
