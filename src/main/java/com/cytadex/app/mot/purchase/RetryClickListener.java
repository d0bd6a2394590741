/*
 * Forwards a click to the owning train purchase fragment's retryPurchase.
 */
package com.cytadex.app.mot.purchase;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; each click calls retryPurchase on this same fragment.
     */
    public final MotTrainPurchaseFragment owner;

    public RetryClickListener(MotTrainPurchaseFragment owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.retryPurchase();
    }
}
