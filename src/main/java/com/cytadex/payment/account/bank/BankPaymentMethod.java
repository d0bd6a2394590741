/*
 * Models a saved bank account as a PaymentMethod that adds no fields of its own, only a coder, a
 * Parcelable creator and a visitor hook. writeToParcel hands the object to ParcelWriter with
 * CODER, and CREATOR reads it back through ParcelUtils with the same CODER, so both directions
 * share one field layout and one version check.
 */
package com.cytadex.payment.account.bank;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.payment.account.paymentmethod.PaymentMethod;
import com.cytadex.payment.account.paymentmethod.PaymentMethodId;
import com.cytadex.payment.account.paymentmethod.PaymentMethodStatus;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;
import serialization.ParcelUtils;
import serialization.ParcelWriter;

/**
 * A bank account saved in the payment account. Parceling goes through CODER, so the parcel holds the coder's binary form.
 */
public class BankPaymentMethod extends PaymentMethod {

    /** Format version 0: id, default flag, nullable status. */
    public static final ObjectSerializer<BankPaymentMethod> CODER = new ObjectSerializer<BankPaymentMethod>(0, BankPaymentMethod.class) {
        @Override
        public boolean isVersionSupported(int version) {
            // Accepts version 0 alone, the number CODER is constructed with.
            return version == 0;
        }

        @Override
        public BankPaymentMethod read(ParcelReader source, int version) throws IOException {
            // Java evaluates arguments left to right, so the id, the flag and the status are read
            // in the same order writeBody writes them; reordering either side would misread the
            // data.
            return new BankPaymentMethod(source.readObject(PaymentMethodId.CODER), source.readBoolean(), source.readNullableObject(PaymentMethodStatus.CODER));
        }

        @Override
        public void writeBody(BankPaymentMethod obj, BinaryWriter target) throws IOException {
            target.writeObject(obj.paymentMethodId, PaymentMethodId.CODER);
            target.writeBoolean(obj.isDefault);
            target.writeNullableObject(obj.status, PaymentMethodStatus.CODER);
        }
    };

    public static final Parcelable.Creator<BankPaymentMethod> CREATOR = new Parcelable.Creator<BankPaymentMethod>() {
        @Override
        public BankPaymentMethod createFromParcel(Parcel parcel) {
            return ParcelUtils.readFromParcel(parcel, CODER);
        }

        @Override
        public BankPaymentMethod[] newArray(int size) {
            return new BankPaymentMethod[size];
        }
    };

    public BankPaymentMethod(@NonNull PaymentMethodId paymentMethodId, boolean isDefault, @Nullable PaymentMethodStatus status) {
        super(paymentMethodId, isDefault, status);
    }

    @Override
    public final <V, R> R accept(@NonNull PaymentMethod.PaymentMethodVisitor<V, R> visitor, V value) {
        // Dispatches to visitBank, so the visitor's bank branch runs with this object and the
        // caller's value, and its result is returned unchanged.
        return visitor.visitBank(this, value);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.writeToParcel(parcel, this, CODER);
    }
}
