/*
 * Represents a single discount as an immutable parcelable value made of an id, tag, label, amount
 * and applied flag, and both constructors require all four reference fields to be non-null. equals
 * and hashCode cover the same five fields, so two discounts that differ only in isApplied are
 * unequal. The parcel form writes the fields in a fixed order that the Parcel constructor reads
 * back.
 */
package com.cytadex.payment.confirmation.summary.discounts;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.util.CurrencyAmount;

import app.util3.Preconditions2;

import hashing.HashUtils;

/**
 * Represents a discount.
 */
public class Discount implements Parcelable {

    /**
     * The discount ID.
     */
    @NonNull
    public final String id;

    /**
     * The discount tag.
     */
    @NonNull
    public final String tag;

    /**
     * The discount label / title.
     */
    @NonNull
    public final String label;

    /**
     * The discount amount.
     */
    @NonNull
    public final CurrencyAmount amount;

    /**
     * Whether this discount is applied.
     */
    public final boolean isApplied;

    /**
     * Each reference argument is checked before it is assigned, so a null fails at construction
     * rather than later in equals, hashCode or parceling.
     */
    public Discount(@NonNull String id, @NonNull String tag, @NonNull String label, @NonNull CurrencyAmount amount, boolean isApplied) {
        Preconditions2.checkNotNullWithMessage(id, "id");
        this.id = id;
        Preconditions2.checkNotNullWithMessage(tag, "tag");
        this.tag = tag;
        Preconditions2.checkNotNullWithMessage(label, "label");
        this.label = label;
        Preconditions2.checkNotNullWithMessage(amount, "amount");
        this.amount = amount;
        this.isApplied = isApplied;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Discount)) {
            return false;
        }
        Discount other = (Discount) obj;
        // Fields are compared with equals, not by identity, so the amount comparison relies on
        // CurrencyAmount's own equality.
        return id.equals(other.id)
               && tag.equals(other.tag)
               && label.equals(other.label)
               && amount.equals(other.amount)
               && (isApplied == other.isApplied);
    }

    @Override
    public final int hashCode() {
        // The hash takes the same five fields that equals compares, with isApplied folded in as 1
        // or 0, so it depends on nothing that equals ignores.
        return HashUtils.combine(
                HashUtils.hashOf(id)
                , HashUtils.hashOf(tag)
                , HashUtils.hashOf(label)
                , HashUtils.hashOf(amount)
                , isApplied ? 1 : 0
        );
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The write order id, tag, label, amount, isApplied must match the reads in the Parcel
        // constructor.
        dest.writeString(id);
        dest.writeString(tag);
        dest.writeString(label);
        dest.writeParcelable(amount, flags);
        dest.writeInt(isApplied ? 1 : 0);
    }

    public static final Creator<Discount> CREATOR = new Creator<Discount>() {
        @Override
        public Discount createFromParcel(Parcel in) {
            return new Discount(in);
        }

        @Override
        public Discount[] newArray(int size) {
            return new Discount[size];
        }
    };

    public Discount(Parcel in) {
        String id = in.readString();
        // Parcel reads are checked again because readString and readParcelable return null for a
        // null slot, and the non-null fields cannot hold that.
        Preconditions2.checkNotNullWithMessage(id, "id");
        this.id = id;
        String tag = in.readString();
        Preconditions2.checkNotNullWithMessage(tag, "tag");
        this.tag = tag;
        String label = in.readString();
        Preconditions2.checkNotNullWithMessage(label, "label");
        this.label = label;
        CurrencyAmount amount = in.readParcelable(CurrencyAmount.class.getClassLoader());
        Preconditions2.checkNotNullWithMessage(amount, "amount");
        this.amount = amount;
        isApplied = in.readInt() == 1;
    }
}
