/*
 * Combines several conditions into one: it is satisfied only when every member is satisfied, and
 * expired as soon as any member is expired. Both checks walk the held collection in iteration
 * order and stop at the first member that decides the answer. Serialization writes the members as
 * a collection through the GcmCoders condition coder at version 0. Reading uses that same coder to
 * rebuild an ArrayList, which then goes back through the constructor.
 */
package com.cytadex.gcm.condition;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import gcmcoders.GcmCoders;

import serialization.BinaryWriter;
import serialization.ObjectReader;
import serialization.ObjectWriter;
import serialization.ParcelUtils;
import serialization.ParcelReader;
import serialization.ParcelWriter;

import app.util3.Preconditions2;

/**
 * A {@link GcmCondition} implementation that compounds several conditions.
 * It is satisfied only when all conditions are satisfied, and expired when any of them is expired.
 */
public class GcmCompoundCondition
        implements GcmCondition {

    @NonNull
    public final Collection<GcmCondition> conditions;

    public GcmCompoundCondition(@NonNull ArrayList<GcmCondition> conditions) {
        Preconditions2.checkNotNullWithMessage(conditions, "conditions");
        // The list is stored as given rather than copied, so later changes made through the
        // caller's reference show up in both checks.
        this.conditions = conditions;
    }

    @Override
    public final boolean isExpired(@NonNull Context context) {
        // An empty collection is never expired: the loop finds nothing and false is returned.
        for (GcmCondition condition : conditions) {
            if (condition.isExpired(context)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isSatisfied(@NonNull Context context) {
        // An empty collection counts as satisfied, since no member can fail; e.g. with [a time
        // window containing now, a mismatching metro], the loop stops at the second member and
        // returns false.
        for (GcmCondition condition : conditions) {
            if (!condition.isSatisfied(context)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GcmCompoundCondition> CREATOR = new Parcelable.Creator<GcmCompoundCondition>() {
        @Override
        public GcmCompoundCondition createFromParcel(Parcel parcel) {
            return ParcelUtils.readFromParcel(parcel, serializer);
        }

        @Override
        public GcmCompoundCondition[] newArray(int size) {
            return new GcmCompoundCondition[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelWriter.writeToParcel(out, this, writer);
    }

    public static final ObjectWriter<GcmCompoundCondition> writer = new ObjectWriter<GcmCompoundCondition>(0) {
        @Override
        public final void writeObject(GcmCompoundCondition value, BinaryWriter writer) throws IOException {
            // Members are written with the same coder that readList uses on the reading side, so
            // the two directions stay in step.
            writer.writeCollection(value.conditions, GcmCoders.conditionCoder);
        }
    };

    public static final ObjectReader<GcmCompoundCondition> serializer = new ObjectReader<GcmCompoundCondition>(GcmCompoundCondition.class) {

        @Override
        public final boolean isVersionSupported(int version) {
            return version == 0;
        }

        @Override
        public final GcmCompoundCondition readObject(ParcelReader in, int version) throws IOException {
            ArrayList<GcmCondition> conditions = in.readList(GcmCoders.conditionCoder);
            return new GcmCompoundCondition(conditions);
        }
    };
}
