/*
 * Ends the WebVerificationFragment's web form when a navigation reaches one of its return URLs,
 * matched by prefix in the order success, failure, cancel, error. A success URL notifies the
 * VerificationListener, the other three dismiss the fragment, and each match consumes the
 * navigation; any other URL loads normally.
 */
package payment.clearance.web;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import app.callbacks.SwitchingCallback;
import app.util3.CookieSyncHelper;
import app.util3.StringUtils2;

/** A simple {@link WebViewClient} that exits
 * the {@link WebVerificationFragment} web form depending on the result. */
public final class RedirectWebViewClient extends WebViewClient {
    @NonNull
    public final WebVerificationFragment fragment;

    public RedirectWebViewClient(@NonNull WebVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        WebVerificationFragment t = fragment;
        if (url.startsWith(t.returnUrls.successUrl))
            if (StringUtils2.isEmpty(url)) {
                t.dismissAllowingStateLoss();
                return true;
            } else {
                t.notifyCallback(WebVerificationFragment.VerificationListener.class, new SwitchingCallback(t, 21));
                return true;
            }
        if (url.startsWith(t.returnUrls.failureUrl)) {
            t.dismissAllowingStateLoss();
            return true;
        }
        if (url.startsWith(t.returnUrls.cancelUrl)) {
            t.dismissAllowingStateLoss();
            return true;
        }

        if (url.startsWith(t.returnUrls.errorUrl)) {
            t.dismissAllowingStateLoss();
            return true;
        }

        // Returning false lets the web view load the URL itself.
        return false;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Hides the spinner once any page finishes, then syncs cookies.
        fragment.progressBar.setVisibility(View.GONE);
        CookieSyncHelper.syncCookies();
    }
}
