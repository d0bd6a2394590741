/*
 * Lists the wallet's categories. Each constant carries a fixed analytics label, and constants pass
 * through a Parcel by their constant name.
 */
package com.cytadex.payment.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.util3.Preconditions2;

/**
 * Enum for wallet categories.
 */
public enum WalletCategory implements Parcelable
{
    ACTIVE("active"),
    QUICK_PURCHASE("quick_purchase"),
    HISTORY("history"),
    FUTURE("future"),
    RECOMMENDED("recommended"),
    RECURRING_RIDES("recurring_rides");

    /**
     * A lower-case label set once per constant. The constructor rejects null, so it is never null.
     */
    @NonNull
    public final String analyticsType;

    WalletCategory(@NonNull String analyticsType) {
        Preconditions2.checkNotNullWithMessage(analyticsType, "analyticsType");
        this.analyticsType = analyticsType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Writes name() rather than analyticsType, because createFromParcel restores the constant
        // with valueOf, which matches only constant names.
        dest.writeString(name());
    }

    /** Creator instance */
    public static final Creator<WalletCategory> CREATOR = new Creator<WalletCategory>() {
        @Override
        public WalletCategory createFromParcel(Parcel source) {
            // valueOf throws if the string read back names no constant of this enum.
            return WalletCategory.valueOf(source.readString());
        }

        @Override
        public WalletCategory[] newArray(int size) {
            return new WalletCategory[size];
        }
    };
}
