package resources;

import com.cytadex.app.R;

/**
 * Styleable resource ids, copied from R.
 */
public final class StyleableIds {
    public static int[] CountDownView = R.styleable.CountDownView;
    public static int CountDownView_showFormattedTime = R.styleable.CountDownView_showFormattedTime;
}
