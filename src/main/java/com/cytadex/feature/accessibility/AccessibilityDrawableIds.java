package com.cytadex.feature.accessibility;

import com.cytadex.app.R;

/**
 * Drawable resource ids, copied from R.
 */
public final class AccessibilityDrawableIds {
    public static int ic_arrow_end_24 = R.drawable.ic_arrow_end_24;
}
