/*
 * Holds five view ids, each read from the same-named R.id field when the class is initialized.
 */
package res;

import com.cytadex.app.R;

/**
 * View ids, copied from R.
 */
public final class ViewIds {
    public static int motion = R.id.motion;
    public static int off_text = R.id.off_text;
    public static int on_text = R.id.on_text;
    public static int shape = R.id.shape;
    public static int thumb = R.id.thumb;
}
