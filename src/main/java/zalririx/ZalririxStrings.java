package zalririx;

import com.cytadex.app.R;

/**
 * String resource ids, copied from R.
 */
public final class ZalririxStrings {
    public static int swipe_additional_options_changes_success = R.string.swipe_additional_options_changes_success;
}
