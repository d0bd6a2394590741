/*
 * A payment method backed by an account balance, holding a BalancePreview alongside the inherited
 * id, default flag and status. It takes part in the PaymentMethod visitor scheme through accept.
 * It is parcelled in both directions through the shared BalancePaymentMethodCoder, so the parcel
 * layout is defined in one place.
 */
package com.cytadex.payment.account.balance;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.payment.account.paymentmethod.PaymentMethod;
import com.cytadex.payment.account.paymentmethod.PaymentMethodId;
import com.cytadex.payment.account.paymentmethod.PaymentMethodStatus;

import serialization.ParcelUtils;
import serialization.ParcelWriter;

import app.util3.Preconditions2;

public class BalancePaymentMethod extends PaymentMethod {
    /**
     * Reading goes through the same CODER as writeToParcel, so parcels written by this class read
     * back with the same field order.
     */
    public static final Parcelable.Creator<BalancePaymentMethod> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return (BalancePaymentMethod) ParcelUtils.readFromParcel(parcel, BalancePaymentMethod.CODER);
        }

        @Override
        public final Object[] newArray(int size) {
            return new BalancePaymentMethod[size];
        }
    };

    @NonNull
    public final BalancePreview balancePreview;
    /**
     * Shared coder for Parcel transport; its read and writeBody fix the order of the fields.
     */
    public static final BalancePaymentMethodCoder CODER = new BalancePaymentMethodCoder();

    public BalancePaymentMethod(@NonNull PaymentMethodId paymentMethodId, boolean isDefault, PaymentMethodStatus paymentMethodStatus, @NonNull BalancePreview balancePreview) {
        super(paymentMethodId, isDefault, paymentMethodStatus);
        // The preview is required. The id and status go to the superclass, and status may be null
        // because the coder treats it as nullable.
        Preconditions2.checkNotNullWithMessage(balancePreview, "balancePreview");
        this.balancePreview = balancePreview;
    }

    @Override
    public final <V, R> R accept(@NonNull PaymentMethod.PaymentMethodVisitor<V, R> paymentMethodVisitor, V value) {
        // Double dispatch: visitBalance receives this object and the caller's value, and its
        // result is returned unchanged.
        return paymentMethodVisitor.visitBalance(this, value);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.writeToParcel(parcel, this, CODER);
    }

    @Override
    public final int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }
}
