/*
 * Models a saved credit card as a PaymentMethod with nothing beyond the shared id, default flag
 * and status, adding its coder, a Parcelable creator and a visitor hook. Both parcel directions go
 * through CODER: writeToParcel hands it to ParcelWriter and CREATOR hands it to ParcelUtils. The
 * parcel layout is therefore exactly CODER's and changes only when CODER does.
 */
package com.cytadex.payment.account.creditcard;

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
 * A credit card saved in the payment account. Parceling goes through CODER, so the parcel holds the coder's binary form.
 */
public class CreditCardPaymentMethod extends PaymentMethod {

    /** Format version 0: id, default flag, nullable status. */
    public static final ObjectSerializer<CreditCardPaymentMethod> CODER = new ObjectSerializer<CreditCardPaymentMethod>(0, CreditCardPaymentMethod.class) {
        @Override
        public boolean isVersionSupported(int version) {
            // Accepts version 0 alone, the same number passed to the constructor above.
            return version == 0;
        }

        @Override
        public CreditCardPaymentMethod read(ParcelReader source, int version) throws IOException {
            // The arguments are evaluated left to right, which makes the read order id, default
            // flag, status; this has to stay in step with writeBody below.
            return new CreditCardPaymentMethod(source.readObject(PaymentMethodId.CODER), source.readBoolean(), source.readNullableObject(PaymentMethodStatus.CODER));
        }

        @Override
        public void writeBody(CreditCardPaymentMethod obj, BinaryWriter target) throws IOException {
            target.writeObject(obj.paymentMethodId, PaymentMethodId.CODER);
            target.writeBoolean(obj.isDefault);
            // The status goes through the nullable variant because the field may be null, as the
            // constructor allows.
            target.writeNullableObject(obj.status, PaymentMethodStatus.CODER);
        }
    };

    public static final Parcelable.Creator<CreditCardPaymentMethod> CREATOR = new Parcelable.Creator<CreditCardPaymentMethod>() {
        @Override
        public CreditCardPaymentMethod createFromParcel(Parcel parcel) {
            return ParcelUtils.readFromParcel(parcel, CODER);
        }

        @Override
        public CreditCardPaymentMethod[] newArray(int size) {
            return new CreditCardPaymentMethod[size];
        }
    };

    public CreditCardPaymentMethod(@NonNull PaymentMethodId paymentMethodId, boolean isDefault, @Nullable PaymentMethodStatus status) {
        super(paymentMethodId, isDefault, status);
    }

    @Override
    public final <V, R> R accept(@NonNull PaymentMethod.PaymentMethodVisitor<V, R> visitor, V value) {
        // Picks the visitor's visitCreditCard branch and returns whatever it returns, passing
        // value through unchanged.
        return visitor.visitCreditCard(this, value);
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
