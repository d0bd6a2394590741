/*
 * Sends each LiveData change to one of four unrelated owners, picked by the action integer stored
 * with the owner at construction. Both fields are final, so an instance keeps the same owner and
 * branch for its whole life. Each branch casts the owner and the observed value to the types it
 * expects, so a mismatched pairing fails with a ClassCastException when the first value arrives.
 */
package com.belsavik.justride.sdk.ui.features.universalticket.main.visualvalidation;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.ads.AdManager;

import broadcast.LocalBroadcaster;

import clearance.CallbackDispatcher;

import com.google.android.gms.tasks.Tasks;
import com.belsavik.justride.sdk.internal.models.ticket.TicketDisplayBundle;
import com.cytadex.CytadexExecutors;
import com.cytadex.app.CytadexAppApplication;
import com.cytadex.app.tod.bookingflow.TodBookingOrderViewModel;
import com.cytadex.payment.gateway.PaymentGatewayInfo;
import com.cytadex.payment.gateway.PaymentGatewayInstructions;
import com.cytadex.transit.LocationDescriptor;

import app.payment.confirmation.PaymentRequester;

import app.util3.LoadResult;

import logging.Logger;

import summary.PaymentSummary;

import java.math.BigDecimal;

import kotlin.Unit;

public final class VisualValidationObserver implements Observer {
    // Selects which owner type and handler receive the observed value
    public final int action;
    public final Object owner;

    public VisualValidationObserver(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int action = this.action;
        Object owner = this.owner;
        switch (action) {
            case 0:
                VisualValidationFragment.v1((VisualValidationFragment) owner, (TicketDisplayBundle) obj);
                return;
            case 1:
                // Action 1 ignores the Unit value and treats its arrival only as a signal: it
                // refreshes the ad manager, resets the cmp_changes value to 0, then broadcasts a
                // local update intent.
                CytadexAppApplication cytadexAppApplication = (CytadexAppApplication) owner;
                Unit unit = (Unit) obj;
                AdManager.INSTANCE.refresh();
                AdManager.INSTANCE.setValue("cmp_changes", 0, true);
                LocalBroadcaster.getInstance(cytadexAppApplication).sendBroadcast(new Intent("com.cytadex.ads.action.updated"));
                return;
            case 2:
                TodBookingOrderViewModel todBookingOrderViewModel = (TodBookingOrderViewModel) owner;
                // The location is read from the view model's own LiveData at the moment of this
                // change, so it is null if no location has been set yet.
                todBookingOrderViewModel.updateBookingOrder((LoadResult) obj, (LocationDescriptor) todBookingOrderViewModel.locationData.getValue());
                return;
            default:
                PaymentRequester paymentRequester = (PaymentRequester) owner;
                PaymentSummary paymentSummary = (PaymentSummary) obj;
                BigDecimal defaultAmount = PaymentRequester.DEFAULT_AMOUNT;
                StringBuilder message = new StringBuilder("updatePaymentGateways: paymentSummaryExists=");
                message.append(paymentSummary != null);
                Logger.log("PaymentConfirmationViewModel", message.toString());
                // A null summary clears the gateway list so observers drop stale gateways, and no
                // load task is started.
                if (paymentSummary == null) {
                    paymentRequester.paymentGatewaysData.setValue(null);
                    return;
                }
                PaymentGatewayInfo paymentGatewayInfo = (PaymentGatewayInfo) paymentRequester.gatewayInfoData.getValue();
                PaymentGatewayInstructions paymentGatewayInstructions = paymentSummary.gatewayInstructions;
                // Gateway loading runs on the computation executor, and its success result is
                // delivered on the main thread to a CallbackDispatcher bound to this requester
                // with action 12.
                Tasks.call(CytadexExecutors.COMPUTATION, new PaymentRequester.LoadGatewaysTask(paymentRequester.getApplication(), paymentGatewayInstructions.gateways, paymentGatewayInfo)).addOnSuccessListener(CytadexExecutors.MAIN_THREAD, new CallbackDispatcher(paymentRequester, 12));
                return;
        }
    }
}
