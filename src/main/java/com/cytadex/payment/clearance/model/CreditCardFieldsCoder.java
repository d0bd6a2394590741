/*
 * Serializer for CreditCardFields that writes the four flags in the fixed order number, expiry,
 * holder name, CVV and reads them back in that order. Versions 0 and 1 are accepted, and version 0
 * data holds only the first three flags.
 */
package com.cytadex.payment.clearance.model;

import androidx.annotation.NonNull;

import java.io.IOException;

import serialization.ParcelReader;
import serialization.BinaryWriter;
import serialization.ObjectSerializer;

public final class CreditCardFieldsCoder extends ObjectSerializer<CreditCardFields> {

    private static final int VERSION_1 = 1;
    private static final int CURRENT_VERSION = VERSION_1;

    public CreditCardFieldsCoder(int version, Class<CreditCardFields> clazz) {
        super(version, clazz);
    }

    @Override
    public final boolean isVersionSupported(int version) {
        // Only versions 0 and 1 are supported.
        return version >= 0 && version <= CURRENT_VERSION;
    }

    @NonNull
    @Override
    public final CreditCardFields read(ParcelReader in, int version) throws IOException {
        // The read order must match writeBody below, since the values are positional booleans.
        boolean showNumber = in.readBoolean();
        boolean showExpiry = in.readBoolean();
        boolean showHolderName = in.readBoolean();
        // The CVV flag exists only from version 1 on.
        boolean showCvv = version >= VERSION_1 && in.readBoolean();
        return new CreditCardFields(showNumber, showExpiry, showHolderName, showCvv);
    }

    @Override
    public final void writeBody(@NonNull CreditCardFields value, BinaryWriter out) throws IOException {
        out.writeBoolean(value.showNumber);
        out.writeBoolean(value.showExpiry);
        out.writeBoolean(value.showHolderName);
        // Every write includes the CVV flag, matching the version 1 layout.
        out.writeBoolean(value.showCvv);
    }
}
