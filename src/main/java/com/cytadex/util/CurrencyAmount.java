package com.cytadex.util;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;
import serialization.ParcelUtils;
import serialization.ParcelWriter;

/**
 * An amount of money in one currency, held exactly as a {@link BigDecimal}.
 */
public final class CurrencyAmount implements Parcelable {

    /** Writes and reads an amount as its currency code and its exact decimal text. */
    public static final ObjectSerializer<CurrencyAmount> CODER = new ObjectSerializer<CurrencyAmount>(0, CurrencyAmount.class) {
        @Override
        public boolean isVersionSupported(int version) {
            return version == 0;
        }

        @Override
        public CurrencyAmount read(ParcelReader source, int version) throws IOException {
            return new CurrencyAmount(source.readNonNullString(), new BigDecimal(source.readNonNullString()));
        }

        @Override
        public void writeBody(CurrencyAmount obj, BinaryWriter target) throws IOException {
            target.writeString(obj.currencyCode);
            target.writeString(obj.amount.toString());
        }
    };

    /** The ISO 4217 code of the currency, e.g. "USD". */
    @NonNull
    public final String currencyCode;
    @NonNull
    public final BigDecimal amount;

    public CurrencyAmount(@NonNull String currencyCode, @NonNull BigDecimal amount) {
        this.currencyCode = currencyCode;
        this.amount = amount;
    }

    /** The sum of two amounts of the same currency; different currencies throw IllegalArgumentException. */
    @NonNull
    public static CurrencyAmount add(@NonNull CurrencyAmount a, @NonNull CurrencyAmount b) {
        if (!a.currencyCode.equals(b.currencyCode)) {
            throw new IllegalArgumentException("Currency mismatch: " + a.currencyCode + " and " + b.currencyCode);
        }
        return new CurrencyAmount(a.currencyCode, a.amount.add(b.amount));
    }

    /** The amount times count, e.g. 3 times 2.50 is 7.50. */
    @NonNull
    public static CurrencyAmount multiply(int count, @NonNull CurrencyAmount amount) {
        return new CurrencyAmount(amount.currencyCode, amount.amount.multiply(BigDecimal.valueOf(count)));
    }

    /** The sum of the amounts, starting from zero in the given currency; an empty list gives zero. */
    @NonNull
    public static CurrencyAmount sum(@NonNull String currencyCode, @NonNull Iterable<CurrencyAmount> amounts) {
        CurrencyAmount total = new CurrencyAmount(currencyCode, BigDecimal.ZERO);
        for (CurrencyAmount amount : amounts) {
            total = add(total, amount);
        }
        return total;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CurrencyAmount)) return false;
        CurrencyAmount other = (CurrencyAmount) o;
        return currencyCode.equals(other.currencyCode) && amount.compareTo(other.amount) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * currencyCode.hashCode() + amount.stripTrailingZeros().hashCode();
    }

    /**
     * The amount formatted for display in the default locale with the currency's symbol, e.g.
     * "$12.50"; an unknown currency code is shown before the plain amount.
     */
    @NonNull
    @Override
    public String toString() {
        Currency currency;
        try {
            currency = Currency.getInstance(currencyCode);
        } catch (IllegalArgumentException e) {
            return currencyCode + " " + amount.toPlainString();
        }
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
        format.setCurrency(currency);
        int digits = Math.max(currency.getDefaultFractionDigits(), Math.max(0, amount.stripTrailingZeros().scale()));
        format.setMinimumFractionDigits(digits);
        format.setMaximumFractionDigits(digits);
        return format.format(amount);
    }

    /** Parcelled in CODER's form. */
    public static final Parcelable.Creator<CurrencyAmount> CREATOR = new Parcelable.Creator<CurrencyAmount>() {
        @Override
        public CurrencyAmount createFromParcel(Parcel parcel) {
            return ParcelUtils.readFromParcel(parcel, CODER);
        }

        @Override
        public CurrencyAmount[] newArray(int size) {
            return new CurrencyAmount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, CODER);
    }
}
