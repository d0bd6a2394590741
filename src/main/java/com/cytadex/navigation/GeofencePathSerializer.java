/*
 * Writes a GeofencePath as just its geofence collection, each element through
 * NavigationGeofence.SERIALIZER; the id map is left out because GeofencePathAdapter rebuilds it on
 * read.
 */
package com.cytadex.navigation;

import androidx.annotation.NonNull;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ObjectWriter;

/**
 * Custom writer for serializing {@link com.cytadex.navigation.GeofencePath} objects.
 *
 */
public final class GeofencePathSerializer extends ObjectWriter {

    public GeofencePathSerializer(int version) {
        super(version);
    }

    @Override
    public final void writeObject(@NonNull Object objectoid, @NonNull BinaryWriter writer) throws IOException {
        writer.writeCollection(((GeofencePath) objectoid).geofences, NavigationGeofence.SERIALIZER);
    }
}
