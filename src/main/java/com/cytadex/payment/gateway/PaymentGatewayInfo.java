package com.cytadex.payment.gateway;

import androidx.annotation.NonNull;

import com.cytadex.payment.gateway.paymentmethod.PurchaseVerificationType;

import java.util.Map;

/**
 * What the payment gateway fragment's host tells it about the purchase: the payment context, how
 * the payment is verified, and the reference and extra parameters that go into each tokenize
 * request.
 */
public final class PaymentGatewayInfo {

    @NonNull
    public final String paymentContext;

    @NonNull
    public final PurchaseVerificationType purchaseVerificationType;

    public final String referenceId;

    public final Map<String, String> extraRideParameters;

    public PaymentGatewayInfo(@NonNull String paymentContext, @NonNull PurchaseVerificationType purchaseVerificationType,
                              String referenceId, Map<String, String> extraRideParameters) {
        this.paymentContext = paymentContext;
        this.purchaseVerificationType = purchaseVerificationType;
        this.referenceId = referenceId;
        this.extraRideParameters = extraRideParameters;
    }
}
