/*
 * Payment screens use this to change what happens when a load of app data fails: the failure is
 * ignored if the screen is finishing or the failure is silent, a failed USER_CONTEXT load restarts
 * the app and closes the screen, and any other failure goes to the superclass.
 */
package com.cytadex.payment;

import androidx.annotation.NonNull;

import com.cytadex.CytadexActivity;
import com.cytadex.CytadexApplication;
import com.cytadex.commons.appdata.AppDataManager;

public class CytadexPaymentActivity extends CytadexActivity {
    @Override
    public final void onAppDataPartLoadFailed(Object result, @NonNull String requestKey) {
        if (isFinishing()) {
            return;
        }

        if (result instanceof AppDataManager.SilentFailure) {
            return;
        }

        if ("USER_CONTEXT".equals(requestKey)) {
            CytadexApplication.instance.restart(getRestartIntent(), this);
            finish();
            return;
        }

        super.onAppDataPartLoadFailed(result, requestKey);
    }
}
