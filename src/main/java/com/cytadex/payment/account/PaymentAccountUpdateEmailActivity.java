/*
 * Lets the user enter a new payment-account email and sends it in a SetUserInfoRequest. The text
 * watcher clears the field error and enables the submit button only while the field has text.
 * submit checks the email format and reports a button-click event with the outcome. It then shows
 * a wait dialog and sends the request with forceNetwork set. pendingRequest holds the request in
 * flight, so further submits are ignored. On success the email is sent as a user attribute and the
 * screen closes; on an error an error dialog is shown.
 */
package com.cytadex.payment.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import app.braze.EmailAttributeUpdate;
import errors.ErrorDialogs;
import app.analytics2.AnalyticsEvent;
import app.converter.PaymentAccountEmailEditorListener;
import requests.PendingRequest;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import payment.SetUserInfoRequest;
import app.util3.Preconditions2;
import app.util3.StringUtils2;
import alerts.DialogFactory;
import watchers.TextWatcherAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.cytadex.CytadexApplication;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.commons.request.Request2;
import com.cytadex.commons.request.Response2;
import com.cytadex.commons.request.RequestCallback;
import com.cytadex.payment.CytadexPaymentActivity;
import com.cytadex.request.RequestOptions;

/**
 * The activity for updating the payment account email
 */
public class PaymentAccountUpdateEmailActivity extends CytadexPaymentActivity {
    /**
     * All three views are bound in onReady, and the watcher and submit both use them.
     */
    public TextInputLayout emailLayout;
    public EditText emailField;
    public Button submitButton;
    @NonNull
    public final RequestCallback requestListener = new RequestCallback() {

        @Override
        public final void onSuccess(Request2 request, Response2 responseObj) {
            // The cast holds because submit, the one place this callback is passed, always sends a
            // SetUserInfoRequest.
            SetUserInfoRequest req = (SetUserInfoRequest) request;

            String email = req.email;
            // An empty email here means the request was built without one, so this throws instead
            // of sending an empty attribute.
            if (StringUtils2.isEmpty(email)) {
                throw new IllegalStateException("Email sent in request can't be null");
            }
            new EmailAttributeUpdate((CytadexApplication) getApplication(), email).send(false);

            finish();
        }

        @Override
        public final void onCancelled(Request2 request, boolean canceled) {
            // Clearing pendingRequest after a cancel lets submit send again.
            pendingRequest = null;
            hideWaitDialog();
        }

        @Override
        public final boolean onError(Request2 request, Exception error) {
            // The dialog is built from the request's own request context rather than from the
            // activity.
            DialogFactory dialog = ErrorDialogs.create(((SetUserInfoRequest) request).requestContext, null, error);
            showAlertDialog(dialog);

            return true;
        }
    };

    @NonNull
    public final TextWatcher emailWatcher = new TextWatcherAdapter() {
        @Override
        public final void afterTextChanged(Editable s) {
            // Any edit removes the previous format error, and the button is enabled only for
            // non-empty text.
            emailLayout.setError(null);
            boolean hasEmail = !StringUtils2.isEmpty(emailField.getText());
            submitButton.setEnabled(hasEmail);
        }
    };

    @NonNull
    public final PaymentAccountEmailEditorListener editorActionListener = new PaymentAccountEmailEditorListener(this);

    public PendingRequest pendingRequest = null;

    @Override
    public final void onReady(Bundle savedInstanceState) {
        super.onReady(savedInstanceState);

        setContentViewWithWindowInsets(LayoutIds.payment_update_email_activity);

        initializeDefaultActionBar();

        ViewCompat.setAccessibilityHeading(findViewById(ViewIds.title), true);

        emailLayout = findViewById(ViewIds.email);
        emailField = emailLayout.getEditText();
        // getEditText returns null when the layout has no EditText child, so this fails here
        // rather than at the listener calls below.
        Preconditions2.checkNotNull(emailField, "email");
        emailField.addTextChangedListener(emailWatcher);
        emailField.setOnEditorActionListener(editorActionListener);

        submitButton = findViewById(ViewIds.button);
        submitButton.setOnClickListener(v -> {
            submit();
        });
    }

    public final void submit() {
        // Only one request runs at a time, so a second tap while one is in flight does nothing.
        if (pendingRequest != null) {
            return;
        }

        // An invalid format shows the error on the layout, reports success as false and sends
        // nothing. A valid email reports success as true and goes on to send.
        if (!StringUtils2.isValidEmail(emailField.getText())) {
            String emailError = getString(StringIds.invalid_email_error);
            emailLayout.setError(emailError);

            AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK);
            builder.withString(AnalyticsAttributeKey.TYPE, "email");
            builder.withBoolean(AnalyticsAttributeKey.SUCCESS, false);
            reportEvent(builder.build());
            return;
        } else {
            AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK);
            builder.withString(AnalyticsAttributeKey.TYPE, "email");
            builder.withBoolean(AnalyticsAttributeKey.SUCCESS, true);
            reportEvent(builder.build());
        }

        showWaitDialog(null);

        // Of the six arguments, only the field text is passed; the other four after the request
        // context are null.
        SetUserInfoRequest request = new SetUserInfoRequest(
                requestManager.getRequestContext(), null, null, null, StringUtils2.trimToString(emailField.getText()), null);

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.forceNetwork = true;

        // The returned handle is kept so that submit can refuse duplicates until a cancel clears
        // it.
        pendingRequest = requestManager.sendRequest(request.cacheKey, request, requestOptions, requestListener);
    }
}
