/*
 * Adapts an untyped success callback to the fragment, and a result that is not a PaymentAccount
 * throws ClassCastException before the fragment is notified.
 */
package com.cytadex.app.tod;

import com.google.android.gms.tasks.OnSuccessListener;
import com.cytadex.payment.account.model.PaymentAccount;

/**
 * Passes a loaded payment account to the TOD fragment.
 */
public final class TodPaymentAccountListener implements OnSuccessListener {
    public final TodDialogFragment fragment;

    public TodPaymentAccountListener(TodDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object result) {
        PaymentAccount account = (PaymentAccount) result;
        fragment.onPaymentAccountLoaded(account);
    }

}
