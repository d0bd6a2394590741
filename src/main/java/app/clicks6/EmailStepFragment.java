/*
 * Collects the user's email as one payment registration step and submits it to the server.
 * setupViews binds the email field, submit button and keyboard action, then pre-fills the field
 * from the shared registration info; the button and the keyboard action both lead to submitEmail.
 * submitEmail validates the text, logs an analytics click, stores the email and sends a user info
 * request whose callbacks in EmailRequestListener advance the step or show an error.
 * pendingRequest is the state that blocks a second submit while a request is in flight.
 */
package app.clicks6;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.k0_2;

import com.google.android.material.textfield.TextInputLayout;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import app.analytics2.AnalyticsEvent.AnalyticsEventBuilder;
import app.async.cancel.Cancelable;
import app.migration.MetroDescriptor;
import app.request.ErrorCodes;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.resources4.MetroContext;
import com.cytadex.app.text.SimpleTextWatcher;
import app.util3.Preconditions2;
import app.util3.StringUtils2;
import com.cytadex.commons.request.RequestCallback;
import com.cytadex.commons.request.Request2;
import com.cytadex.commons.request.Response2;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.network.model.ServerId;
import payment.SetUserInfoRequest;
import com.cytadex.payment.registration.PaymentRegistrationInfo;
import com.cytadex.request.RequestOptions;

import java.util.Collections;
import java.util.Set;

public class EmailStepFragment extends PaymentRegistrationStepFragment {

    @NonNull
    public final EmailRequestListener requestListener;

    @NonNull
    public final EmailTextWatcher textWatcher;

    @NonNull
    public final StepEditorActionListener editorActionListener;
    public TextInputLayout inputLayout;
    public EditText emailField;
    public Button submitButton;

    /**
     * Set when a request is sent and cleared only in onRequestFinished; while it is non-null,
     * submitEmail returns at once, so repeated taps send only one request.
     */
    @Nullable
    public Cancelable pendingRequest;

    public EmailStepFragment() {
        requestListener = new EmailRequestListener();
        textWatcher = new EmailTextWatcher();
        // Variant 0 routes the matching keyboard action to submitEmail.
        editorActionListener = new StepEditorActionListener(this, 0);
        pendingRequest = null;
    }

    @Override
    public final void setupViews(@NonNull View view) {
        setupStepViews();
        k0_2.s(view.findViewById(ViewIds.title), true);

        // The cast assumes this entry is a MetroContext; it is the key that getRequiredContextKeys
        // declares.
        MetroContext metroContext = (MetroContext) appDataParts.get("METRO_CONTEXT");

        TextView subTitle = view.findViewById(ViewIds.subtitle);
        MetroDescriptor metroDescriptor = metroContext.metroInfo;
        ServerId metroServerId;
        Integer metroId;
        // A missing descriptor or server id leaves metroId null, which selects the default
        // subtitle below.
        if (metroDescriptor != null && (metroServerId = metroDescriptor.metroId) != null) {
            metroId = metroServerId.id;
        } else {
            metroId = null;
        }
        // Metro 61 gets its own subtitle text
        UiUtils.setText(subTitle, (metroId != null && metroId.intValue() == 61)
            ? StringIds.payment_registration_enter_email_subtitle_it
            : StringIds.payment_registration_enter_email_subtitle);

        inputLayout = view.findViewById(ViewIds.email);
        EditText editText = inputLayout.getEditText();
        Preconditions2.checkNotNullWithMessage(editText, "email");
        emailField = editText;
        // Listeners are attached before pre-filling, so the setText below already runs the
        // watcher: an empty stored email leaves the button disabled, and a stored one enables it.
        emailField.addTextChangedListener(textWatcher);
        emailField.setOnEditorActionListener(editorActionListener);
        submitButton = view.findViewById(ViewIds.button);
        submitButton.setOnClickListener(v -> submitEmail());

        PaymentRegistrationInfo registrationInfo = getRegistrationInfo();
        emailField.setText(registrationInfo.email);
    }

    @NonNull
    @Override
    public final String getStepName() {
        return "step_email";
    }

    public final void submitEmail() {
        if (pendingRequest != null) {
            return;
        }

        // The button only requires non-empty text, so the format is checked here; an invalid email
        // shows an error, logs a click with success false and sends nothing.
        if (!StringUtils2.isEmail(emailField.getText())) {
            inputLayout.setError(getString(StringIds.invalid_email_error));
            final AnalyticsEventBuilder analyticsBuilder = new AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
            analyticsBuilder.putString(AnalyticsAttributeKey.TYPE, "email");
            analyticsBuilder.putBoolean(AnalyticsAttributeKey.SUCCESS, false);
            submit(analyticsBuilder.build());
            return;
        }

        final AnalyticsEventBuilder analyticsBuilder = new AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
        analyticsBuilder.putString(AnalyticsAttributeKey.TYPE, "email");
        analyticsBuilder.putBoolean(AnalyticsAttributeKey.SUCCESS, true);
        submit(analyticsBuilder.build());

        PaymentRegistrationInfo registrationInfo = getRegistrationInfo();
        // Saved into the registration info before sending, so the info object holds the email even
        // if the request later fails.
        registrationInfo.email = StringUtils2.asString(emailField.getText());
        showWaitDialog();
        String initiator = getRegistrationArgs().initiator;
        // Only the email is set; the other user info arguments are null.
        SetUserInfoRequest request = new SetUserInfoRequest(getRequestContext(), initiator, null, null, registrationInfo.email, null);
        RequestOptions options = getDefaultRequestOptions();
        options.forceRefresh = true;
        pendingRequest = sendRequest(request.cacheKey, request, options, requestListener);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutIds.payment_registration_step_email_fragment, container, false);
    }

    @NonNull
    @Override
    public final Set<String> getRequiredContextKeys() {
        return Collections.singleton("METRO_CONTEXT");
    }

    final class EmailTextWatcher extends SimpleTextWatcher {

        @Override
        public final void afterTextChanged(Editable editable) {
            // Any edit clears a shown error; the button is enabled exactly when the field is
            // non-empty.
            inputLayout.setError(null);
            final boolean isEnabled = !StringUtils2.isEmpty(emailField.getText());
            submitButton.setEnabled(isEnabled);
        }
    }

    final class EmailRequestListener implements RequestCallback {

        @Override
        public final void onRequestSuccess(Request2 request, Response2 response) {
            moveToNextStep(null);
        }

        @Override
        public final void onRequestFinished(Request2 request, boolean result) {
            // Hides the wait dialog shown in submitEmail and reopens the duplicate-submit guard.
            pendingRequest = null;
            hideWaitDialog();
        }

        @Override
        public final boolean onRequestError(Request2 request, Exception ex) {
            // The error dialog is built from the exception, and the user stays on this step.
            showAlertDialog(ErrorCodes.buildErrorDialog(requireContext(), null, ex));
            return true;
        }
    }
}
