/*
 * Routes each url the web view is about to load through CreditCardWebFragment.processUrl with a
 * fixed instruction. When a page finishes, it hides the fragment's progress bar and syncs cookies.
 */
package app.payment.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util3.CookieSyncHelper;

import com.cytadex.payment.registration.steps.cc.WebInstruction;

public final class InstructionWebViewClient extends WebViewClient {
    public final CreditCardWebFragment webFragment;
    public final WebInstruction instruction;

    public InstructionWebViewClient(CreditCardWebFragment webFragment, WebInstruction webInstruction) {
        this.webFragment = webFragment;
        this.instruction = webInstruction;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return CreditCardWebFragment.processUrl(webFragment, instruction, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // 8 is View.GONE. The fragment's progressBar must already have been set by onCreateView.
        webFragment.progressBar.setVisibility(8);
        CookieSyncHelper.syncCookies();
    }

}
