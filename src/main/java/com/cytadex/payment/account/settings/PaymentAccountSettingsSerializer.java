/*
 * Writes a PaymentAccountSettings as a presence flag followed, only when the value is non-null, by
 * the value itself, and reads it back in the same order. A null value is written as false; true as
 * true, true; false as true, false. Only version 0 is supported.
 */
package com.cytadex.payment.account.settings;

import androidx.annotation.NonNull;

import java.io.IOException;

import serialization.ParcelReader;
import serialization.BinaryWriter;
import serialization.ObjectSerializer;

public final class PaymentAccountSettingsSerializer extends ObjectSerializer {
    @NonNull
    @Override
    public final Object read(ParcelReader parcelReader, int version) throws IOException {
        // The first boolean is the presence flag; the second is read only when that flag is true,
        // matching writeBody.
        Boolean enabled = !parcelReader.readBoolean() ? null : parcelReader.readBoolean();
        return new PaymentAccountSettings(enabled);
    }

    @Override
    public final void writeBody(@NonNull Object value, BinaryWriter w) throws IOException {
        Boolean enabled = ((PaymentAccountSettings) value).enabled;
        if (enabled == null)
            w.writeBoolean(false);
        else {
            w.writeBoolean(true);
            w.writeBoolean(enabled);
        }
    }

    @Override
    public final boolean isVersionSupported(int binaryCurrentVersion) {
        // Any binary version other than 0 is reported as unsupported.
        return binaryCurrentVersion == 0;
    }

    public PaymentAccountSettingsSerializer(int version, Class<?> type) {
        super(version, type);
    }
}
