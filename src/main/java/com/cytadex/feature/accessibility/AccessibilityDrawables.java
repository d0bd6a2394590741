package com.cytadex.feature.accessibility;

import com.cytadex.app.R;

/**
 * Drawable resource ids, copied from R.
 */
public final class AccessibilityDrawables {
    public static int ic_bus_accessible_notify_24 = R.drawable.ic_bus_accessible_notify_24;
}
