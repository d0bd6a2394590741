/*
 * Holds the data for one Zensarel checkout step and, when performed, hands itself to the
 * activity's Zensarel dispatcher wrapped in a PurchaseZensarelStepResult, together with the
 * ticketing configuration taken from the activity's inputs. The outcome comes back through success
 * and failure listeners attached to the dispatch result, so perform returns before the work
 * finishes. The step is Parcelable through PurchaseZensarelStepSerializer at version 3, which
 * always writes every field and rebuilds steps from older versions with default values.
 */
package com.cytadex.ticketing.purchase.zensarel;

import callbacks.FailureListener;

import listeners.SuccessListener;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.ticketing.purchase.PurchaseStep;
import com.cytadex.ticketing.purchase.PurchaseTicketActivity;
import com.cytadex.ticketing.purchase.station.PurchaseStation;
import com.cytadex.ticketing.ticket.TicketAgency;

import java.util.List;

import serialization.ParcelUtils;
import serialization.ParcelWriter;

import app.util3.Preconditions2;

import walletui.TicketingConfiguration;

/**
 * Purchase step holding the Zensarel checkout data; it is always written at the serializer's
 * current version and rebuilt from versions 0 to 3.
 */
public class PurchaseZensarelStep extends PurchaseStep {

    @NonNull
    public final TicketAgency agency;

    @NonNull
    public final String paymentContext;

    @NonNull
    public final String cartContextId;

    /**
     * False for any step read from version 0 data, because that version stores no flag.
     */
    public final boolean flag;

    /**
     * Nullable; both stations are null when read from data older than version 2.
     */
    public final PurchaseStation startStation;

    public final PurchaseStation endStation;

    public final String originLabel;

    public final String destinationLabel;

    /**
     * Stored as the reference given, not copied; null when read from data older than version 3.
     */
    public final List<Long> ticketIds;

    /**
     * This is a stored field and not the serializer version; it is written as the last int and is
     * -1 when read from data older than version 3.
     */
    public final int version;

    public PurchaseZensarelStep(
            @NonNull String contextId,
            @NonNull String analyticKey,
            @NonNull TicketAgency agency,
            @NonNull String paymentContext,
            @NonNull String cartContextId,
            boolean flag,
            PurchaseStation startStation,
            PurchaseStation endStation,
            String originLabel,
            String destinationLabel,
            List<Long> ticketIds,
            int version) {
        // The third superclass argument is always null for this step type.
        super(contextId, analyticKey, null);
        // Only agency, paymentContext and cartContextId are checked for null; the stations, labels
        // and ticket list may be null.
        Preconditions2.checkNotNull(agency, "agency");
        this.agency = agency;
        Preconditions2.checkNotNull(paymentContext, "paymentContext");
        this.paymentContext = paymentContext;
        Preconditions2.checkNotNull(cartContextId, "cartContextId");
        this.cartContextId = cartContextId;
        this.flag = flag;
        this.startStation = startStation;
        this.endStation = endStation;
        this.originLabel = originLabel;
        this.destinationLabel = destinationLabel;
        this.ticketIds = ticketIds;
        this.version = version;
    }

    @Override
    public final void perform(@NonNull PurchaseTicketActivity purchaseTicketActivity, @NonNull String tag) {
        // The value under this key is cast without a check, so a value of another type throws
        // ClassCastException here.
        TicketingConfiguration ticketingConfiguration = (TicketingConfiguration) purchaseTicketActivity.inputs.get("TICKETING_CONFIGURATION");
        // The result wraps this same step, so the dispatcher receives every field of the step.
        purchaseTicketActivity.zensarelProcessDispatcher.dispatch(ticketingConfiguration, new PurchaseZensarelStepResult(this))
                .addOnSuccessListener(purchaseTicketActivity, new SuccessListener(purchaseTicketActivity, 22))
                .addOnFailureListener(purchaseTicketActivity, new FailureListener(purchaseTicketActivity, 27));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        // Writes through the same serializer that CREATOR reads with, so parceled steps always
        // carry the version-3 layout.
        ParcelWriter.writeToParcel(dest, this, serializer);
    }

    public static final Parcelable.Creator<PurchaseZensarelStep> CREATOR = new Parcelable.Creator<PurchaseZensarelStep>() {
        @Override
        public PurchaseZensarelStep createFromParcel(Parcel parcel) {
            return (PurchaseZensarelStep) ParcelUtils.readFromParcel(parcel, serializer);
        }

        @Override
        public PurchaseZensarelStep[] newArray(int size) {
            return new PurchaseZensarelStep[size];
        }
    };

    /**
     * The current version 3 must equal the upper bound in the serializer's supportsVersion.
     */
    public static final PurchaseZensarelStepSerializer serializer = new PurchaseZensarelStepSerializer(3, PurchaseZensarelStep.class);
}
