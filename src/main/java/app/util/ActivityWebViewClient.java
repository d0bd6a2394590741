package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import logging.Logger;

/**
 * The web view client of the app's web screens: web pages (http and https) load in the web view,
 * any other link (mail, phone, market, app links) is handed to the activity that handles it.
 */
public class ActivityWebViewClient extends WebViewClient {

    @NonNull
    public final Activity activity;

    public ActivityWebViewClient(@NonNull Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    /** Returns true when the link was handed to another activity (or could not be opened at all). */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Logger.warn("ActivityWebViewClient", "No activity for %s", url);
        }
        return true;
    }
}
