package com.cytadex.payment;

import com.cytadex.app.R;

/**
 * Layout resource ids, copied from R.
 */
public final class PaymentLayouts {
    public static int birth_date_contact_fragment = R.layout.birth_date_contact_fragment;
}
