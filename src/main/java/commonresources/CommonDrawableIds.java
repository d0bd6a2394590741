package commonresources;

import com.cytadex.app.R;

/**
 * Drawable resource ids, copied from R.
 */
public final class CommonDrawableIds {
    public static int img_empty_error = R.drawable.img_empty_error;
}
