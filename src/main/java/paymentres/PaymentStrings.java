package paymentres;

import com.cytadex.app.R;

/**
 * String resource ids, copied from R.
 */
public final class PaymentStrings {
    public static int employers_employees_dashboard_header = R.string.employers_employees_dashboard_header;
    public static int payment_generic_remove = R.string.payment_generic_remove;
}
