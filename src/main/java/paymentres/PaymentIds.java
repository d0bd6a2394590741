package paymentres;

import com.cytadex.app.R;

/**
 * View ids, copied from R.
 */
public final class PaymentIds {
    public static int fragments_container = R.id.fragments_container;
}
