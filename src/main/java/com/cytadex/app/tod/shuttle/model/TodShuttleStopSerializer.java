/*
 * Writes a TodShuttleStop as its id's int value, its location through LatLonE6.WRITER, then its
 * name, and reads them back in that same order in format version 0.
 */
package com.cytadex.app.tod.shuttle.model;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.network.model.ServerId;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;

public final class TodShuttleStopSerializer extends ObjectSerializer {

    public TodShuttleStopSerializer(int currentVersion, @NonNull Class<?> type) {
        super(currentVersion, type);
    }

    @Override
    public boolean isVersionSupported(int version) {
        return version == 0;
    }

    @NonNull
    @Override
    public Object read(@NonNull ParcelReader in, int version) throws IOException {
        // The stop id travels as a plain int, so only ServerId's value field survives the round
        // trip.
        ServerId stopId = new ServerId(in.readInt());
        LatLonE6 location = (LatLonE6) LatLonE6.READER.read(in);
        String name = in.readString();
        // A null location or name read from the stream reaches the TodShuttleStop constructor's
        // not-null checks.
        return new TodShuttleStop(stopId, location, name);
    }

    @Override
    public void writeBody(@NonNull Object value, @NonNull BinaryWriter out) throws IOException {
        TodShuttleStop stop = (TodShuttleStop) value;
        out.writeInt(stop.stopId.value);
        LatLonE6.WRITER.write(stop.location, out);
        out.writeString(stop.stopName);
    }
}
