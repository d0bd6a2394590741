/*
 * Display data for a balance payment method: an icon, a caption and a currency amount, all
 * required. The class is Parcelable, and BalancePreviewCoder handles both writing and reading at
 * version 0.
 */
package com.cytadex.payment.account.balance;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.core.model.image.Image;
import com.cytadex.util.CurrencyAmount;

import serialization.ParcelUtils;
import serialization.ParcelWriter;

import app.util3.Preconditions2;

public class BalancePreview implements Parcelable {
    /**
     * Reading delegates to CODER, mirroring writeToParcel, so both directions share one field
     * layout.
     */
    public static final Parcelable.Creator<BalancePreview> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return (BalancePreview) ParcelUtils.readFromParcel(parcel, BalancePreview.CODER);
        }

        @Override
        public final Object[] newArray(int size) {
            return new BalancePreview[size];
        }
    };

    @NonNull
    public final CurrencyAmount balance;

    @NonNull
    public final String caption;

    @NonNull
    public final Image icon;
    /**
     * Built with version 0 and this class; the coder accepts only version 0 when reading.
     */
    public static final BalancePreviewCoder CODER = new BalancePreviewCoder(0, BalancePreview.class);

    /**
     * Arguments come in icon, caption, balance order, which is the order the coder reads them.
     * Each is checked for null with its field name as the message.
     */
    public BalancePreview(@NonNull Image image, @NonNull String caption, @NonNull CurrencyAmount currencyAmount) {
        Preconditions2.checkNotNullWithMessage(image, "icon");
        this.icon = image;
        Preconditions2.checkNotNullWithMessage(caption, "caption");
        this.caption = caption;
        Preconditions2.checkNotNullWithMessage(currencyAmount, "balance");
        this.balance = currencyAmount;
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
