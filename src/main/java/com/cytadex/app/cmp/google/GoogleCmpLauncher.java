/*
 * Reacts when the consent form is dismissed. A dismissal without error is logged and reported
 * through the controller. A failure is logged with its code and message and sent as an ads flow
 * analytics event that names the consent provider. In both cases the manager's dismissal signal is
 * posted last, so observers learn that the form closed whatever the outcome.
 */
package com.cytadex.app.cmp.google;

import androidx.appcompat.app.AppCompatActivity;

import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.analytics.AnalyticsFlowKey;
import com.cytadex.app.cmp.CmpManager;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import kotlin.Unit;

import logging.Logger;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsRecorder;

/**
 * Handles the result of showing the consent form: reports it and notifies the {@link CmpManager}.
 */
public final class GoogleCmpLauncher implements ConsentForm.OnConsentFormDismissedListener {
    public final AppCompatActivity activity;

    /**
     * The controller argument is not stored; only the activity is kept for reporting.
     */
    public GoogleCmpLauncher(GoogleCmpController controller, AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        AppCompatActivity activity = this.activity;
        // A null error means the form closed without a failure.
        if (error == null) {
            Logger.debug("GoogleCmpLauncher", "consent form shown successfully");
            GoogleCmpController.reportConsentFormEvent(activity, "consent_form_completed_successfully");
        } else {
            int errorCode = error.getErrorCode();
            String errorMessage = error.getMessage();
            Logger.warning("GoogleCmpLauncher", "consent form show failure: code=" + errorCode + ", msg=" + errorMessage);

            // The failure event carries the provider's analytics type, read from the manager's
            // current config, together with the error code and message.
            AnalyticsRecorder.sendFlowEvents(activity, AnalyticsFlowKey.ADS, false, new AnalyticsEvent[]{
                    new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CMP)
                            .putString(AnalyticsAttributeKey.TYPE, "consent_form_completed_with_error")
                            .putString(AnalyticsAttributeKey.CMP_PROVIDER, CmpManager.get().getConfig().getProvider().getAnalyticType())
                            .putInt(AnalyticsAttributeKey.ERROR_CODE, errorCode)
                            .putString(AnalyticsAttributeKey.ERROR_MESSAGE, errorMessage)
                            .build()});
        }
        CmpManager.get().getConsentFormDismissed().postValue(Unit.INSTANCE);
    }
}
