package strings;

import com.cytadex.app.R;

/**
 * String resource ids, copied from R.
 */
public final class CommonStrings {
    public static int action_search = R.string.action_search;
}
