/*
 * Bundles what a payment summary shows into one immutable parcelable: gateway instructions,
 * optional discounts, subtotal and total amounts, a preauthorization flag, secondary actions, a
 * disclaimer and fees. writeToParcel and the Parcel constructor must keep the same field order,
 * because fields are read back by position. The two lists go through the ParcelUtils list helpers,
 * and every other field uses a single parcelable slot.
 */
package com.cytadex.payment.confirmation.summary;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.commons.utils.LinkedText;
import com.cytadex.payment.confirmation.summary.discounts.DiscountInfo;
import com.cytadex.payment.gateway.PaymentGatewayInstructions;
import com.cytadex.util.CurrencyAmount;

import java.util.List;

import app.util3.ParcelUtils;
import app.util3.Preconditions2;

public class PaymentSummaryInfo implements Parcelable {

    @NonNull
    public final PaymentGatewayInstructions instructions;

    public final DiscountInfo discountInfo;

    public final CurrencyAmount subtotal;

    public final CurrencyAmount total;

    public final boolean isPreauthorized;

    @NonNull
    public final List<PaymentSummarySecondaryAction> secondaryActions;

    public final LinkedText disclaimer;

    @NonNull
    public final List<PaymentFee> paymentFees;

    /**
     * Only the two lists are null-checked here, so discountInfo, subtotal, total and disclaimer
     * are accepted as null.
     */
    public PaymentSummaryInfo(@NonNull PaymentGatewayInstructions instructions
            , DiscountInfo discountInfo, CurrencyAmount subtotal, CurrencyAmount total, boolean isPreauthorized
            , @NonNull List<PaymentSummarySecondaryAction> secondaryActions, LinkedText disclaimer, @NonNull List<PaymentFee> paymentFees) {
        this.instructions = instructions;
        this.discountInfo = discountInfo;
        this.subtotal = subtotal;
        this.total = total;
        this.isPreauthorized = isPreauthorized;
        Preconditions2.checkNotNullWithMessage(secondaryActions, "secondaryActions");
        this.secondaryActions = secondaryActions;
        this.disclaimer = disclaimer;
        Preconditions2.checkNotNullWithMessage(paymentFees, "paymentFees");
        this.paymentFees = paymentFees;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order instructions, discountInfo, subtotal, total,
        // isPreauthorized, secondaryActions, disclaimer, paymentFees, and the Parcel constructor
        // reads them in exactly this order.
        dest.writeParcelable(instructions, flags);
        dest.writeParcelable(discountInfo, flags);
        dest.writeParcelable(subtotal, flags);
        dest.writeParcelable(total, flags);
        // The boolean goes through writeInt as 1 or 0, and reading maps only 1 back to true.
        dest.writeInt(isPreauthorized ? 1 : 0);
        ParcelUtils.writeParcelableList(secondaryActions, dest, flags);
        dest.writeParcelable(disclaimer, flags);
        ParcelUtils.writeParcelableList(paymentFees, dest, flags);
    }

    public static final Creator<PaymentSummaryInfo> CREATOR = new Creator<PaymentSummaryInfo>() {
        @Override
        public PaymentSummaryInfo createFromParcel(Parcel in) {
            return new PaymentSummaryInfo(in);
        }

        @Override
        public PaymentSummaryInfo[] newArray(int size) {
            return new PaymentSummaryInfo[size];
        }
    };

    public PaymentSummaryInfo(Parcel in) {
        // Each parcelable is read with its own class's loader so that its concrete type can be
        // resolved when unparcelled.
        PaymentGatewayInstructions instructions = in.readParcelable(PaymentGatewayInstructions.class.getClassLoader());
        // Instructions is the one single-slot field that must not come back null from the parcel.
        Preconditions2.checkNotNull(instructions);
        this.instructions = instructions;
        discountInfo = in.readParcelable(DiscountInfo.class.getClassLoader());
        subtotal = in.readParcelable(CurrencyAmount.class.getClassLoader());
        total = in.readParcelable(CurrencyAmount.class.getClassLoader());
        isPreauthorized = in.readInt() == 1;
        // Lists come back through ParcelUtils with their element class, matching
        // writeParcelableList.
        secondaryActions = ParcelUtils.readParcelableList(in, PaymentSummarySecondaryAction.class);
        disclaimer = in.readParcelable(LinkedText.class.getClassLoader());
        paymentFees = ParcelUtils.readParcelableList(in, PaymentFee.class);
    }
}
