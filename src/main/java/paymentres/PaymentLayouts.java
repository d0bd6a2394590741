package paymentres;

import com.cytadex.app.R;

/**
 * Layout resource ids, copied from R.
 */
public final class PaymentLayouts {
    public static int payment_add_profile_explanation_fragment = R.layout.payment_add_profile_explanation_fragment;
}
