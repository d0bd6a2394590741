/*
 * Weakly held WebView; a non-WebView argument fails the cast with ClassCastException.
 */
package app.refs;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public final class WebViewRef extends WeakReference<WebView> {
    public WebViewRef(Object webView) {
        super((WebView) webView);
    }
}
