package com.cytadex.payment.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.resource.TypeMarker;
import collections.CollectionUtils;
import app.analytics2.AnalyticsEvent;
import app.converter.PaymentAccountManager;
import app.resources.LayoutIds;

import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.braze.BrazeScreen;
import com.cytadex.extension.ActivityExtKt;
import com.cytadex.payment.CytadexPaymentActivity;
import com.cytadex.payment.account.model.PaymentAccount;
import com.cytadex.payment.account.model.PaymentAccountProfile;
import com.google.android.gms.tasks.OnCompleteListener;

import java.util.List;

/**
 * This activity displays the payment account information
 */
@BrazeScreen
@TypeMarker
public class PaymentAccountActivity extends CytadexPaymentActivity {
    /**
     * Reloads the account when the manager broadcasts a change. It is registered only between
     * onResumeReady and onPauseReady.
     */
    public final BroadcastReceiver accountReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            ActivityExtKt.showWaitDialog(PaymentAccountActivity.this, null);
            // Uses the same load flag and completion listener as onResumeReady, so a broadcast
            // reload completes the same way as a resume reload.
            PaymentAccountManager.getInstance().getPaymentAccount(true).addOnCompleteListener(PaymentAccountActivity.this, accountLoaded);
        }
    };

    /** Completes a reload: the wait dialog goes and the account loaded (none on a failure) is reported. */
    public final OnCompleteListener<PaymentAccount> accountLoaded = task -> {
        ActivityExtKt.dismissWaitDialog(this);
        logContentShown(task.isSuccessful() ? "success" : "failure", task.isSuccessful() ? task.getResult() : null);
    };

    /**
     * Reports CONTENT_SHOWN with the profile count. The count is null, not 0, when the account is
     * null or has no profiles.
     */
    public final void logContentShown(@NonNull String state, PaymentAccount paymentAccount) {
        List<PaymentAccountProfile> profile = paymentAccount != null ? paymentAccount.profiles : null;
        Integer paymentAccountProfileSize = paymentAccount != null && !CollectionUtils.isEmpty(profile) ? profile.size() : null;
        AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN);
        builder.withString(AnalyticsAttributeKey.STATE, state);
        builder.putInt(AnalyticsAttributeKey.COUNT, paymentAccountProfileSize);
        submit(builder.build());
    }

    @Override
    public final void onReady(Bundle savedInstanceState) {
        super.onReady(savedInstanceState);

        setContentViewWithWindowInsets(LayoutIds.payment_account_activity);

        initializeDefaultActionBar();
    }

    @Override
    public final void onResumeReady() {
        super.onResumeReady();
        // Paired with the unregister in onPauseReady, so broadcasts while paused trigger no
        // reload.
        PaymentAccountManager.register(this, accountReceiver);
        ActivityExtKt.showWaitDialog(this, null);
        // The account reloads on every resume, not only on first creation.
        PaymentAccountManager.getInstance().getPaymentAccount(true).addOnCompleteListener(this, accountLoaded);
    }

    @Override
    public final void onPauseReady() {
        super.onPauseReady();
        PaymentAccountManager.unregister(this, accountReceiver);
    }
}
