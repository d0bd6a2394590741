/*
 * Shows a full-screen dialog whose web view loads the post-purchase URL given in its arguments.
 * onCreate reads the response id, return URLs, token and URL from the arguments and throws if the
 * id or return URLs are missing. onCreateView inflates the layout and enables JavaScript and DOM
 * storage, and onViewCreated attaches the clients and starts loading. Cookie syncing and the web
 * view follow the fragment's pause and resume.
 */
package payment.clearance.web;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import app.resources.LayoutIds;
import app.resources.StyleIds;
import app.resources.ViewIds;
import app.tracing.TraceLog;
import app.util.WebSettingsHelper;
import app.util3.CookieSyncHelper;
import app.webview.PostPurchaseWebViewClient;

import com.cytadex.CytadexActivity;
import com.cytadex.CytadexFragment;
import com.cytadex.commons.utils.ApplicationBugException;
import com.cytadex.payment.registration.steps.cc.WebInstruction;

/** Full screen dialog that loads the post purchase web url in a web view. */
public class PostPurchaseWebStepFragment extends CytadexFragment<CytadexActivity> {
    /**
     * These four are filled from the arguments bundle in onCreate.
     */
    public String responseId;
    public WebInstruction returnUrls;
    public String postPurchaseWebToken;
    public String postPurchaseWebUrl;

    public ProgressBar progressBar;

    /**
     * Set in onCreateView; onPause and onResume call it without a null check, so the layout must
     * contain the web view.
     */
    public WebView webView;

    public PostPurchaseWebStepFragment() {
        super(CytadexActivity.class);
        // Set in the constructor so the full-screen dialog theme is in place before the dialog is
        // built.
        setStyle(STYLE_NORMAL, StyleIds.ThemeOverlay_Cytadex_Dialog_FullScreen);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Bundle arguments = requireArguments();

        responseId = arguments.getString("responseId");
        returnUrls = arguments.getParcelable("returnUrls");
        postPurchaseWebToken = arguments.getString("postPurchaseWebToken");
        postPurchaseWebUrl = arguments.getString("postPurchaseWebUrl");

        // Only the id and return URLs are required; the token and URL may be null.
        if (responseId == null || returnUrls == null)
            throw new ApplicationBugException("Did you use AddCreditCard3DSVerificationFragment.newInstance(...)?");
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View content = inflater.inflate(LayoutIds.webview_fragment, container, false);

        progressBar = content.findViewById(ViewIds.progress_bar);

        WebView t = webView = content.findViewById(ViewIds.webView);
        WebSettings settings = t.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        // Applied after the two explicit settings, so it wins for any setting it also changes.
        WebSettingsHelper.configure(settings);

        return content;
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        TraceLog.log("PostPurchaseWebStepFragment", "onDismiss: responseId=" + responseId);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Runs in the reverse order of onResume: the web view pauses first, then cookie syncing
        // stops.
        webView.onPause();
        CookieSyncHelper.stopSync();
    }

    @Override
    public final void onResume() {
        super.onResume();
        CookieSyncHelper.startSync();
        webView.onResume();
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // With no web view in the layout nothing is loaded and no clients are attached.
        if (webView == null)
            return;

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new PostPurchaseWebViewClient(this, 1));

        TraceLog.log("PostPurchaseWebStepFragment", "loading: responseId=" + responseId + ", url=" + postPurchaseWebUrl);
        webView.loadUrl(postPurchaseWebUrl);
    }

    /**
     * Callback that carries a result keyed by response id.
     */
    public interface WebResultListener {
        void onResult(@NonNull String responseId, String cancelError, String errorText);
    }
}
