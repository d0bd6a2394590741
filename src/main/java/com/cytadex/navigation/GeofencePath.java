/*
 * Holds an ordered, non-empty list of navigation geofences with a map from each geofence id to its
 * list position, and walks forward to find the next real geofence. Parceling writes only the list
 * through SERIALIZER at version 0, and CREATOR reads it back through ADAPTER, which calls the
 * constructor, so the id map is rebuilt rather than stored.
 */
package com.cytadex.navigation;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import collections.CollectionUtils;
import serialization.ParcelUtils;
import serialization.ParcelWriter;

/**
 * Defines a navigable geofence path.
 */
public class GeofencePath implements Parcelable {

    @NonNull
    public final ArrayList<NavigationGeofence> geofences;

    @NonNull
    public final SparseIntArray indexByGeofenceId;

    /**
     * The list is kept by reference, so later changes to it are not reflected in
     * indexByGeofenceId; an empty list throws IllegalArgumentException.
     */
    public GeofencePath(@NonNull ArrayList<NavigationGeofence> geofences) {
        if (CollectionUtils.isEmpty(geofences)) {
            throw new IllegalArgumentException("geofenceList may not be null or empty");
        }
        this.geofences = geofences;

        indexByGeofenceId = new SparseIntArray(geofences.size());
        for (int i = 0; i < geofences.size(); i++) {
            // When two geofences share an id, the later put wins, so the map keeps the last
            // position.
            indexByGeofenceId.put(geofences.get(i).geofence.id, i);
        }
    }

    /**
     * Starting after geofence.index, fake entries are skipped: with index 2 and item 3 fake, item
     * 4 is returned; past the end of the list, null is returned.
     */
    public final NavigationGeofence getNextGeofence(NavigationGeofence geofence) {
        int index = geofence.index + 1;

        // Fake geofences are skipped
        while (index < geofences.size()) {
            NavigationGeofence next = geofences.get(index);
            if (!next.info.isFake) {
                return next;
            }
            index++;
        }

        return null;
    }

    /**
     * {@link android.os.Parcelable.Creator} to create instances of this class (used by framework).
     */
    public static final Creator<GeofencePath> CREATOR = new Creator<GeofencePath>() {
        @Override
        public GeofencePath createFromParcel(Parcel parcel) {
            return (GeofencePath) ParcelUtils.readFromParcel(parcel, ADAPTER);
        }

        @Override
        public GeofencePath[] newArray(int size) {
            return new GeofencePath[size];
        }
    };

    public static final GeofencePathSerializer SERIALIZER = new GeofencePathSerializer(0);

    public static final GeofencePathAdapter ADAPTER = new GeofencePathAdapter(GeofencePath.class);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, SERIALIZER);
    }
}
