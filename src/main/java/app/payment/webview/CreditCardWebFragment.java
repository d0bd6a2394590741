/*
 * Hosts a card-registration web page and decides what each navigated or broadcast url means.
 * onCreate reads scheme, host and source from the activity meta-data to build the WebInstruction.
 * When host and source are present, it also registers a receiver for redirect urls, and onDestroy
 * unregisters it. Urls from the web view client or the receiver go through processUrl, which
 * matches them by prefix against the instruction's success, cancel, error and complete urls. A
 * success url is turned into a token by the subclass's createToken. Subclasses supply
 * loadInstructions and may override the url hooks.
 */
package app.payment.webview;

import app.broadcast.BroadcastManager;
import app.callbacks.SwitchingCallback;
import app.payment.ui.KindedCallback;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.tasks.DispatchingSuccessListener;
import app.util.CallbackDispatcher;
import app.util.WebSettingsHelper;
import app.util3.AppUtils;
import app.util3.CookieSyncHelper;
import app.util3.ImmutablePair;
import app.util3.StringUtils2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.cytadex.CytadexExecutors;
import com.cytadex.commons.request.BadResponseException;
import com.cytadex.payment.clearance.PaymentMethodToken;
import com.cytadex.payment.registration.steps.cc.WebInstruction;

/**
 * Shows the card registration page in a web view and routes its redirect urls by the prefixes of a
 * {@link WebInstruction}.
 *
 * @param <T> the type of the created token
 */
public abstract class CreditCardWebFragment<T extends PaymentMethodToken> extends PaymentStepFragment<Uri, T> {

    /**
     * Set only when onCreate registers a receiver. It stays null in the meta-data fallback case,
     * which is why onDestroy checks it.
     */
    @Nullable
    public BroadcastReceiver receiver;
    public ProgressBar progressBar;
    public WebView webView;
    /**
     * Holds the prefixes processUrl matches against. onCreate assigns it on both the meta-data
     * path and the fallback path.
     */
    public WebInstruction instruction;

    /**
     * Returns true when the url was handled and the web view should not load it. A detached
     * fragment swallows every url. Prefixes are tested in a fixed order (success, cancel, error,
     * complete), so when one prefix starts another, the earlier branch wins. Urls that match none
     * go to handleOtherUrl.
     */
    public static boolean processUrl(@NonNull final CreditCardWebFragment fragment, @NonNull final WebInstruction instruction, @NonNull final String url) {
        if (fragment.getActivity() == null) {
            return true;
        }
        if (url.startsWith(instruction.successUrl)) {
            if (StringUtils2.isEmpty(url)) {
                throw new BadResponseException("Redirect url is can't be null");
            }
            Uri uri = Uri.parse(url);
            // A successful token is dispatched on the computation executor, while failures are
            // delivered bound to the activity's lifecycle.
            fragment.createToken(uri)
                    .addOnSuccessListener(CytadexExecutors.COMPUTATION, new CallbackDispatcher(fragment, 11))
                    .addOnFailureListener(fragment.requireActivity(), new SwitchingCallback(fragment, 29));
            return true;
        }
        if (url.startsWith(instruction.cancelUrl)) {
            fragment.onCancelUrl();
            return true;
        }
        if (url.startsWith(instruction.errorUrl)) {
            fragment.onErrorUrl();
            return true;
        }
        if (url.startsWith(instruction.completeUrl)) {
            fragment.onCompleteUrl();
            return true;
        }
        return fragment.handleOtherUrl(url);
    }

    /**
     * The scheme name is accepted for subclasses that override this; the default passes only host
     * and source.
     */
    @NonNull
    public WebInstruction createInstruction(@NonNull String schemeName, @NonNull String hostName, @NonNull String source) {
        return WebInstruction.create(hostName, source);
    }

    public void onCompleteUrl() {
    }

    @Override
    public final void onAlertDialogDismissed(@Nullable String tag, @NonNull Bundle args) {
        // Only the receive_url_error dialog ends the activity; dismissals with other tags are
        // ignored.
        if ("receive_url_error".equals(tag)) {
            requireActivity().finish();
        }
    }

    public void onCancelUrl() {
    }

    /**
     * Returning false lets the web view load any url that matches none of the instruction
     * prefixes.
     */
    public boolean handleOtherUrl(@NonNull String url) {
        return false;
    }

    public void onErrorUrl() {
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle activityMetaData = AppUtils.getActivityMetaData(requireActivity());
        String schemeName = activityMetaData.getString("schemeName", null);
        String hostName = activityMetaData.getString("hostName", null);
        String source = activityMetaData.getString("source", null);
        // A missing host or source falls back to a fixed instruction and skips receiver
        // registration, so broadcast redirect urls are not handled in that case.
        if (hostName == null || source == null) {
            this.instruction = WebInstruction.create("callback", "payment");
            return;
        }
        this.instruction = createInstruction(schemeName, hostName, source);
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The redirect arrives as a Uri extra named result, and a broadcast without it is
                // ignored.
                Uri uri = (Uri) intent.getParcelableExtra("result");
                if (uri != null) {
                    processUrl(CreditCardWebFragment.this, CreditCardWebFragment.this.instruction, uri.toString());
                }
            }
        };
        this.receiver = broadcastReceiver;
        // The filter comes from WebInstruction, so the receiver hears only the actions that filter
        // lists.
        IntentFilter intentFilter = WebInstruction.createIntentFilter(requireContext());
        BroadcastManager.getInstance(requireContext()).registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    @NonNull
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View inflate = layoutInflater.inflate(LayoutIds.credit_card_webview_fragment, viewGroup, false);
        this.progressBar = (ProgressBar) inflate.findViewById(ViewIds.progress_bar);
        this.webView = (WebView) inflate.findViewById(ViewIds.webView);
        WebSettings webSettings = this.webView.getSettings();
        // JavaScript and DOM storage are switched on before the shared settings helper is applied.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        WebSettingsHelper.configure(webSettings);
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.receiver != null) {
            BroadcastManager.getInstance(requireContext()).unregisterReceiver(this.receiver);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing the web view and stopping cookie sync happen together; onResume restarts them in
        // reverse order.
        this.webView.onPause();
        CookieSyncHelper.stopSync();
    }

    @Override
    public final void onResume() {
        super.onResume();
        CookieSyncHelper.startSync();
        this.webView.onResume();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Instruction loading starts once the view exists. Success is dispatched bound to the
        // activity, and failure goes through a separate callback.
        loadInstructions().addOnSuccessListener(requireActivity(), new DispatchingSuccessListener(this, 6))
                .addOnFailureListener(new KindedCallback(this, 1));
    }

    @NonNull
    public abstract Task<ImmutablePair<String, WebInstruction>> loadInstructions();
}
