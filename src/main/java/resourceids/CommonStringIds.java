package resourceids;

import com.cytadex.app.R;

/**
 * String resource ids, copied from R.
 */
public final class CommonStringIds {
    public static int open_file_chooser = R.string.open_file_chooser;
}
