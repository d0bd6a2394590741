/*
 * Runs as a daily background job that copies the logged-in user's id and a few account facts into
 * Firebase Analytics user properties. getWorkRequest schedules it to run only on a connected
 * network. doWork reads the user context, the payment account id and the subscribed SKUs, logs a
 * summary, and then sets each property. The job reports success every time, including when nothing
 * is sent.
 */
package app.analytics;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;
import androidx.work.impl.utils.NetworkRequestCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cytadex.app.CytadexAppApplication;

import collections.CollectionUtils;

import jobs.BackgroundJob;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

import logging.Logger;

import app.converter.PaymentAccountManager;

import app.util3.StringUtils2;

import app.subscriptions.SubscriptionManager;

import user.UserInfo;

import app.resources4.ComponentHolder;

import login.LoginUtils;


public final class FirebaseUserPropertiesUpdater implements BackgroundJob {
    @Override // BackgroundJob
    @NonNull
    public final String getWorkName() {
        return "firebase_user_properties_updater";
    }

    @Override // BackgroundJob
    @NonNull
    public final PeriodicWorkRequest getWorkRequest() {
        PeriodicWorkRequest.Builder requestBuilder = BackgroundJob.createRequestBuilder(this, 1L, TimeUnit.DAYS, 6L);
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        NetworkType networkType = NetworkType.CONNECTED;
        NetworkRequestCompat networkRequest = new NetworkRequestCompat(null);
        Set contentTriggers = CollectionsKt.toSet(linkedHashSet);
        // Network connectivity is the only constraint enabled here: the four boolean flags are
        // false, both durations are -1 and the content-trigger set is empty.
        PeriodicWorkRequest.Builder builder = requestBuilder.setConstraints(new Constraints(networkRequest, networkType, false, false, false, false, -1L, -1L, contentTriggers));
        return builder.build();
    }

    @Override // BackgroundJob
    @NonNull
    public final ListenableWorker.Result doWork(@NonNull Context context, @NonNull Data workOutput) {
        ComponentHolder userContextData = null;
        // The user context is looked up only when isLoggedIn returns non-null. Otherwise
        // userContextData stays null and the whole update is skipped.
        if (LoginUtils.isLoggedIn(context) != null) {
            userContextData = (ComponentHolder) CytadexAppApplication.getInstance().appDataManager.getPart("USER_CONTEXT");
        }
        if (userContextData != null) {
            UserInfo component = userContextData.component;
            String paymentAccountId = PaymentAccountManager.getInstance().getPaymentAccountId();
            Set<String> subscriptions = SubscriptionManager.Companion.getInstance(context).getSubscribedSkus();
            // XOR with true negates the emptiness check, so hasProductIds is true only when at
            // least one SKU is present.
            Logger.log("CytadexFirebaseUserPropertiesUpdater", "Update firebase state: mi=%s, ub=%s, hasPaymentAccount=%s, hasProductIds=%s", Integer.toString(component.metro.value), component.bucket, Boolean.valueOf(paymentAccountId != null), Boolean.valueOf(CollectionUtils.isEmpty(subscriptions) ^ true));
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            String userId = component.id;
            // Passes the user id to the Analytics client
            firebaseAnalytics.setUserId(userId);
            String num = Integer.toString(component.metro.value);
            // Only the remainder modulo 100 is sent. For example, bucket 1234 becomes "34", and a
            // negative bucket such as -7 stays "-7".
            firebaseAnalytics.setUserProperty("user_bucket", String.valueOf(component.bucket % 100));
            firebaseAnalytics.setUserProperty("metro_id", num);
            // When there is no payment account, null is passed, which makes Firebase clear this
            // property rather than store a value.
            firebaseAnalytics.setUserProperty("payment_account_id", paymentAccountId);
            firebaseAnalytics.setUserProperty("has_payment_account", paymentAccountId != null ? "true" : "false");
            // The SKUs are comma-joined, so {"a","b"} becomes "a,b".
            firebaseAnalytics.setUserProperty("subscriptions", StringUtils2.join(subscriptions, ","));
            firebaseAnalytics.setUserProperty("has_subscription", CollectionUtils.isEmpty(subscriptions) ^ true ? "true" : "false");
        }
        return ListenableWorker.Result.success();
    }
}
