/*
 * Holds a provider ID, an agency key, a currency amount and an active flag as final fields. The
 * constructor passes agencyKey and amount to Preconditions2.checkNotNullWithMessage with their
 * field names before storing each, while providerId is assigned directly.
 */
package app.clicklisteners;

import androidx.annotation.NonNull;

import com.cytadex.network.model.ServerId;
import com.cytadex.util.CurrencyAmount;

import app.util3.Preconditions2;

public final class AgencyAmount {

    @NonNull
    public final ServerId providerId;

    @NonNull
    public final String agencyKey;

    @NonNull
    public final CurrencyAmount amount;

    public final boolean active;

    public AgencyAmount(@NonNull ServerId providerId, @NonNull String agencyKey, @NonNull CurrencyAmount amount, boolean active) {
        this.providerId = providerId;
        Preconditions2.checkNotNullWithMessage(agencyKey, "agencyKey");
        this.agencyKey = agencyKey;
        Preconditions2.checkNotNullWithMessage(amount, "amount");
        this.amount = amount;
        this.active = active;
    }
}
