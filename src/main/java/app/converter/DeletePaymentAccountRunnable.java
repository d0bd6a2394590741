/*
 * Clears the stored payment account, in this order: it removes the account's preference entries,
 * clears saved authentication info, clears the analytics account id, then sends the "deleted"
 * action string through the manager.
 */
package app.converter;

import android.content.SharedPreferences;

import com.cytadex.commons.utils.CallableRunnable;

import app.analytics2.AnalyticsUserProperties;
import logging.Logger;

public final class DeletePaymentAccountRunnable implements CallableRunnable {
    public final PaymentAccountManager manager;

    public DeletePaymentAccountRunnable(PaymentAccountManager manager) {
        this.manager = manager;
    }

    @Override
    public final void runSafe() {
        Logger.debug("PaymentAccountManager", "deletePaymentAccount()");
        PaymentAccountManager paymentAccountManager = this.manager;
        // One editor batches all four removals, so they are applied together by the single commit
        // below.
        SharedPreferences.Editor edit = paymentAccountManager.getPreferences().edit();
        PaymentAccountManager.ACCOUNT_AUTH_TYPE.removeKey(edit);
        edit.remove(PaymentAccountManager.ACCOUNT_ID.key);
        edit.remove(PaymentAccountManager.IS_CONNECTED.key);
        edit.remove(PaymentAccountManager.ACCOUNT_TYPE.key);
        // commit() writes synchronously, so the entries are gone before the deleted action is
        // sent.
        edit.commit();
        paymentAccountManager.authStore.saveAuthenticationInfo(null);
        AnalyticsUserProperties.setPaymentAccountId(paymentAccountManager.context, null);
        paymentAccountManager.sendAction("com.cytadex.payment.account.action.deleted");
    }
}
