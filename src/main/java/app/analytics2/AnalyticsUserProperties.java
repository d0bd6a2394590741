/*
 * Writes the user's identity and account flags into Firebase Analytics user properties.
 * setUserProperties sets the base values, with both account flags "false". A later
 * setPaymentAccountId call overwrites has_payment_account.
 */
package app.analytics2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.resources4.ComponentHolder;
import user.UserInfo;

public final class AnalyticsUserProperties {
    public static void setPaymentAccountId(@NonNull Context context, String paymentAccountId) {
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        instance.setUserProperty("payment_account_id", paymentAccountId);
        // With a null id, Firebase removes payment_account_id and the flag becomes "false".
        instance.setUserProperty("has_payment_account", paymentAccountId != null ? "true" : "false");
    }

    public static void setUserProperties(@NonNull Context context, @NonNull ComponentHolder componentHolder) {
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        UserInfo userInfo = componentHolder.component;
        instance.setUserId(userInfo.id);
        // Keeps the last two digits, e.g. bucket 1234 gives "34"; Java's remainder keeps the sign,
        // so -7 gives "-7".
        instance.setUserProperty("user_bucket", String.valueOf(userInfo.bucket % 100));
        instance.setUserProperty("metro_id", Integer.toString(userInfo.metro.value));
        instance.setUserProperty("flavor_type", "world");
        instance.setUserProperty("has_payment_account", "false");
        instance.setUserProperty("has_subscription", "false");
    }
}
