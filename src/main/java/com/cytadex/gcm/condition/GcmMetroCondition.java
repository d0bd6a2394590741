/*
 * Represents a condition that holds while the user's current metro equals a stored server id, and
 * that never expires on its own. The check ignores the passed context and looks up a user-context
 * part from the application's data manager on every call, so it follows metro changes. For
 * parceling, a version-0 writer reduces the id to its int value, and the reader wraps that int
 * back into a new ServerId.
 */
package com.cytadex.gcm.condition;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.CytadexApplication;
import com.cytadex.network.model.ServerId;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ObjectReader;
import serialization.ObjectWriter;
import serialization.ParcelUtils;
import serialization.ParcelReader;
import serialization.ParcelWriter;

import app.resources4.ComponentHolder;

/**
 * A {@link GcmCondition} implementation that is satisfied when the user's current metro
 * matches the given metro id. It never expires.
 */
public class GcmMetroCondition
        implements GcmCondition {

    @NonNull
    public final ServerId metroId;

    public GcmMetroCondition(@NonNull ServerId metroId) {
        this.metroId = metroId;
    }

    @Override
    public final boolean isExpired(@NonNull Context context) {
        // It never expires, so a mismatch leaves it waiting until the user's metro matches rather
        // than discarding it.
        return false;
    }

    @Override
    public final boolean isSatisfied(@NonNull Context context) {
        ComponentHolder userContext = (ComponentHolder) CytadexApplication.instance.appDataManager.getPart("USER_CONTEXT");
        if (userContext == null) {
            // When the data manager has no user-context part, the condition counts as not
            // satisfied instead of dereferencing null.
            return false;
        }

        // Equality is decided by the stored id's equals, against the metro held by the
        // user-context component.
        return metroId.equals(userContext.component.metro);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GcmMetroCondition> CREATOR = new Parcelable.Creator<GcmMetroCondition>() {
        @Override
        public GcmMetroCondition createFromParcel(Parcel parcel) {
            return ParcelUtils.readFromParcel(parcel, serializer);
        }

        @Override
        public GcmMetroCondition[] newArray(int size) {
            return new GcmMetroCondition[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelWriter.writeToParcel(out, this, writer);
    }

    public static final ObjectWriter<GcmMetroCondition> writer = new ObjectWriter<GcmMetroCondition>(0) {
        @Override
        public final void writeObject(GcmMetroCondition value, BinaryWriter writer) throws IOException {
            // Only the id's int value is written, and the reader turns it back into a ServerId.
            writer.writeInt(value.metroId.value);
        }
    };

    public static final ObjectReader<GcmMetroCondition> serializer = new ObjectReader<GcmMetroCondition>(GcmMetroCondition.class) {

        @Override
        public final boolean isVersionSupported(int version) {
            return version == 0;
        }

        @Override
        public final GcmMetroCondition readObject(ParcelReader in, int version) throws IOException {
            ServerId metroId = new ServerId(in.readInt());
            return new GcmMetroCondition(metroId);
        }
    };
}
