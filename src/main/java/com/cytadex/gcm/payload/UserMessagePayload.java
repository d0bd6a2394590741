/*
 * A payload of type "user_message" that carries an optional message string alongside the tag. It
 * is not dispatched to any visitor method. Instead, accept logs the visitor's tag under
 * "GcmPayload", reports an UnsupportedOperationException to CrashReporter and returns null.
 * Parceling writes and then reads the tag followed by the message through the nested Serializer
 * and Deserializer.
 */
package com.cytadex.gcm.payload;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import crash.CrashReporter;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ParcelReader;
import serialization.ParcelUtils;
import serialization.ParcelWriter;
import serialization.ObjectReader;
import serialization.ObjectWriter;

import logging.Logger;

public class UserMessagePayload extends GcmPayload {

    public UserMessagePayload(@NonNull String tag, @Nullable String message) {
        super(tag);
        this.message = message;
    }

    /**
     * The message may be null, and it is passed through the constructor and the serializer
     * unchanged.
     */
    @Nullable
    public final String message;

    @Override
    public final String getType() {
        return "user_message";
    }

    @Override
    public final <T> T accept(@NonNull Visitor<T> visitor) {
        // The log line becomes the visitor tag followed by " does not support event instance
        // payload". The reported exception message is the tag followed by " do not support event
        // instance payload". visitor.getTag() must not return null, because concat is called on
        // its result.
        final String msg = "does not support event instance payload";

        Logger.log("GcmPayload", "%s " + msg, visitor.getTag());
        CrashReporter.getInstance().reportException(new UnsupportedOperationException(visitor.getTag().concat(" do not support event instance payload")));

        // Null is returned for every T, so callers must handle a null result.
        return null;
    }

    public static final UserMessagePayload.Serializer serializer = new UserMessagePayload.Serializer();

    public static final UserMessagePayload.Deserializer deserializer = new UserMessagePayload.Deserializer();

    public static final Parcelable.Creator<UserMessagePayload> CREATOR = new Parcelable.Creator<UserMessagePayload>() {
        @Override
        public UserMessagePayload createFromParcel(Parcel in) {
            return ParcelUtils.readFromParcel(in, deserializer);
        }

        @Override
        public UserMessagePayload[] newArray(int size) {
            return new UserMessagePayload[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, serializer);
    }

    private static class Serializer extends ObjectWriter<UserMessagePayload> {
        public Serializer() {
            super(0);
        }

        @Override
        public void writeObject(UserMessagePayload value, BinaryWriter writer) throws IOException {
            // The tag is written first and then the message, and readObject reads them in the same
            // order.
            writer.writeString(value.tag);
            writer.writeString(value.message);
        }
    }

    private static class Deserializer extends ObjectReader<UserMessagePayload> {
        public Deserializer() {
            super(UserMessagePayload.class);
        }

        @Override
        public UserMessagePayload readObject(ParcelReader reader, int version) throws IOException {
            String tag = reader.readString();
            String message = reader.readString();
            return new UserMessagePayload(tag, message);
        }

        @Override
        public boolean isVersionSupported(int version) {
            // Any version other than 0 is refused, matching the 0 the Serializer gives
            // ObjectWriter.
            return version == 0;
        }
    }
}
