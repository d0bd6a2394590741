package topup;

import androidx.annotation.NonNull;

import com.cytadex.util.CurrencyAmount;

import utils.Preconditions;

/**
 * Holds the card balance.
 */
public final class CardBalance {
    @NonNull
    public final CurrencyAmount balance;
    public final CurrencyAmount secondaryBalance;
    public final boolean flagged;

    /**
     * Only balance is checked. secondaryBalance may be null, and flagged carries no default.
     */
    public CardBalance(@NonNull CurrencyAmount balance, CurrencyAmount secondaryBalance, boolean flagged) {
        Preconditions.checkNotNull(balance, "balance");
        this.balance = balance;
        this.secondaryBalance = secondaryBalance;
        this.flagged = flagged;
    }
}
