/*
 * Serialises BalancePaymentMethod at format version 0. writeBody emits the payment method id, the
 * default flag, the optional status and the balance preview, in that order. It writes the nested
 * id and preview coders' version numbers ahead of their bodies. read rebuilds the object from the
 * reader in the same order.
 */
package com.cytadex.payment.account.balance;

import androidx.annotation.NonNull;

import com.cytadex.payment.account.paymentmethod.PaymentMethodId;
import com.cytadex.payment.account.paymentmethod.PaymentMethodStatus;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;

public final class BalancePaymentMethodCoder extends ObjectSerializer {
    public BalancePaymentMethodCoder() {
        super(0, BalancePaymentMethod.class);
    }

    @Override
    @NonNull
    public final Object read(ParcelReader parcelReader, int version) throws IOException {
        // Java evaluates constructor arguments left to right, which keeps these reads in the same
        // order as the fields written by writeBody.
        return new BalancePaymentMethod((PaymentMethodId) PaymentMethodId.CODER.read(parcelReader), parcelReader.readBoolean(), parcelReader.readNullableObject(PaymentMethodStatus.CODER), (BalancePreview) BalancePreview.CODER.read(parcelReader));
    }

    @Override
    public final boolean isVersionSupported(int version) {
        // Data tagged with any version other than 0 is refused.
        return version == 0;
    }

    @Override
    public final void writeBody(@NonNull Object object, BinaryWriter binaryWriter) throws IOException {
        BalancePaymentMethod balancePaymentMethod = (BalancePaymentMethod) object;
        // The id goes out as its coder's version number and then its body, the same pattern used
        // for the preview below.
        binaryWriter.writeInt(PaymentMethodId.CODER.version);
        PaymentMethodId.CODER.writeBody(balancePaymentMethod.paymentMethodId, binaryWriter);
        binaryWriter.writeBoolean(balancePaymentMethod.isDefault);
        // writeNullableObject lets a null status be stored; the reader's readNullableObject
        // accepts it back.
        binaryWriter.writeNullableObject(balancePaymentMethod.status, PaymentMethodStatus.CODER);
        binaryWriter.writeInt(BalancePreview.CODER.version);
        BalancePreview.CODER.writeBody(balancePaymentMethod.balancePreview, binaryWriter);
    }
}
