/*
 * Copies R's styleable set for ScrimInsetsLayout and the indices of its two attributes.
 */
package app.resources3;

import com.cytadex.app.R;

/**
 * Styleable resource ids, copied from R.
 */
public final class ScrimStyleables {
    /**
     * Pass this set to obtainStyledAttributes, then read the two indices below from the TypedArray
     * it returns.
     */
    public static int[] ScrimInsetsLayout = R.styleable.ScrimInsetsLayout;
    public static int ScrimInsetsLayout_insetsForeground = R.styleable.ScrimInsetsLayout_insetsForeground;
    public static int ScrimInsetsLayout_setInsetsAsPadding = R.styleable.ScrimInsetsLayout_setInsetsAsPadding;
}
