package res;

import com.cytadex.app.R;

/**
 * Dimension resource ids, copied from R.
 */
public final class DimenIds {
    public static int half_screen_edge = R.dimen.half_screen_edge;
    public static int screen_edge = R.dimen.screen_edge;
}
