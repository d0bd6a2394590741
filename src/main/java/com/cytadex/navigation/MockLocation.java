/*
 * Carries one mock location fix: a required LatLonE6 position, an optional timestamp, an accuracy,
 * an optional provider and a possibly null list of detected activities. Parceling goes out through
 * SERIALIZER and back through DESERIALIZER, and both use ACTIVITY_ADAPTER for the activity list,
 * so the field order written and read must stay in step.
 */
package com.cytadex.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.location.DetectedActivity;
import com.cytadex.commons.geo.LatLonE6;

import java.util.ArrayList;
import java.util.List;

import serialization.ParcelUtils;
import serialization.ParcelWriter;

/**
 * A mock location with an optional timestamp, its accuracy, provider and detected activities.
 */
public class MockLocation implements Parcelable {
    @NonNull
    public final LatLonE6 location;

    /**
     * Null means no timestamp; the serialized form records this with a leading boolean flag.
     */
    @Nullable
    public final Long timestamp;

    /**
     * May be null; it is written and read as a nullable list.
     */
    public final List<DetectedActivity> activities;

    public final float accuracy;

    @Nullable
    public final String provider;

    public MockLocation(@NonNull LatLonE6 location, @Nullable Long timestamp, float accuracy,
            @Nullable String provider, ArrayList<DetectedActivity> activities) {
        // Only location is checked; a null location throws IllegalArgumentException, while the
        // other reference arguments may be null.
        if (location == null) {
            throw new IllegalArgumentException("location may not be null");
        }
        this.location = location;
        this.timestamp = timestamp;
        this.accuracy = accuracy;
        this.provider = provider;
        this.activities = activities;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, SERIALIZER);
    }

    public static final Creator<MockLocation> CREATOR = new Creator<MockLocation>() {
        @Override
        public MockLocation createFromParcel(Parcel source) {
            return (MockLocation) ParcelUtils.readFromParcel(source, DESERIALIZER);
        }

        @Override
        public MockLocation[] newArray(int size) {
            return new MockLocation[size];
        }
    };

    public static final MockLocationSerializer SERIALIZER = new MockLocationSerializer();

    public static final MockLocationDeserializer DESERIALIZER = new MockLocationDeserializer();

    /**
     * Encodes each DetectedActivity element with type 0, version 0, and is shared by the
     * serializer and the deserializer.
     */
    public static final MockLocationActivityAdapter ACTIVITY_ADAPTER = new MockLocationActivityAdapter(0, DetectedActivity.class);
}
