/*
 * A payload of type "survey" that carries a tag, a required url, an optional title, a boolean flag
 * and an int id. visitSurvey receives the whole object. The Serializer writes tag, url, title,
 * flag and id in that order. The Deserializer reads them back in the same order and hands them to
 * the constructor, which runs checkNotNullWithMessage on url before storing it.
 */
package com.cytadex.gcm.payload;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ParcelReader;
import serialization.ParcelUtils;
import serialization.ParcelWriter;
import serialization.ObjectReader;
import serialization.ObjectWriter;

import app.util3.Preconditions2;

public class SurveyPayload extends GcmPayload {

    private static final String TYPE = "survey";

    /**
     * The showOnce argument is stored in the enabled field, and the Deserializer passes the flag
     * it reads back in as that argument, so the value round-trips unchanged.
     */
    public SurveyPayload(int id, @NonNull String tag, @NonNull String url, @Nullable String title, boolean showOnce) {
        super(tag);
        Preconditions2.checkNotNullWithMessage(url, "url");
        this.url = url;
        this.title = title;
        this.enabled = showOnce;
        this.id = id;
    }

    @NonNull
    public final String url;

    public final String title;

    public final boolean enabled;

    public final int id;

    @NonNull
    @Override
    public final String getType() {
        return TYPE;
    }

    @Override
    public final <T> T accept(@NonNull Visitor<T> visitor) {
        return visitor.visitSurvey(this);
    }

    public static final Serializer serializer = new Serializer();

    public static final Deserializer deserializer = new Deserializer();

    public static final Parcelable.Creator<SurveyPayload> CREATOR = new Parcelable.Creator<SurveyPayload>() {
        @Override
        public SurveyPayload createFromParcel(Parcel in) {
            return ParcelUtils.readFromParcel(in, deserializer);
        }

        @Override
        public SurveyPayload[] newArray(int size) {
            return new SurveyPayload[size];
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

    private static class Serializer extends ObjectWriter<SurveyPayload> {
        public Serializer() {
            super(0);
        }

        @Override
        public void writeObject(SurveyPayload value, BinaryWriter writer) throws IOException {
            writer.writeString(value.tag);
            writer.writeString(value.url);
            writer.writeString(value.title);
            writer.writeBoolean(value.enabled);
            writer.writeInt(value.id);
        }
    }

    private static class Deserializer extends ObjectReader<SurveyPayload> {
        public Deserializer() {
            super(SurveyPayload.class);
        }

        @Override
        public SurveyPayload readObject(ParcelReader reader, int version) throws IOException {
            String tag = reader.readString();
            String url = reader.readString();
            String title = reader.readString();
            boolean enabled = reader.readBoolean();
            int id = reader.readInt();
            // The constructor takes id first, even though id is read last, so the arguments are
            // reordered here to match the constructor signature.
            return new SurveyPayload(id, tag, url, title, enabled);
        }

        @Override
        public boolean isVersionSupported(int version) {
            // Any version other than 0 is rejected, and 0 is also what the Serializer passes to
            // ObjectWriter.
            return version == 0;
        }
    }
}
