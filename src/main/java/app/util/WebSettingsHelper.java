package app.util;

import android.webkit.WebSettings;

import androidx.annotation.NonNull;

/**
 * The settings every web view of the app shares on top of the ones its screen sets.
 */
public final class WebSettingsHelper {

    private WebSettingsHelper() {
    }

    /** Pages are laid out for the phone's width, zoomable by gesture without zoom buttons. */
    public static void configure(@NonNull WebSettings settings) {
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
    }
}
