package icons;

import com.cytadex.app.R;

/**
 * Drawable resource ids, copied from R.
 */
public final class Drawables {
    public static int ic_arrow_end_12 = R.drawable.ic_arrow_end_12;
}
