package com.cytadex.payment.registration;

/**
 * Why the user registers a payment account: to make a purchase now, or only to register.
 */
public enum PaymentRegistrationType {
    PURCHASE,
    REGISTRATION
}
