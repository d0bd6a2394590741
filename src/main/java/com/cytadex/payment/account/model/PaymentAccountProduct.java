package com.cytadex.payment.account.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A product the payment account holds: its id and its kind. */
public class PaymentAccountProduct {

    @Nullable
    public final String identifier;
    @NonNull
    public final PaymentAccountProductType productType;

    public PaymentAccountProduct(@Nullable String identifier, @NonNull PaymentAccountProductType productType) {
        this.identifier = identifier;
        this.productType = productType;
    }
}
