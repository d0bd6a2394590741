/*
 * Collects a first and last name as one step of a payment registration flow, filling both fields
 * from the shared registration info and writing the trimmed names back to it before sending them
 * to the server. A single text watcher enables the submit button only while both fields hold text.
 * submitForm then rejects blank names, logs a button-click analytics event with the outcome, and
 * sends a user-info request. The pendingRequest field blocks a second submit until the callback's
 * onRequestFinished clears it, and a received response completes the step.
 */
package app.clicks6;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.view.k0_2;

import com.google.android.material.textfield.TextInputLayout;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.commons.request.Request2;
import com.cytadex.commons.request.RequestCallback;
import com.cytadex.commons.request.Response2;
import com.cytadex.payment.registration.PaymentRegistrationInfo;
import com.cytadex.request.RequestOptions;

import app.analytics2.AnalyticsEvent;
import app.async.cancel.Cancelable;
import app.request.ErrorCodes;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util3.Preconditions2;
import app.util3.StringUtils2;

import payment.SetUserInfoRequest;

import watcher.TextWatcherAdapter;

import com.cytadex.ticketing.zalririx.journey.EditorActionListener;

public class PaymentNameStepFragment extends PaymentStepFragment {

    public EditText firstNameInput;
    public TextInputLayout firstNameLayout;

    public EditText lastNameInput;
    public TextInputLayout lastNameLayout;

    public Button submitButton;

    @Override
    @NonNull
    public final String getStepName() {
        return "step_name";
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, because the fragment host
        // adds the returned view itself.
        View root = inflater.inflate(LayoutIds.payment_registration_step_name_fragment, container, false);
        k0_2.s(root.findViewById(ViewIds.title), true);

        firstNameLayout = root.findViewById(ViewIds.first_name);
        firstNameInput = firstNameLayout.getEditText();
        // getEditText can return null when the layout has no edit text child, so this fails early
        // with a named message before a listener is added to it.
        Preconditions2.checkNotNullWithMessage(firstNameInput, "firstName");
        // Both fields share one watcher, so a change in either one re-evaluates the button against
        // both fields.
        firstNameInput.addTextChangedListener(nameTextWatcher);

        lastNameLayout = root.findViewById(ViewIds.last_name);
        lastNameInput = lastNameLayout.getEditText();
        Preconditions2.checkNotNullWithMessage(lastNameInput, "lastName");
        lastNameInput.addTextChangedListener(nameTextWatcher);
        lastNameInput.setOnEditorActionListener(editorActionListener);

        submitButton = root.findViewById(ViewIds.button);
        submitButton.setOnClickListener(new ClickListener(this, 0));

        return root;
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This runs after onCreateView, so the fields and watchers already exist, and setText
        // fires the watcher. With both names already stored, the button starts enabled.
        PaymentRegistrationInfo info = getRegistrationInfo();
        firstNameInput.setText(info.firstName);
        lastNameInput.setText(info.lastName);
    }

    @NonNull
    public final TextWatcherAdapter nameTextWatcher = new TextWatcherAdapter() {
        @Override
        public final void afterTextChanged(Editable s) {
            // This checks only for emptiness, so a name of only spaces enables the button, while
            // submitForm's blank check still rejects it and shows an error.
            submitButton.setEnabled(!StringUtils2.isEmpty(firstNameInput.getText()) && !StringUtils2.isEmpty(lastNameInput.getText()));
        }
    };

    @NonNull
    public final EditorActionListener editorActionListener = new EditorActionListener(this, 1);

    public Cancelable pendingRequest = null;

    public final void submitForm() {
        // Taps that arrive while a request is in flight are ignored.
        if (pendingRequest != null) return;

        boolean passed = true;
        // Old errors are cleared first, so a field that has been corrected does not keep a stale
        // message.
        firstNameLayout.setError(null);
        lastNameLayout.setError(null);

        // Both fields are checked without returning early, so each blank field shows its own error
        // in one pass.
        if (!StringUtils2.isNotBlank(firstNameInput.getText())) {
            firstNameLayout.setError(this.getString(StringIds.invalid_name_error));
            passed = false;
        }

        if (!StringUtils2.isNotBlank(lastNameInput.getText())) {
            lastNameLayout.setError(this.getString(StringIds.invalid_name_error));
            passed = false;
        }

        // A failed check logs SUCCESS false and stops here, with no wait dialog and no request.
        if (!passed) {
            AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
            builder.putString(AnalyticsAttributeKey.TYPE, "name");
            builder.putBoolean(AnalyticsAttributeKey.SUCCESS, false);
            submitAnalyticsEvent(builder.build());
            return;
        }

        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
        builder.putString(AnalyticsAttributeKey.TYPE, "name");
        builder.putBoolean(AnalyticsAttributeKey.SUCCESS, true);
        submitAnalyticsEvent(builder.build());

        PaymentRegistrationInfo info = getRegistrationInfo();

        // The shared info is updated before the request is sent, so it holds the trimmed names
        // even if the request later fails.
        info.firstName = StringUtils2.toTrimmedString(firstNameInput.getText());
        info.lastName = StringUtils2.toTrimmedString(lastNameInput.getText());

        showWaitDialog();

        String accountId = getRegistrationSession().accountId;

        SetUserInfoRequest request = new SetUserInfoRequest(getRequestContext(), accountId, info.firstName, info.lastName, null, null);
        RequestOptions options = getDefaultRequestOptions();
        options.ignoreCache = true;

        // A non-null Cancelable blocks further submits until onRequestFinished resets it.
        pendingRequest = sendRequest(request.cacheKey, request, options, requestCallback);
    }

    @NonNull
    public final RequestCallback requestCallback = new RequestCallback() {
        @Override
        public final void onResponseReceived(Request2 request, Response2 response) {
            // Any received response completes the step, and its content is not read.
            completeStep(null);
        }

        @Override
        public final void onRequestFinished(Request2 request, boolean startAfterError) {
            // Clearing the field lets submitForm run again, and the wait dialog shown before
            // sending is hidden here.
            pendingRequest = null;
            hideWaitDialog();
        }

        @Override
        public final boolean onRequestFailed(Request2 request, Exception exception) {
            // The error dialog is built from the failure's exception.
            showAlertDialog(ErrorCodes.createErrorDialog(requireContext(), null, exception));

            return true;
        }

    };

}
