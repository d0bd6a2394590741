/*
 * Loads the payment account and, if it has a marketing consent value, shows it as a checkable row;
 * otherwise the row is hidden. Save reads the consent from the row's tag, disables the controls,
 * confirms the account again, and runs an UpdateAccountSettingsRequest on the IO executor.
 * SaveSettingsCallback handles the outcome: on success it clears the held account and shows a
 * toast, on failure it shows an error dialog, and in both cases it restores the controls
 * afterwards.
 */
package com.cytadex.payment.account.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.resources.LayoutIds;
import app.resources.StringIds;

import com.cytadex.CytadexActivity;
import com.cytadex.commons.request.RequestCallback;
import com.cytadex.design.view.list.ListItemView;
import com.cytadex.payment.CytadexPaymentActivity;

import app.analytics2.AnalyticsEvent;
import app.clicks3.MarketingConsentListener;
import app.converter.PaymentAccountManager;
import app.request.ErrorCodes;
import app.resources.ViewIds;

import com.cytadex.CytadexExecutors;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.commons.request.Request2;
import com.cytadex.commons.request.Response2;
import com.cytadex.extension.ContextExtKt;
import com.google.android.gms.tasks.Tasks;

import payment.UpdateAccountSettingsRequest;
import payment.UpdateAccountSettingsResponse;

public class PaymentAccountSettingsActivity extends CytadexPaymentActivity {

    /**
     * All three are set only in the account-load success callback and stay null if the load fails
     * and the screen closes.
     */
    public ListItemView settingsItem;
    public View progressIndicator;
    public Button saveButton;

    @NonNull
    public final SaveSettingsCallback saveCallback = new SaveSettingsCallback();

    @Override
    public final void onReady(Bundle savedInstanceState) {
        super.onReady(savedInstanceState);
        // The content view is set first so the views exist when the load callback looks them up.
        setContentViewWithWindowInsets(LayoutIds.payment_account_settings_activity);
        initializeDefaultActionBar();

        PaymentAccountManager.getInstance()
                .getPaymentAccount(false)
                .addOnSuccessListener(this, account -> {
                    // The settings screen is built only after the account loads. A null account
                    // closes the screen.
                    if (account == null) {
                        finish();
                        return;
                    }
                    Boolean consent = account.marketingConsent;
                    settingsItem = findViewById(ViewIds.marketing_consent);
                    if (consent == null) {
                        settingsItem.setVisibility(View.GONE);
                    } else {
                        // Save reads the consent from this tag, not from the checked state, so the
                        // tag holds the value that is sent; it starts as the loaded value.
                        settingsItem.setTag(ViewIds.view_tag_param1, consent);
                        settingsItem.setChecked(consent);
                        settingsItem.setOnCheckedChangeListener(new MarketingConsentListener(this));
                        // Tapping anywhere on the row toggles it, which fires the checked-change
                        // listener.
                        settingsItem.setOnClickListener(v -> settingsItem.toggle());
                        settingsItem.setVisibility(View.VISIBLE);
                    }
                    // The save button and progress bar are looked up only on a successful load.
                    saveButton = findViewById(ViewIds.save_button);
                    saveButton.setOnClickListener(v -> onSaveClicked());
                    progressIndicator = findViewById(ViewIds.progress_bar);
                })
                .addOnFailureListener(this, e -> finish());
    }

    /**
     * Saves the consent the row's tag holds (it may be null, and is sent as it is) once the
     * account is confirmed; a failure resets the save controls and shows the error.
     */
    private void onSaveClicked() {
        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
        builder.putString(AnalyticsAttributeKey.TYPE, "save_clicked");
        submit(builder.build());
        // The value is captured before the asynchronous steps, so a toggle during the save does
        // not change what is sent.
        Boolean marketingConsent = (Boolean) settingsItem.getTag(ViewIds.view_tag_param1);
        // The progress bar shows in place of the button label, and both controls stop responding
        // so a second save cannot start; resetSaveState undoes these four steps.
        progressIndicator.setVisibility(View.VISIBLE);
        saveButton.setText(null);
        saveButton.setClickable(false);
        settingsItem.setClickable(false);
        // The loaded account itself is not read here; the request is sent only after a successful
        // load.
        PaymentAccountManager.getInstance().getPaymentAccount(false)
                .addOnSuccessListener(this, account -> {
                    UpdateAccountSettingsRequest request = new UpdateAccountSettingsRequest(ContextExtKt.getRequestContext2(this), marketingConsent);
                    // request::execute runs on the IO executor; the completion listener,
                    // registered with an activity, runs back on the main thread.
                    Tasks.call(CytadexExecutors.IO, request::execute).addOnCompleteListener(this, task -> {
                        if (task.isSuccessful()) {
                            saveCallback.onResponse(request, task.getResult());
                        } else {
                            saveCallback.onError(request, task.getException());
                        }
                        // Runs after both success and failure, so the controls are always restored
                        // once the request completes.
                        saveCallback.onRequestFinished(request, false);
                    });
                })
                .addOnFailureListener(this, e -> {
                    // The request is never sent here, so the controls are restored directly before
                    // the error is shown.
                    resetSaveState();
                    ErrorCodes.createErrorDialogBuilder(this, null, e).build().show(getSupportFragmentManager(), null);
                });
    }

    public final class SaveSettingsCallback extends RequestCallback {

        @Override
        public final void onResponse(@NonNull Request2 request, @NonNull Response2 response) {
            int messageId = StringIds.settings_account_settings_saved_message;
            // The held account has the consent as it was: the next reading loads the saved one.
            PaymentAccountManager.getInstance().invalidate();
            Toast.makeText(PaymentAccountSettingsActivity.this, messageId, Toast.LENGTH_SHORT).show();
        }

        @Override
        public final void onRequestFinished(@NonNull Request2 request, boolean handled) {
            resetSaveState();
        }

        @Override
        public final boolean onError(@NonNull Request2 request, @NonNull Exception exception) {
            CytadexActivity activity = PaymentAccountSettingsActivity.this;
            // The dialog is built from the exception, with a null second argument and a null
            // fragment tag.
            ErrorCodes.createErrorDialogBuilder(activity, null, exception).build().show(activity.getSupportFragmentManager(), null);
            return true;
        }
    }

    /**
     * INVISIBLE hides the progress bar but keeps its layout space.
     */
    public final void resetSaveState() {
        progressIndicator.setVisibility(View.INVISIBLE);
        saveButton.setText(StringIds.action_save);

        saveButton.setClickable(true);
        settingsItem.setClickable(true);
    }
}
