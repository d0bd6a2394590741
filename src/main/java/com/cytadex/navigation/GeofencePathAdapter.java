/*
 * Rebuilds a GeofencePath from a parcel by reading its geofence list with
 * NavigationGeofence.DESERIALIZER and passing it to the GeofencePath constructor, so the id map is
 * recomputed and an empty list is rejected there.
 */
package com.cytadex.navigation;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;

import serialization.ParcelReader;
import serialization.ObjectReader;

/**
 * Custom reader for deserializing {@link com.cytadex.navigation.GeofencePath} objects.
 *
 */
public final class GeofencePathAdapter extends ObjectReader {

    public GeofencePathAdapter(Class<GeofencePath> objectClass) {
        super(objectClass);
    }

    @Override
    public final boolean isVersionSupported(int version) {
        // Only version 0, the version GeofencePath.SERIALIZER writes, is accepted.
        return version == 0;
    }

    @NonNull
    @Override
    public final GeofencePath readObject(@NonNull ParcelReader reader, int version) throws IOException {
        ArrayList<NavigationGeofence> geofences = reader.readList(NavigationGeofence.DESERIALIZER);
        return new GeofencePath(geofences);
    }
}
