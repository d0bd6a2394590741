/*
 * Fills the commercial dialog once the details request answers. Method c ignores completion, while
 * a copies the response's application field into the fragment and dialog titles, then loads the
 * client field as HTML into the dialog's WebView with the fragment's client and JavaScript
 * enabled.
 */
package app.referrer;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.compose.runtime.l3_2;

import com.cytadex.commons.request.Request2;
import com.cytadex.commons.request.Response2;

import app.dialog.MessageDialog;
import app.resources4.ViewIds;

public final class CommercialDialogRequestListener extends l3_2 {
    public final CommercialDialogFragment fragment;

    public CommercialDialogRequestListener(CommercialDialogFragment commercialDialogFragment) {
        super(0);
        this.fragment = commercialDialogFragment;
    }

    @Override
    public final void c(Request2 commercialDetailsRequest, @SuppressWarnings("unused") boolean success) {
    }

    @Override
    public final void a(Request2 commercialDetailsRequest, Response2 commercialDetailsResponse) {
        // Responses arriving while the fragment is not resumed are dropped, so a paused dialog is
        // left untouched.
        if (this.fragment.isResumed()) {
            InstallReferrerListener commercialData = ((CommercialDetailsResponse) commercialDetailsResponse).content;
            MessageDialog dialog = (MessageDialog) this.fragment.getDialog();
            // Kept on the fragment so CommercialDialogClickListener can title the location it
            // opens.
            this.fragment.title = (String) commercialData.application;
            String title = this.fragment.title;
            dialog.setTitle(title);
            WebView webView = (WebView) dialog.findViewById(ViewIds.commercial_content);
            webView.setWebViewClient(this.fragment.new CommercialWebViewClient());
            webView.setWebChromeClient(new WebChromeClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadDataWithBaseURL("", (String) commercialData.client, "text/html", "UTF-8", null);
        }
    }
}
