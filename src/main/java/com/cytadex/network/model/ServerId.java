/*
 * Wraps the server's int id for an entity and carries it through four storage routes: the
 * versioned WRITER and READER pair, Android parcels through CREATOR and writeToParcel,
 * SharedPreferences through ServerIdPreference, and decimal text through toString and parse. Each
 * route stores only the one int, and equality, ordering and hashing all go by that int as well.
 */
package com.cytadex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.io.IOException;

import app.prefs.Preference;

import serialization.BinaryWriter;
import serialization.ObjectReader;
import serialization.ObjectWriter;
import serialization.ParcelReader;

/**
 * The id the server gives an entity (metro, line, stop ...).
 */
public final class ServerId implements Comparable<ServerId>, Parcelable {

    public final int value;

    /** Writes the id as one int, at version 0. */
    public static final ObjectWriter<ServerId> WRITER = new ObjectWriter<ServerId>(0) {
        @Override
        public void writeObject(ServerId value, BinaryWriter writer) throws IOException {
            writer.writeInt(value.value);
        }
    };

    public static final ObjectReader<ServerId> READER = new ObjectReader<ServerId>(ServerId.class) {
        @Override
        public boolean isVersionSupported(int version) {
            // Reports every version other than 0 as unsupported; 0 is the version WRITER is built
            // with.
            return version == 0;
        }

        @Override
        public ServerId readObject(ParcelReader in, int version) throws IOException {
            // Reads the single int that WRITER writes, so the two have to change together.
            return new ServerId(in.readInt());
        }
    };

    public ServerId(int value) {
        this.value = value;
    }

    /**
     * Parses the decimal form that toString writes; throws NumberFormatException otherwise.
     */
    @NonNull
    public static ServerId parse(@NonNull String s) {
        return new ServerId(Integer.parseInt(s));
    }

    @Override
    public int compareTo(@NonNull ServerId other) {
        // Integer.compare avoids the wraparound a subtraction would hit: Integer.MIN_VALUE against
        // 1 gives a negative result, where MIN_VALUE - 1 would wrap to a large positive number.
        return Integer.compare(value, other.value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ServerId && ((ServerId) o).value == value;
    }

    @Override
    public int hashCode() {
        // The value itself serves as the hash, so ids with the same value land in the same bucket.
        return value;
    }

    @NonNull
    @Override
    public String toString() {
        return Integer.toString(value);
    }

    /** Parcelled as its one int. */
    public static final Parcelable.Creator<ServerId> CREATOR = new Parcelable.Creator<ServerId>() {
        @Override
        public ServerId createFromParcel(Parcel source) {
            return new ServerId(source.readInt());
        }

        @Override
        public ServerId[] newArray(int size) {
            return new ServerId[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(value);
    }

    /** A server id kept in preferences as its int value; a missing key reads as the default. */
    public static final class ServerIdPreference extends Preference<ServerId> {
        public ServerIdPreference(@NonNull String name, ServerId defaultValue) {
            super(name, defaultValue);
        }

        @Override
        public ServerId read(@NonNull SharedPreferences prefs) {
            // contains is checked first because getInt cannot tell a stored 0 from a missing key:
            // a stored 0 yields ServerId(0), while a missing key yields defaultValue.
            return prefs.contains(name) ? new ServerId(prefs.getInt(name, 0)) : defaultValue;
        }

        @Override
        public void write(@NonNull SharedPreferences.Editor editor, ServerId id) {
            editor.putInt(name, id.value);
        }
    }
}
