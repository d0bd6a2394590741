package com.cytadex.payment.account.external.mot;

/**
 * How the MOT payment account pays: the two methods its account info maps from the server
 * (PANGO and BIT).
 */
public enum MotPaymentMethodType {
    PANGO,
    BIT
}
