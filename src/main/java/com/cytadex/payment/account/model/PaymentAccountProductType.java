package com.cytadex.payment.account.model;

/** The kind of a product the payment account holds. */
public enum PaymentAccountProductType {
    SUBSCRIPTION
}
