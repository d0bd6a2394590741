package payment.clearance.web;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.context.RequestContextProvider;
import logging.Logger;
import app.ref.ValueRef;
import app.tasks.SwitchingContinuation;
import app.util3.ImmutablePair;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.CytadexExecutors;
import com.cytadex.commons.request.BadResponseException;
import com.cytadex.payment.clearance.CreditCardRequest;
import com.cytadex.payment.clearance.PaymentMethodToken;
import com.cytadex.payment.registration.steps.cc.WebInstruction;
import com.cytadex.request.RequestContext;

import payment.form.PaymentFormFragment;

/** A base class for payment form fragments that tokenize an external payment method through a web form. */
public abstract class ExternalPaymentFormFragment extends PaymentFormFragment {
    /**
     * When null, createPaymentToken fails; when set but holding null, the task succeeds with a
     * null token.
     */
    public ValueRef<String> tokenRef;

    @Override
    @NonNull
    public final Task createPaymentToken(@NonNull CreditCardRequest cr, @NonNull Object object) {
        Uri uri = (Uri) object;
        // A missing reference is an error, while a missing value is not.
        if (tokenRef == null)
            return Tasks.forException(new BadResponseException("Token reference can't be null!"));
        String token = tokenRef.value;
        return Tasks.forResult(token != null ? new PaymentMethodToken(token) : null);
    }

    @Override
    @NonNull
    public final Task<ImmutablePair<String, WebInstruction>> fetchWebInstruction() {
        // The request is built on the calling thread, executed on the IO executor, and the
        // continuation runs on the main thread.
        ExternalTokenizeRequest request = createRequest(RequestContextProvider.get(), webInstruction);
        return Tasks.call(CytadexExecutors.IO, request)
                .onSuccessTask(CytadexExecutors.MAIN_THREAD, new SwitchingContinuation(this, 28));
    }

    /**
     * Cancel, error and close all take the same path.
     */
    @Override
    public void onCancel() {
        getParentFragmentManager().W();
    }

    @Override
    public void onError() {
        getParentFragmentManager().W();
    }

    @Override
    public void onClose() {
        getParentFragmentManager().W();
    }

    /**
     * Create tokenize request
     *
     * @param requestContext platform request creation object
     * @param webInstruction return url instructions provided by the server
     * @return tokenize request
     */
    @NonNull
    public abstract ExternalTokenizeRequest createRequest(@NonNull RequestContext requestContext,
                                                          @NonNull WebInstruction webInstruction);

    @Override
    public final void onStart() {
        super.onStart();
        toolbar.setTitle("");
    }

    /**
     * Forwards a non http url to a suitable application, if there is one.
     *
     * @param url URL which should lead to an external app
     * @return false for http urls or when not attached to a context, true otherwise
     */
    @Override
    public final boolean openExternalUrl(@NonNull String url) {
        if (getContext() == null) {
            return false;
        }

        // This prefix also matches https, so both web schemes stay in the WebView.
        if (url.startsWith("http")) {
            return false;
        }

        try {
            // Clearing the component and selector and adding the browsable category keeps a parsed
            // intent URI from naming its own target, so only activities that accept browsable
            // links can receive it.
            Intent intent = Intent.parseUri(url, 0);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            // A URL that fails to parse or has no handler is only logged, and true is still
            // returned so the WebView does not load it.
            Logger.i("ExternalPaymentMethodFormFragment", e, "Unable to start url=%s", url);
        }

        return true;
    }
}
