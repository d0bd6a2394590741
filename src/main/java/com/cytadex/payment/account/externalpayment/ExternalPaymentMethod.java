/*
 * Models a payment method run by an outside provider: the shared PaymentMethod fields plus a
 * required preview used for display. CODER appends the preview, through
 * ExternalPaymentMethodPreview's own coder, after the three shared fields. writeToParcel and
 * CREATOR both go through CODER, so a parcelled method carries its preview with it. Visitors reach
 * this type through visitExternal.
 */
package com.cytadex.payment.account.externalpayment;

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

import app.util3.Preconditions2;

/**
 * A payment method of an outside provider, with its preview for display. Parceling goes through CODER, so the parcel holds the coder's binary form.
 */
public class ExternalPaymentMethod extends PaymentMethod {

    /** Format version 0: id, default flag, nullable status, preview. */
    public static final ObjectSerializer<ExternalPaymentMethod> CODER = new ObjectSerializer<ExternalPaymentMethod>(0, ExternalPaymentMethod.class) {
        @Override
        public boolean isVersionSupported(int version) {
            // Accepts version 0 alone, the same number the coder is constructed with.
            return version == 0;
        }

        @Override
        public ExternalPaymentMethod read(ParcelReader source, int version) throws IOException {
            // Left-to-right argument evaluation fixes the read order as id, default flag, status,
            // preview, which is the order writeBody writes. The preview comes last and uses
            // readObject rather than the nullable form, since the constructor requires it.
            return new ExternalPaymentMethod(source.readObject(PaymentMethodId.CODER), source.readBoolean(), source.readNullableObject(PaymentMethodStatus.CODER), source.readObject(ExternalPaymentMethodPreview.CODER));
        }

        @Override
        public void writeBody(ExternalPaymentMethod obj, BinaryWriter target) throws IOException {
            target.writeObject(obj.paymentMethodId, PaymentMethodId.CODER);
            target.writeBoolean(obj.isDefault);
            target.writeNullableObject(obj.status, PaymentMethodStatus.CODER);
            target.writeObject(obj.preview, ExternalPaymentMethodPreview.CODER);
        }
    };

    public static final Parcelable.Creator<ExternalPaymentMethod> CREATOR = new Parcelable.Creator<ExternalPaymentMethod>() {
        @Override
        public ExternalPaymentMethod createFromParcel(Parcel parcel) {
            return ParcelUtils.readFromParcel(parcel, CODER);
        }

        @Override
        public ExternalPaymentMethod[] newArray(int size) {
            return new ExternalPaymentMethod[size];
        }
    };

    @NonNull
    public final ExternalPaymentMethodPreview preview;

    public ExternalPaymentMethod(@NonNull PaymentMethodId paymentMethodId, boolean isDefault, @Nullable PaymentMethodStatus status, @NonNull ExternalPaymentMethodPreview preview) {
        super(paymentMethodId, isDefault, status);
        // This check keeps the preview in line with CODER, which writes and reads it with the
        // non-null object calls.
        Preconditions2.checkNotNullWithMessage(preview, "preview");
        this.preview = preview;
    }

    @Override
    public final <V, R> R accept(@NonNull PaymentMethod.PaymentMethodVisitor<V, R> visitor, V value) {
        // Sends the visitor to its visitExternal branch with this method and value, and returns
        // that branch's result.
        return visitor.visitExternal(this, value);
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
