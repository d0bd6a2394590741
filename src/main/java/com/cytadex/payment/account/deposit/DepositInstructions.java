/*
 * Holds the server's request to top up the account and carries it between components as a
 * Parcelable. CODER lays the object out at version 0 as two strings, then the amount through
 * CurrencyAmount's coder, then the collection of payment method ids through PaymentMethodId's
 * coder. writeToParcel and CREATOR both route through CODER, so any change to that layout changes
 * the parcel form too.
 */
package com.cytadex.payment.account.deposit;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.payment.account.paymentmethod.PaymentMethodId;
import com.cytadex.util.CurrencyAmount;

import java.io.IOException;
import java.util.List;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;
import serialization.ParcelUtils;
import serialization.ParcelWriter;

/**
 * What the server asks for to top up the account: the deposit's id, its payment context, the
 * amount, and the ids of the account's payment methods that may pay it.
 */
public class DepositInstructions implements Parcelable {

    public static final ObjectSerializer<DepositInstructions> CODER = new ObjectSerializer<DepositInstructions>(0, DepositInstructions.class) {
        @Override
        public boolean isVersionSupported(int version) {
            // Reads only version 0, the number CODER is built with.
            return version == 0;
        }

        @Override
        public DepositInstructions read(ParcelReader source, int version) throws IOException {
            // Arguments are evaluated left to right, so the reads follow writeBody's order: id,
            // paymentContext, depositAmount, then paymentMethodIds. The two strings and the
            // collection use the non-null readers, matching the @NonNull fields.
            return new DepositInstructions(source.readNonNullString(), source.readNonNullString(),
                    source.readObject(CurrencyAmount.CODER), source.readNonNullCollectionNonNull(PaymentMethodId.CODER));
        }

        @Override
        public void writeBody(DepositInstructions obj, BinaryWriter target) throws IOException {
            target.writeString(obj.id);
            target.writeString(obj.paymentContext);
            target.writeObject(obj.depositAmount, CurrencyAmount.CODER);
            target.writeCollection(obj.paymentMethodIds, PaymentMethodId.CODER);
        }
    };

    public static final Parcelable.Creator<DepositInstructions> CREATOR = new Parcelable.Creator<DepositInstructions>() {
        @Override
        public DepositInstructions createFromParcel(Parcel parcel) {
            return ParcelUtils.readFromParcel(parcel, CODER);
        }

        @Override
        public DepositInstructions[] newArray(int size) {
            return new DepositInstructions[size];
        }
    };

    @NonNull
    public final String id;
    @NonNull
    public final String paymentContext;
    @NonNull
    public final CurrencyAmount depositAmount;
    @NonNull
    public final List<PaymentMethodId> paymentMethodIds;

    /**
     * No argument is checked or copied: the list is stored as passed, so a caller that later
     * changes it changes these instructions too.
     */
    public DepositInstructions(@NonNull String id, @NonNull String paymentContext, @NonNull CurrencyAmount depositAmount,
                               @NonNull List<PaymentMethodId> paymentMethodIds) {
        this.id = id;
        this.paymentContext = paymentContext;
        this.depositAmount = depositAmount;
        this.paymentMethodIds = paymentMethodIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, CODER);
    }
}
