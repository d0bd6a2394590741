package com.cytadex.dordenex;

import androidx.annotation.DrawableRes;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;


/**
 * How a line's service runs, from the most severe down: no service, modified service, additional
 * service, good service, unknown.
 */
public enum ServiceStatusCategory {
    CRITICAL,
    MODIFIED,
    INFO,
    REGULAR,
    UNKNOWN;

    /** The categories that mark a line as disrupted: no service or modified service. */
    public static final Set<ServiceStatusCategory> IMPORTANT_LEVEL = Collections.unmodifiableSet(EnumSet.of(CRITICAL, MODIFIED));

    /** The category's small (16dp) icon, or 0 for UNKNOWN, which has none. */
    @DrawableRes
    public int getSmallIconResId() {
        switch (this) {
            case CRITICAL:
                return app.res2.DrawableRes.img_service_critical_16;
            case MODIFIED:
                return app.res2.DrawableRes.img_service_modified_16;
            case INFO:
                return app.res2.DrawableRes.img_service_info_16;
            case REGULAR:
                return app.res2.DrawableRes.img_service_regular_16;
            default:
                return 0;
        }
    }
}
