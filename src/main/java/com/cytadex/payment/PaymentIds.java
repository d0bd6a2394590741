package com.cytadex.payment;

import com.cytadex.app.R;

/**
 * View ids, copied from R.
 */
public final class PaymentIds {
    public static int input_layout = R.id.input_layout;
    public static int text_edit = R.id.text_edit;
}
