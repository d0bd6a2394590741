/*
 * Encodes a DetectedActivity as two ints, its type followed by its confidence, and decodes them in
 * the same order into a new DetectedActivity. It serves as MockLocation.ACTIVITY_ADAPTER for each
 * element of the activity list.
 */
package com.cytadex.navigation;

import androidx.annotation.NonNull;

import com.google.android.gms.location.DetectedActivity;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;

/**
 * Serializer for {@link DetectedActivity} objects.
 *
 */
class MockLocationActivityAdapter extends ObjectSerializer {
    public MockLocationActivityAdapter(int type, Class<DetectedActivity> memberClass) {
        super(type, memberClass);
    }

    @Override
    public final boolean isVersionSupported(int version) {
        // Only version 0 is read.
        return version == 0;
    }

    @NonNull
    @Override
    public final DetectedActivity readContent(ParcelReader reader, int version) throws IOException {
        // The two readInt calls run left to right, so the first int becomes the type and the
        // second the confidence, matching writeContent.
        return new DetectedActivity(reader.readInt(), reader.readInt());
    }

    @Override
    public final void writeContent(@NonNull Object object, BinaryWriter writer) throws IOException {
        DetectedActivity objectoid = (DetectedActivity) object;
        writer.writeInt(objectoid.getType());
        writer.writeInt(objectoid.getConfidence());
    }
}
