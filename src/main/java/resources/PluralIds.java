package resources;

import com.cytadex.app.R;

/**
 * Plurals resource ids, copied from R.
 */
public final class PluralIds {
    public static int swipe_added_vouchers = R.plurals.swipe_added_vouchers;
}
