package com.cytadex.payment.account.paymentmethod;

import serialization.EnumCoder;

/**
 * A state a payment method can be in besides usable (a method with no status is usable).
 */
public enum PaymentMethodStatus {
    EXPIRED;

    public static final EnumCoder<PaymentMethodStatus> CODER = new EnumCoder<>(PaymentMethodStatus.class, values());
}
