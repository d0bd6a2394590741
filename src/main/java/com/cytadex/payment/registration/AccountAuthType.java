package com.cytadex.payment.registration;

/**
 * How the user signed in to the payment account: the registration answers that hand back an
 * {@link AccountRegistrationData} name it (phone code, e-mail code, or an external provider).
 */
public enum AccountAuthType {
    PHONE,
    EMAIL,
    EXTERNAL
}
