package res;

import com.cytadex.app.R;

/**
 * View ids, copied from R.
 */
public final class Ids {
    public static int search_all_lines_button = R.id.search_all_lines_button;
}
