/*
 * Stores a newly registered payment account from its registration data. It saves the
 * authentication info if there is any, then writes the account's preference entries in one batch,
 * sets the analytics account id, and sends the "created" action string. The connected flag depends
 * only on whether authentication info was supplied.
 */
package app.converter;

import android.content.SharedPreferences;

import com.cytadex.data.auth.model.AuthenticationInfo;
import com.cytadex.commons.utils.CallableRunnable;
import com.cytadex.payment.registration.AccountRegistrationData;
import com.cytadex.payment.registration.AccountType;

import app.analytics2.AnalyticsUserProperties;
import logging.Logger;
import app.prefs.Preference;

public final class SetPaymentAccountRunnable implements CallableRunnable {
    public final PaymentAccountManager manager;

    public final AccountRegistrationData accountConnectInfo;
    public SetPaymentAccountRunnable(PaymentAccountManager paymentAccountManager, AccountRegistrationData accountRegistrationData) {
        this.manager = paymentAccountManager;
        this.accountConnectInfo = accountRegistrationData;
    }

    @Override
    public final void runSafe() {
        Logger.debug("PaymentAccountManager", "setPaymentAccount: accountConnectInfo=%s", this.accountConnectInfo);
        AccountRegistrationData accountRegistrationData = this.accountConnectInfo;
        AuthenticationInfo authenticationInfo = accountRegistrationData.authenticationInfo;
        AccountType accountType = accountRegistrationData.accountType;
        String accountId = accountRegistrationData.accountId;
        PaymentAccountManager paymentAccountManager = this.manager;
        // Without authentication info, nothing is written to the auth store, so earlier saved info
        // stays in place.
        if (authenticationInfo != null) {
            // The save result is only logged; a failed save does not stop the preference writes
            // below.
            Logger.debug("PaymentAccountManager", "setPaymentAccountAuthInfo: isSuccess=%s", paymentAccountManager.authStore.saveAuthenticationInfo(authenticationInfo));
        }
        SharedPreferences.Editor edit = paymentAccountManager.getPreferences().edit();
        PaymentAccountManager.ACCOUNT_AUTH_TYPE.write(edit, accountRegistrationData.accountAuthType);
        PaymentAccountManager.ACCOUNT_ID.write(edit, accountId);
        Preference preference = PaymentAccountManager.IS_CONNECTED;
        // Example: registration data with null authenticationInfo stores isConnected=false, while
        // any non-null info stores true.
        boolean isConnected = authenticationInfo != null;
        edit.putBoolean(preference.key, isConnected);
        PaymentAccountManager.ACCOUNT_TYPE.write(edit, accountType);
        // The same accountType feeds both the type entry and the type-name entry.
        PaymentAccountManager.ACCOUNT_TYPE_NAME.write(edit, accountType);
        // Synchronous commit makes the new entries visible before the created action is sent.
        edit.commit();
        AnalyticsUserProperties.setPaymentAccountId(paymentAccountManager.context, accountId);
        paymentAccountManager.sendAction("com.cytadex.payment.account.action.created");
    }
}
