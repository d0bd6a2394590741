/*
 * Parcelable value of four independent booleans, one per credit card input. getFlags packs them
 * into a bit mask with number as 1, expiry as 2, holder name as 4 and CVV as 8. Parceling goes
 * through CODER in both directions.
 */
package com.cytadex.payment.clearance.model;

import android.os.Parcel;
import android.os.Parcelable;

import serialization.ParcelUtils;
import serialization.ParcelWriter;

import hashing.HashUtils;

/**
 * A model that describes which credit card fields should be presented to the user in order to charge his credit card.
 */
public class CreditCardFields implements Parcelable {

    /**
     * Version 1 is the current coder layout, the one that includes the CVV flag.
     */
    public static final CreditCardFieldsCoder CODER = new CreditCardFieldsCoder(1, CreditCardFields.class);
    public static final Parcelable.Creator<CreditCardFields> CREATOR = new Parcelable.Creator<CreditCardFields>() {
        @Override
        public CreditCardFields createFromParcel(Parcel parcel) {
            return (CreditCardFields) ParcelUtils.readFromParcel(parcel, CODER);
        }

        @Override
        public CreditCardFields[] newArray(int size) {
            return new CreditCardFields[size];
        }
    };

    public final boolean showNumber;
    public final boolean showExpiry;
    public final boolean showHolderName;
    public final boolean showCvv;

    public CreditCardFields(boolean showNumber, boolean showExpiry, boolean showHolderName, boolean showCvv) {
        this.showNumber = showNumber;
        this.showExpiry = showExpiry;
        this.showHolderName = showHolderName;
        this.showCvv = showCvv;
    }

    /**
     * Sets a bit for each flag that is true; for example, showing only the number and the CVV
     * gives 1 | 8 = 9.
     */
    public final int getFlags() {
        int flags = showNumber ? 1 : 0;
        flags |= showExpiry ? 2 : 0;
        flags |= showHolderName ? 4 : 0;
        flags |= showCvv ? 8 : 0;
        return flags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CreditCardFields)) {
            return false;
        } else {
            CreditCardFields fields = (CreditCardFields) other;
            // Each primitive field of the other instance is boxed for the comparison, so this is
            // plain flag-by-flag equality.
            return Boolean.valueOf(showNumber).equals(fields.showNumber) &&
                    Boolean.valueOf(showExpiry).equals(fields.showExpiry) &&
                    Boolean.valueOf(showHolderName).equals(fields.showHolderName) &&
                    Boolean.valueOf(showCvv).equals(fields.showCvv);
        }
    }

    @Override
    public int hashCode() {
        // Each flag contributes 1 or 0, matching the four fields that equals compares.
        return HashUtils.combineHashes(
                showNumber ? 1 : 0,
                showExpiry ? 1 : 0,
                showHolderName ? 1 : 0,
                showCvv ? 1 : 0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes through the shared coder so CREATOR can read the same layout back.
        ParcelWriter.writeToParcel(dest, this, CODER);
    }
}
