/*
 * Holds four plurals resource ids read from R.plurals; each needs a quantity, as in
 * Resources.getQuantityString, to choose its grammatical form.
 */
package resources;

import com.cytadex.app.R;

/**
 * Plurals resource ids, copied from R.
 */
public final class PluralIds {
    public static int swipe_added_vouchers = R.plurals.swipe_added_vouchers;
    public static int voice_over_unit_days = R.plurals.voice_over_unit_days;
    public static int voice_over_unit_hours = R.plurals.voice_over_unit_hours;
    public static int voice_over_unit_minutes = R.plurals.voice_over_unit_minutes;
}
