package strings;

import com.cytadex.app.R;

/**
 * String resource ids, copied from R.
 */
public final class CommonStringResourceIds {
    public static int std_positive_button = R.string.std_positive_button;
}
