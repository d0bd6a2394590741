/*
 * Holds the five values of a stored value purchase request as final fields: context ID, provider
 * ID, agency key, amount and extra purchase info. The constructor passes each value to
 * Preconditions2.checkNotNullWithMessage with its field name before assigning it.
 */
package app.clicklisteners;

import androidx.annotation.NonNull;

import com.cytadex.network.model.ServerId;
import com.cytadex.ticketing.purchase.storedvalue.PurchaseStoredValueAmount;

import app.ticketing.PurchaseInfo;
import app.util3.Preconditions2;

public final class StoredValuePurchaseRequest {

    @NonNull
    public final String contextId;

    @NonNull
    public final ServerId providerId;

    @NonNull
    public final String agencyKey;

    @NonNull
    public final PurchaseStoredValueAmount amount;

    @NonNull
    public final PurchaseInfo extra;

    public StoredValuePurchaseRequest(
            @NonNull String contextId,
            @NonNull ServerId providerId,
            @NonNull String agencyKey,
            @NonNull PurchaseStoredValueAmount amount, PurchaseInfo extra) {
        // The five required fields are checked in declaration order, so the first null one is the
        // one reported.
        Preconditions2.checkNotNullWithMessage(contextId, "contextId");
        this.contextId = contextId;
        Preconditions2.checkNotNullWithMessage(providerId, "providerId");
        this.providerId = providerId;
        Preconditions2.checkNotNullWithMessage(agencyKey, "agencyKey");
        this.agencyKey = agencyKey;
        Preconditions2.checkNotNullWithMessage(amount, "amount");
        this.amount = amount;
        // extra goes through the same check even though its parameter, unlike the other four, has
        // no @NonNull annotation.
        Preconditions2.checkNotNullWithMessage(extra, "extra");
        this.extra = extra;
    }
}
