package com.cytadex.payment.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.resource.TypeMarker;
import collections.CollectionUtils;
import app.dispatch3.TaggedDispatcher;
import app.analytics2.AnalyticsEvent;
import app.converter.PaymentAccountManager;
import app.resources.LayoutIds;

import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.braze.BrazeScreen;
import com.cytadex.payment.CytadexPaymentActivity;
import com.cytadex.payment.account.model.PaymentAccount;
import com.cytadex.payment.account.model.PaymentAccountProfile;

import java.util.List;

/**
 * This activity displays the payment account information
 */
@BrazeScreen
@TypeMarker
public class PaymentAccountActivity extends CytadexPaymentActivity {
    /**
     * Reloads the account when the manager broadcasts a change. It is registered only between
     * onReadyResume and onReadyPause.
     */
    public final BroadcastReceiver accountReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            showWaitDialog(null);
            // Uses the same load flag and dispatcher tag as onReadyResume, so a broadcast reload
            // completes the same way as a resume reload.
            PaymentAccountManager.get().loadPaymentAccount(true).addOnCompleteListener(PaymentAccountActivity.this, new TaggedDispatcher(PaymentAccountActivity.this, 23));
        }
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
        builder.withInteger(AnalyticsAttributeKey.COUNT, paymentAccountProfileSize);
        reportEvent(builder.build());
    }

    @Override
    public final void onReady(Bundle savedInstanceState) {
        super.onReady(savedInstanceState);

        setContentViewWithWindowInsets(LayoutIds.payment_account_activity);

        initializeDefaultActionBar();
    }

    @Override
    public final void onReadyResume() {
        super.onReadyResume();
        // Paired with the unregister in onReadyPause, so broadcasts while paused trigger no
        // reload.
        PaymentAccountManager.registerReceiver(this, accountReceiver);
        showWaitDialog(null);
        // The account reloads on every resume, not only on first creation.
        PaymentAccountManager.get().loadPaymentAccount(true).addOnCompleteListener(this, new TaggedDispatcher(this, 23));
    }

    @Override
    public final void onReadyPause() {
        super.onReadyPause();
        PaymentAccountManager.unregisterReceiver(this, accountReceiver);
    }
}
