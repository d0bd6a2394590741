/*
 * Models a message bar: the screen it belongs to, the condition that decides when it applies, its
 * text, an optional image, a priority and a payload. It exposes its condition through the
 * ContextMenuState interface. Two bars count as equal when their payloads are equal, and the hash
 * is built from the payload alone so that sets and maps follow the same rule. Parceling always
 * writes version 1, which embeds the condition through the shared condition coder. The reader also
 * accepts version 0, where a start and an end time take the condition's place and are turned into
 * a time-period condition.
 */
package com.cytadex.gcm.messagebar;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.gcm.condition.GcmCondition;
import com.cytadex.gcm.condition.GcmTimePeriodCondition;
import com.cytadex.gcm.payload.GcmPayload;
import com.cytadex.image.ImageCoders;
import com.cytadex.core.model.image.Image;

import java.io.IOException;

import contextmenu.ContextMenuState;

import gcmcoders.GcmCoders;

import hashing.HashUtils;

import serialization.BinaryWriter;
import serialization.ObjectReader;
import serialization.ObjectWriter;
import serialization.ParcelDeserializer;
import serialization.ParcelReader;
import serialization.ParcelSerializer;

import app.util3.Preconditions2;

/**
 * A model that describes the content of a message bar.
 */
public class GcmMessageBar implements Parcelable, ContextMenuState {

    /**
     * The screen the message bar should appear at
     */
    public final String screen;
    /**
     * The condition for this message bar
     */
    @NonNull
    public final GcmCondition condition;
    /**
     * The textual description of the message bar
     */
    @NonNull
    public final String text;
    /**
     * The icon that shows in the message bar
     */
    public final Image image;
    /**
     * The priority of the message bar
     */
    public final int priority;
    /**
     * The payload of the message bar
     */
    @NonNull
    public final GcmPayload payload;

    /**
     * Screen, condition, text and payload are checked for null; image may be null, which matches
     * its nullable write and read.
     */
    public GcmMessageBar(String screen, @NonNull GcmCondition condition, @NonNull String text, Image image, int priority, @NonNull GcmPayload payload) {
        this.screen = screen;
        Preconditions2.checkNotNullWithMessage(screen, "screen");
        Preconditions2.checkNotNullWithMessage(condition, "condition");
        this.condition = condition;
        Preconditions2.checkNotNullWithMessage(text, "text");
        this.text = text;
        this.image = image;
        this.priority = priority;
        Preconditions2.checkNotNullWithMessage(payload, "payload");
        this.payload = payload;
    }

    @Override
    @NonNull
    public final GcmCondition getCondition() {
        return condition;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof GcmMessageBar)) {
            return false;
        }
        GcmMessageBar that = (GcmMessageBar) o;
        // Only the payload is compared, so bars that differ in screen, text, image or priority but
        // carry equal payloads are equal; hashCode uses the same single field to stay consistent.
        return payload.equals(that.payload);
    }

    @Override
    public final int hashCode() {
        return HashUtils.hash(payload);
    }

    public static final Parcelable.Creator<GcmMessageBar> CREATOR = new Parcelable.Creator<GcmMessageBar>() {
        @Override
        public GcmMessageBar createFromParcel(Parcel parcel) {
            // Pairs with ParcelSerializer in writeToParcel, and both directions go through the
            // versioned writer and reader below.
            return ParcelDeserializer.readFromParcel(parcel, serializer);
        }

        @Override
        public GcmMessageBar[] newArray(int size) {
            return new GcmMessageBar[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelSerializer.writeToParcel(out, this, writer);
    }

    /**
     * The version number given here is the one the reader's branch switches on.
     */
    public static final ObjectWriter<GcmMessageBar> writer = new ObjectWriter<GcmMessageBar>(1) {
        @Override
        public final void writeObject(GcmMessageBar value, BinaryWriter writer) throws IOException {
            // The field order is screen, condition, text, nullable image, priority, payload, and
            // the version-1 branch of the reader reads them in exactly this order.
            writer.writeString(value.screen);
            GcmCoders.conditionCoder.write(value.condition, writer);
            writer.writeString(value.text);
            writer.writeNullable(value.image, ImageCoders.getInstance().resourceCoder);
            writer.writeInt(value.priority);
            GcmCoders.payloadCoder.write(value.payload, writer);
        }
    };

    public static final ObjectReader<GcmMessageBar> serializer = new ObjectReader<GcmMessageBar>(GcmMessageBar.class) {

        @Override
        public final boolean isVersionSupported(int version) {
            // Both layouts are accepted, so data in the version-0 layout can still be read.
            return version == 1 || version == 0;
        }

        @Override
        public final GcmMessageBar readObject(ParcelReader in, int version) throws IOException {
            GcmMessageBar gcmMessageBar;
            // Version 1 reads the fields in the writer's order, with the condition decoded by the
            // shared condition coder.
            if (version == 1) {
                String screen = in.readString();
                GcmCondition condition = GcmCoders.conditionCoder.read(in);
                String text = in.readString();
                Image image = in.readNullable(ImageCoders.getInstance().resourceCoder);
                int priority = in.readInt();
                GcmPayload content = GcmCoders.payloadCoder.read(in);
                gcmMessageBar = new GcmMessageBar(screen, condition, text, image, priority, content);
            }
            else {
                // Version 0 stored the time period directly instead of a condition
                String screen = in.readString();
                // In version 0, two longs sit where version 1 has the condition, start first and
                // then end.
                long startMillis = in.readLong();
                long endMillis = in.readLong();
                String text = in.readString();
                Image image = in.readNullable(ImageCoders.getInstance().resourceCoder);
                int priority = in.readInt();
                GcmPayload content = GcmCoders.payloadCoder.read(in);
                // The two longs become a GcmTimePeriodCondition, so a bar read from version 0 and
                // written again comes out in the version-1 layout.
                gcmMessageBar = new GcmMessageBar(screen, new GcmTimePeriodCondition(startMillis, endMillis), text, image, priority, content);
            }
            return gcmMessageBar;
        }
    };
}
