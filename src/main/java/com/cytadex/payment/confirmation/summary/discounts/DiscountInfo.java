/*
 * Groups a list of discounts under one discount context ID as a parcelable holder. Both
 * constructors expose the list only through Collections.unmodifiableList, so the discounts field
 * cannot be changed through this object. The parcel form is the context ID string followed by the
 * list, written with ParcelUtils.
 */
package com.cytadex.payment.confirmation.summary.discounts;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util3.ParcelUtils;
import app.util3.Preconditions2;

/**
 * Holds the discounts together with their discount context ID.
 */
public class DiscountInfo implements Parcelable {

    /**
     * The discount context ID.
     */
    @NonNull
    public final String discountContextId;

    /**
     * The list of discounts.
     */
    @NonNull
    public final List<Discount> discounts;

    public DiscountInfo(@NonNull String discountContextId, @NonNull ArrayList<Discount> discounts) {
        Preconditions2.checkNotNullWithMessage(discountContextId, "discountContextId");
        this.discountContextId = discountContextId;
        // unmodifiableList wraps the given list as a read-only view without copying it, and a null
        // list throws NullPointerException here.
        this.discounts = Collections.unmodifiableList(discounts);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(discountContextId);
        ParcelUtils.writeParcelableList(discounts, dest, flags);
    }

    public static final Creator<DiscountInfo> CREATOR = new Creator<DiscountInfo>() {
        @Override
        public DiscountInfo createFromParcel(Parcel in) {
            return new DiscountInfo(in);
        }

        @Override
        public DiscountInfo[] newArray(int size) {
            return new DiscountInfo[size];
        }
    };

    public DiscountInfo(Parcel in) {
        String discountContextId = in.readString();
        // A missing context ID in the parcel fails here, as it does in the other constructor.
        Preconditions2.checkNotNullWithMessage(discountContextId, "discountContextId");
        this.discountContextId = discountContextId;
        // The list read from the parcel is wrapped the same way, so instances from either
        // constructor behave alike.
        discounts = Collections.unmodifiableList(ParcelUtils.readParcelableList(in, Discount.class));
    }
}
