/*
 * Keeps string resource ids from R in static int fields of its own, so payment code reads them
 * from here; each field takes R's value when the class initialises.
 */
package com.cytadex.payment;

import com.cytadex.app.R;

/**
 * String resource ids, copied from R.
 */
public final class PaymentStrings {
    public static int payment_account_add_contact_name = R.string.payment_account_add_contact_name;
    public static int payment_registration_enter_name_first_name_hint = R.string.payment_registration_enter_name_first_name_hint;
    public static int payment_registration_enter_name_last_name_hint = R.string.payment_registration_enter_name_last_name_hint;
    public static int required_fields_error = R.string.required_fields_error;
}
