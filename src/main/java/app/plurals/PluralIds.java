package app.plurals;

import com.cytadex.app.R;

/**
 * Plurals resource ids, copied from R.
 */
public final class PluralIds {
    public static int payment_account_contacts_addition = R.plurals.payment_account_contacts_addition;
}
