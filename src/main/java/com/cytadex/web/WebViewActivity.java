/*
 * Hosts a WebView that loads a URL, and optionally a title "t", taken from the launching intent.
 * onReady inflates the layout, configures the WebView, its clients and the "mobile" script bridge,
 * and then calls handleIntent. A new intent replaces the current one and loads again. Pause and
 * resume forward to the WebView and to cookie syncing. Back steps through web history before
 * leaving the screen, and analytics report the URL.
 */
package com.cytadex.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import app.analytics2.AnalyticsEvent.AnalyticsEventBuilder;
import app.resource.TypeMarker;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import app.util.ActionWebChromeClient;
import app.util.ActivityWebViewClient;
import app.util.WebSettingsHelper;
import app.util3.CookieSyncHelper;
import app.util3.StringUtils2;

import com.cytadex.CytadexActivity;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.braze.BrazeScreen;

import static com.cytadex.extension.AnalyticsBridgeExt.recordEventInContext;

import java.util.HashSet;
import java.util.Set;

import logging.Logger;

/**
 * Activity for displaying a web page.
 * The URL is taken from the "url" query parameter of the intent data, or from the "url" extra.
 */
@BrazeScreen
@TypeMarker
public final class WebViewActivity extends CytadexActivity {
    public WebView webView;

    public ProgressBar progressBar;

    @NonNull
    public static Intent createIntent(@NonNull Context context, @NonNull String url, CharSequence screenTitle) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("t", screenTitle);
        return intent;
    }

    public final ActionWebChromeClient webChromeClient = new ActionWebChromeClient(this);

    public final ActivityWebViewClient webViewClient = new ActivityWebViewClient(this) {
        @Override
        public final void onPageFinished(WebView view, String url) {
            // Once a page finishes loading, the progress bar is hidden and cookies are synced.
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);

            CookieSyncHelper.syncCookies();
        }
    };

    @Override
    public final void onReady(Bundle savedInstanceState) {
        super.onReady(savedInstanceState);

        // The layout must be set before the findViewById lookups below, or they would return null.
        setContentViewWithWindowInsets(LayoutIds.web_view_layout);

        initializeDefaultActionBar();
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(!isTaskRoot());
        }

        progressBar = findViewById(ViewIds.progress_bar);

        webView = findViewById(ViewIds.webView);
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);

        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        WebSettingsHelper.configure(webSettings);
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        // Page scripts see JavascriptBridge as the global object "mobile", so they can call
        // mobile.closeWebView().
        webView.addJavascriptInterface(new JavascriptBridge(), "mobile");

        // Called last because it needs the WebView and its client fully configured.
        handleIntent(getIntent());
    }

    @Override
    public final void onResumeReady() {
        super.onResumeReady();
        // Cookie syncing starts before the WebView resumes and stops only after it pauses, so
        // syncing covers the whole visible period.
        CookieSyncHelper.startSync();
        webView.onResume();
    }

    @Override
    public final void onPauseReady() {
        super.onPauseReady();
        webView.onPause();
        CookieSyncHelper.stopSync();
    }

    @Override
    public final void onNewIntentReady(@NonNull Intent intent) {
        // Replacing the stored intent lets createAnalyticsEventBuilder, which reads getIntent(),
        // report the new URL.
        setIntent(intent);
        handleIntent(intent);
    }

    public final boolean handleBackPressed() {
        // Returns true when a history step consumed the back action, so onBackPressed falls
        // through to the default only when there is no history.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public final void onBackPressed() {
        if (!handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // The back key is caught here too, so with web history it goes back a page instead of
        // reaching the default key handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (webView != null && webView.canGoBack())) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public final Set<String> getAnalyticsExtraKeys() {
        // Empties the set returned by the superclass so that no intent extra keys are reported for
        // this screen.
        Set<String> analyticsKeys = super.getAnalyticsExtraKeys();
        ((HashSet) analyticsKeys).clear();
        return analyticsKeys;
    }

    @NonNull
    @Override
    public final AnalyticsEventBuilder createAnalyticsEventBuilder() {
        AnalyticsEventBuilder ab = super.createAnalyticsEventBuilder();
        Intent intent = getIntent();
        Uri data = intent.getData();
        // Resolves the URL the same way handleIntent does: a missing or empty "url" query
        // parameter falls back to the "url" extra.
        String url = data != null ? data.getQueryParameter("url") : null;
        ab.put(AnalyticsAttributeKey.WEB_VIEW_URL, StringUtils2.isEmpty(url) ? intent.getStringExtra("url") : url);
        return ab;
    }

    public final void handleIntent(@NonNull Intent intent) {
        Uri data = intent.getData();
        String url = data != null ? data.getQueryParameter("url") : null;
        if (StringUtils2.isEmpty(url)) {
            url = intent.getStringExtra("url");
        }

        // Only null ends the activity. For example, no data URI and no extra gives null and
        // finishes, while an empty "url" extra passes on to loading.
        if (url == null) {
            finish();
            return;
        }

        {
            Uri titleData = intent.getData();
            CharSequence title = titleData != null ? titleData.getQueryParameter("t") : null;
            // The title follows the same rule, and with neither source present the current title
            // is kept.
            if (StringUtils2.isEmpty(title)) {
                title = intent.getCharSequenceExtra("t");
            }

            if (title != null) {
                setTitle(title);
            }
        }

        Logger.debug("WebViewActivity", "URL: " + url);

        // When the client claims the URL instead of loading it, and the WebView has no page yet
        // (typically on first launch), nothing would be shown, so the activity closes.
        if (webViewClient.shouldOverrideUrlLoading(webView, url)) {
            if (StringUtils2.isEmpty(webView.getUrl())) {
                finish();
            }
        } else {
            webView.loadUrl(url);
        }

        {
            // The load event is recorded for every URL that gets this far, whether it was loaded
            // or handed to the client.
            AnalyticsEventBuilder ab = new AnalyticsEventBuilder(AnalyticsEventKey.WEB_VIEW_LOAD);
            ab.put(AnalyticsAttributeKey.WEB_VIEW_URL, url);
            recordEventInContext(this, ab.build());
        }
    }

    public final class JavascriptBridge {
        @JavascriptInterface
        @SuppressWarnings("unused")
        public void closeWebView() {
            // Bridge methods are invoked on a WebView thread rather than the UI thread.
            finish();
        }
    }
}
