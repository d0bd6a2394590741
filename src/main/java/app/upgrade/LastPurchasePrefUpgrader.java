/*
 * Moves the last purchase time from the "mobile_ads_manager" preferences to the
 * "payment_account_manager" preferences under the same key, then removes it from the old set.
 */
package app.upgrade;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.request.RequestContext;
import com.cytadex.upgrade.Upgrader;

import java.io.IOException;

public final class LastPurchasePrefUpgrader implements Upgrader {

    @SuppressLint("ApplySharedPref")
    @Override
    public final void upgrade(@NonNull RequestContext rc) throws BadResponseException, ServerException, IOException {
        Context context = rc.context;

        SharedPreferences prefs = context.getSharedPreferences("mobile_ads_manager", Context.MODE_PRIVATE);
        // A missing key reads as -1, and that -1 is still written to the new set, so the target
        // key exists after every run.
        long lastPurchaseTime = prefs.getLong("last_purchase_pref", -1);

        context.getSharedPreferences("payment_account_manager", Context.MODE_PRIVATE)
               .edit()
               .putLong("last_purchase_pref", lastPurchaseTime)
               .apply();

        // The old key is removed only after the copy has been handed to apply on the other
        // preference set.
        prefs.edit()
             .remove("last_purchase_pref")
             .apply();
    }

    @Override
    public final @NonNull String toString() {
        return "Upgrader1744To1745";
    }

}
