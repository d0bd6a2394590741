/*
 * Holds one shuttle pattern and keeps a single binary form for it. SERIALIZER writes and reads the
 * fields, and the Parcelable methods route through that same serializer by way of ParcelWriter and
 * ParcelUtils, so a parcel carries the serializer's bytes. Equality and hashing use only the id.
 * The stop list, and the restrictions when given, are wrapped as unmodifiable views.
 */
package com.cytadex.app.tod.shuttle.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util3.Preconditions2;
import hashing.HashUtils;
import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;
import serialization.ParcelUtils;
import serialization.ParcelWriter;

/**
 * The stops a shuttle trip goes through, in order, under the pattern's name. Restrictions, when
 * given, hold one entry per stop: null where both pickup and drop-off are allowed.
 */
public class TodShuttlePattern implements Parcelable {

    @NonNull
    public final String id;
    @NonNull
    public final String name;
    @NonNull
    public final List<TodShuttleStop> stops;
    @Nullable
    public final List<TodShuttlePatternStopRestriction> restrictions;

    public TodShuttlePattern(@NonNull String id, @NonNull String name, @NonNull List<TodShuttleStop> stops,
                             @Nullable List<TodShuttlePatternStopRestriction> restrictions) {
        // Each required field goes through Preconditions2's named not-null check before it is
        // stored. The unmodifiable wrapper is a view, so it still reflects later changes to the
        // list the caller passed in.
        Preconditions2.checkNotNullWithMessage(id, "id");
        this.id = id;
        Preconditions2.checkNotNullWithMessage(name, "name");
        this.name = name;
        Preconditions2.checkNotNullWithMessage(stops, "stops");
        this.stops = Collections.unmodifiableList(stops);
        // Absent restrictions stay null and do not become an empty list. The serializer keeps this
        // difference by writing a count of -1.
        this.restrictions = restrictions == null ? null : Collections.unmodifiableList(restrictions);
    }

    @Override
    public String toString() {
        // Restrictions are left out of the text.
        return "TodShuttlePattern{id='" + id + "', name='" + name + "', stops=" + stops + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TodShuttlePattern)) return false;
        // Like the trip and its stops, a pattern is known by its id.
        return id.equals(((TodShuttlePattern) o).id);
    }

    @Override
    public int hashCode() {
        // Only the id is hashed, which matches equals. Two patterns with the same id but different
        // stops therefore count as one in a hash set.
        return HashUtils.hash(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Version 0 is the only version written. Any other version is reported as unsupported.
     */
    public static final ObjectSerializer<TodShuttlePattern> SERIALIZER =
            new ObjectSerializer<TodShuttlePattern>(0, TodShuttlePattern.class) {
                @Override
                public boolean isVersionSupported(int version) {
                    return version == 0;
                }

                // Read in the order written: id, name, stops, then the restrictions (a count of -1
                // for none, each entry nullable).
                @Override
                public TodShuttlePattern read(ParcelReader in, int version) throws IOException {
                    String id = in.readNonNullString();
                    String name = in.readNonNullString();
                    ArrayList<TodShuttleStop> stops = in.readNonNullCollectionNonNull(TodShuttleStop.SERIALIZER);
                    // For example, restrictions [null, r] are read as count 2, then a null entry,
                    // then r. A count of -1 leaves the list null, while a count of 0 gives an
                    // empty list.
                    int count = in.readInt();
                    ArrayList<TodShuttlePatternStopRestriction> restrictions = null;
                    if (count >= 0) {
                        restrictions = new ArrayList<>(count);
                        for (int i = 0; i < count; i++) {
                            restrictions.add(in.readNullableObject(TodShuttlePatternStopRestriction.CODER));
                        }
                    }
                    return new TodShuttlePattern(id, name, stops, restrictions);
                }

                @Override
                public void writeBody(TodShuttlePattern pattern, BinaryWriter out) throws IOException {
                    out.writeNonNullString(pattern.id);
                    out.writeNonNullString(pattern.name);
                    out.writeCollection(pattern.stops, TodShuttleStop.SERIALIZER);
                    // The count goes first so the reader knows how many nullable entries follow,
                    // with -1 meaning there are none.
                    out.writeInt(pattern.restrictions == null ? -1 : pattern.restrictions.size());
                    if (pattern.restrictions != null) {
                        for (TodShuttlePatternStopRestriction restriction : pattern.restrictions) {
                            out.writeNullableObject(restriction, TodShuttlePatternStopRestriction.CODER);
                        }
                    }
                }
            };

    public static final Parcelable.Creator<TodShuttlePattern> CREATOR = new Parcelable.Creator<TodShuttlePattern>() {
        @Override
        public TodShuttlePattern createFromParcel(Parcel parcel) {
            // Reads through SERIALIZER, so a parcel must hold the form writeToParcel produced. The
            // cast narrows the result to this class.
            return (TodShuttlePattern) ParcelUtils.readFromParcel(parcel, SERIALIZER);
        }

        @Override
        public TodShuttlePattern[] newArray(int size) {
            return new TodShuttlePattern[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writing goes through SERIALIZER, so any change to writeBody changes the parcel form as
        // well.
        ParcelWriter.writeToParcel(parcel, this, SERIALIZER);
    }
}
