/*
 * Reads a MockLocation in the exact order MockLocationSerializer writes it: position, timestamp
 * flag and value, accuracy, provider, then the activity list.
 */
package com.cytadex.navigation;

import androidx.annotation.NonNull;

import com.google.android.gms.location.DetectedActivity;
import com.cytadex.commons.geo.LatLonE6;

import java.io.IOException;
import java.util.ArrayList;

import serialization.ParcelReader;
import serialization.SparseArrayReader;

/**
 * Deserializer for {@link MockLocation}.
 *
 */
class MockLocationDeserializer implements SparseArrayReader {
    @NonNull
    @Override
    public final MockLocation read(ParcelReader reader) throws IOException {
        LatLonE6 location = reader.readObject(LatLonE6.READER);

        Long timestamp = null;
        // The flag tells whether a long follows; when false, no long is read and timestamp stays
        // null.
        if (reader.readBoolean()) {
            timestamp = reader.readLong();
        }

        float accuracy = reader.readFloat();
        String provider = reader.readString();
        // A null list read here is passed on as null activities.
        ArrayList<DetectedActivity> activities = reader.readNullableList(MockLocation.ACTIVITY_ADAPTER);
        return new MockLocation(location, timestamp, accuracy, provider, activities);
    }
}
