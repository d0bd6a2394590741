/*
 * Serialises BalancePreview as icon, caption and balance. The icon is read and written through
 * ImageTypeRegistry rather than a single Image coder. The caption is a plain string, and the
 * balance is written as the amount coder's version number followed by its body.
 */
package com.cytadex.payment.account.balance;

import androidx.annotation.NonNull;

import com.cytadex.core.model.image.ImageTypeRegistry;
import com.cytadex.core.model.image.Image;
import com.cytadex.util.CurrencyAmount;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;

public final class BalancePreviewCoder extends ObjectSerializer {
    @Override
    @NonNull
    public final Object read(ParcelReader parcelReader, int version) throws IOException {
        // Arguments are evaluated left to right, reading icon, caption and balance in the order
        // writeBody emits them.
        return new BalancePreview((Image) ImageTypeRegistry.registry.read(parcelReader), parcelReader.readString(), (CurrencyAmount) CurrencyAmount.CODER.read(parcelReader));
    }

    @Override
    public final boolean isVersionSupported(int version) {
        // Only format version 0 is read.
        return version == 0;
    }

    @Override
    public final void writeBody(@NonNull Object object, BinaryWriter binaryWriter) throws IOException {
        BalancePreview balancePreview = (BalancePreview) object;
        ImageTypeRegistry.registry.write(balancePreview.icon, binaryWriter);
        binaryWriter.writeString(balancePreview.caption);
        binaryWriter.writeInt(CurrencyAmount.CODER.version);
        // The amount's body follows its version number, the same pattern BalancePaymentMethodCoder
        // uses for nested objects.
        CurrencyAmount.CODER.writeBody(balancePreview.balance, binaryWriter);
    }

    /**
     * The creator supplies the version and class; BalancePreview passes 0 and its own class.
     */
    public BalancePreviewCoder(int version, Class type) {
        super(version, type);
    }
}
