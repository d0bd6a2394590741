/*
 * Holds the amount paid for one activation, its full price and the reasons for any discount, and
 * moves them through one binary layout. SERIALIZER writes the two amounts and then the list of
 * reasons. The Parcelable CREATOR and writeToParcel both go through that serializer. getTotal
 * scales the paid amount by a count.
 */
package com.cytadex.app.mot.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.util.CurrencyAmount;

import java.io.IOException;
import java.util.List;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;
import serialization.ParcelUtils;
import serialization.ParcelWriter;
import serialization.ValueSerializer;

/**
 * The price of one activation: the amount paid, the full price before any discount (equal to the
 * amount when there is no discount) and the reasons for the discount.
 */
public final class MotActivationPrice implements Parcelable {

    /** Writes the amount, the full price and the discount reasons. */
    public static final ObjectSerializer<MotActivationPrice> SERIALIZER = new ObjectSerializer<MotActivationPrice>(0, MotActivationPrice.class) {
        @Override
        public boolean isVersionSupported(int version) {
            // Only version 0, the version the serializer is built with, is reported as supported.
            return version == 0;
        }

        @Override
        public MotActivationPrice read(ParcelReader source, int version) throws IOException {
            // The read order follows writeBody: amount, full price, then the list of reasons. Both
            // amounts share one type, so swapping the two reads would silently exchange the paid
            // price and the full price.
            CurrencyAmount amount = source.readObject(CurrencyAmount.CODER);
            CurrencyAmount fullPrice = source.readObject(CurrencyAmount.CODER);
            return new MotActivationPrice(amount, fullPrice, source.readList(ValueSerializer.STRING));
        }

        @Override
        public void writeBody(MotActivationPrice obj, BinaryWriter target) throws IOException {
            target.writeObject(obj.amount, CurrencyAmount.CODER);
            target.writeObject(obj.fullPrice, CurrencyAmount.CODER);
            // The reasons go as a collection written with the string value serializer, which read
            // takes back with readList and the same serializer.
            target.writeCollection(obj.discountReasons, ValueSerializer.STRING);
        }
    };

    public static final Creator<MotActivationPrice> CREATOR = new Creator<MotActivationPrice>() {
        @Override
        public MotActivationPrice createFromParcel(Parcel source) {
            // Unparcels with the same serializer that writeToParcel writes with.
            return ParcelUtils.readFromParcel(source, SERIALIZER);
        }

        @Override
        public MotActivationPrice[] newArray(int size) {
            return new MotActivationPrice[size];
        }
    };

    @NonNull
    public final CurrencyAmount amount;
    @NonNull
    public final CurrencyAmount fullPrice;
    @NonNull
    public final List<String> discountReasons;

    public MotActivationPrice(@NonNull CurrencyAmount amount, @NonNull CurrencyAmount fullPrice, @NonNull List<String> discountReasons) {
        this.amount = amount;
        this.fullPrice = fullPrice;
        this.discountReasons = discountReasons;
    }

    /** The amount paid for the given number of activations. */
    @NonNull
    public CurrencyAmount getTotal(int count) {
        // Passes the count and the paid amount to CurrencyAmount.multiply. The full price plays no
        // part, so any discount carries into the total.
        return CurrencyAmount.multiply(count, amount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, SERIALIZER);
    }
}
