package com.cytadex.payment.account.model;

/**
 * The state of a payment account in one payment context.
 */
public enum PaymentAccountContextStatus {
    CONNECTED,
    INCOMPLETE,
    DISCONNECTED,
    BLACKLIST
}
