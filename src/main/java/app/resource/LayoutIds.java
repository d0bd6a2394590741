package app.resource;

import com.cytadex.app.R;

/**
 * Layout resource ids, copied from R.
 */
public final class LayoutIds {
    public static int html_interstitial_activity = R.layout.html_interstitial_activity;
}
