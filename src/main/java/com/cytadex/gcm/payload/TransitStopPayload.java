/*
 * A payload of type "stop" that identifies a transit stop by a ServerId, alongside the inherited
 * tag. visitTransitStop receives the object. For parceling, the Serializer writes the tag and then
 * the stop id's int value. The Deserializer reads the tag, wraps the int in a new ServerId and
 * builds the payload, so the id travels as a plain int and the ServerId is recreated on the
 * reading side.
 */
package com.cytadex.gcm.payload;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.network.model.ServerId;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ParcelReader;
import serialization.ParcelUtils;
import serialization.ParcelWriter;
import serialization.ObjectReader;
import serialization.ObjectWriter;

public class TransitStopPayload extends GcmPayload {

    /**
     * Only the int value field of this id is persisted by the Serializer.
     */
    @NonNull
    public final ServerId stopId;

    public TransitStopPayload(@NonNull ServerId stopId, @NonNull String tag) {
        super(tag);
        this.stopId = stopId;
    }

    @Override
    public final String getType() {
        return "stop";
    }

    @Override
    public final <T> T accept(@NonNull Visitor<T> visitor) {
        return visitor.visitTransitStop(this);
    }

    public static final Serializer serializer = new Serializer();

    public static final Deserializer deserializer = new Deserializer();

    public static final Parcelable.Creator<TransitStopPayload> CREATOR = new Parcelable.Creator<TransitStopPayload>() {
        @Override
        public TransitStopPayload createFromParcel(Parcel in) {
            return ParcelUtils.readFromParcel(in, deserializer);
        }

        @Override
        public TransitStopPayload[] newArray(int size) {
            return new TransitStopPayload[size];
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

    private static class Serializer extends ObjectWriter<TransitStopPayload> {
        public Serializer() {
            super(0);
        }

        @Override
        public void writeObject(TransitStopPayload value, BinaryWriter writer) throws IOException {
            writer.writeString(value.tag);
            // The tag is written first and then the int, and readObject mirrors this order.
            writer.writeInt(value.stopId.value);
        }
    }

    private static class Deserializer extends ObjectReader<TransitStopPayload> {
        public Deserializer() {
            super(TransitStopPayload.class);
        }

        @Override
        public TransitStopPayload readObject(ParcelReader reader, int version) throws IOException {
            String tag = reader.readString();
            // For example, a stop written with value 42 comes back as new ServerId(42), paired
            // with the same tag.
            ServerId stopId = new ServerId(reader.readInt());
            return new TransitStopPayload(stopId, tag);
        }

        @Override
        public boolean isVersionSupported(int version) {
            // Versions other than 0 are refused, matching the 0 the Serializer hands to
            // ObjectWriter.
            return version == 0;
        }
    }

}
