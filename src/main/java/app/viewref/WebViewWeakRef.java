package app.viewref;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * WebView weak-ref implementation
 */
public final class WebViewWeakRef extends WeakReference<WebView> {

	/**
	 * Creates a weak reference instance which holds the weak reference for the WebView
	 * @param webView the WebView to reference
	 */
	public WebViewWeakRef(Object webView) {
		// Casts the argument, so anything but a WebView throws ClassCastException here.
		super((WebView)webView);
	}
}
