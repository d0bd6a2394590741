/*
 * Represents a condition tied to one exact client version string. It is satisfied only while the
 * running app reports that same version name, and it is expired as soon as it does not. The
 * version name is fetched on every check from the application's environment manager, reached
 * through the context, so the result can change between runs while the object stays the same. For
 * parceling, a version-0 writer holds just the string, and the matching reader passes it back
 * through the constructor, where the null check applies again.
 */
package com.cytadex.gcm.condition;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.CytadexApplication;
import com.cytadex.app.AppContextWrapper;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ObjectReader;
import serialization.ObjectWriter;
import serialization.ParcelUtils;
import serialization.ParcelReader;
import serialization.ParcelWriter;

import app.util3.Preconditions2;

/**
 * A condition that validates the client version is of a specific version.
 */
public class GcmClientVersionCondition
        implements GcmCondition {

    @NonNull
    public final String clientVersion;

    public GcmClientVersionCondition(@NonNull String clientVersion) {
        Preconditions2.checkNotNullWithMessage(clientVersion, "clientVersion");
        this.clientVersion = clientVersion;
    }

    @Override
    public final boolean isExpired(@NonNull Context context) {
        // Expiry is the plain negation of satisfaction, so any mismatch makes the condition
        // expire, including a move to a later version.
        return !isSatisfied(context);
    }

    @Override
    public final boolean isSatisfied(@NonNull Context context) {
        String currentVersion = AppContextWrapper.fromContext(context, CytadexApplication.class).environmentManager.versionName;
        // Comparison is exact string equality, called on the stored value; e.g. a stored 1.2.0
        // against a running 1.2.1 gives false, and a null current version also gives false.
        return clientVersion.equals(currentVersion);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GcmClientVersionCondition> CREATOR = new Parcelable.Creator<GcmClientVersionCondition>() {
        @Override
        public GcmClientVersionCondition createFromParcel(Parcel parcel) {
            return ParcelUtils.readFromParcel(parcel, serializer);
        }

        @Override
        public GcmClientVersionCondition[] newArray(int size) {
            return new GcmClientVersionCondition[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelWriter.writeToParcel(out, this, writer);
    }

    public static final ObjectWriter<GcmClientVersionCondition> writer = new ObjectWriter<GcmClientVersionCondition>(0) {
        @Override
        public final void writeObject(GcmClientVersionCondition value, BinaryWriter writer) throws IOException {
            // Only the string is written, and it must line up with the single readString in the
            // reader.
            writer.writeString(value.clientVersion);
        }
    };

    public static final ObjectReader<GcmClientVersionCondition> serializer = new ObjectReader<GcmClientVersionCondition>(GcmClientVersionCondition.class) {

        @Override
        public final boolean isVersionSupported(int version) {
            return version == 0;
        }

        @Override
        public final GcmClientVersionCondition readObject(ParcelReader in, int version) throws IOException {
            String clientVersion = in.readString();
            return new GcmClientVersionCondition(clientVersion);
        }
    };
}
