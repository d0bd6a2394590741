/*
 * Holds the start and end times, origin, destination and path of a leg, and supplies the static
 * helpers that the subclass serializers share. Writers call writeJourney, then writeLocationTypes
 * where the leg has them. Readers call Time.CODER twice, readLocation twice, readPolyline, then
 * readLocationType twice. The field order inside each helper is therefore part of the stream
 * format.
 */
package com.cytadex.itinerary.model.leg;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.commons.geo.Polyline;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.util.time.Time;

import com.cytadex.commons.geo.Polylon;
import com.cytadex.tripplanner.TripPlannerIntermediateLocationType;
import java.io.IOException;
import serialization.BinaryWriter;
import serialization.EnumCoder;
import serialization.ParcelReader;

/**
 * The times, end points and path that the moving kinds of legs share.
 */
abstract class JourneyLeg implements Leg {

    /**
     * One coder for both directions, so writeLocationTypes and readLocationType agree on how each
     * enum value is stored.
     */
    static final EnumCoder<TripPlannerIntermediateLocationType> LOCATION_TYPE_CODER =
            new EnumCoder<>(TripPlannerIntermediateLocationType.class, TripPlannerIntermediateLocationType.values());

    @NonNull
    public final Time startTime;
    @NonNull
    public final Time endTime;
    public final LocationDescriptor origin;
    public final LocationDescriptor destination;
    public final Polyline polyline;

    /**
     * Package-private, so only leg classes in this package extend it; the fields are stored as
     * given.
     */
    JourneyLeg(@NonNull Time startTime, @NonNull Time endTime, LocationDescriptor origin, LocationDescriptor destination,
               Polyline polyline) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.origin = origin;
        this.destination = destination;
        this.polyline = polyline;
    }

    @NonNull
    @Override
    public Time getStartTime() {
        return startTime;
    }

    @NonNull
    @Override
    public Time getEndTime() {
        return endTime;
    }

    @Override
    public LocationDescriptor getOrigin() {
        return origin;
    }

    @Override
    public LocationDescriptor getDestination() {
        return destination;
    }

    @Nullable
    @Override
    public Polyline getPolyline() {
        return polyline;
    }

    /** Writes the times, end points and path, in the order the legs' readers read them back. */
    static void writeJourney(@NonNull JourneyLeg leg, @NonNull BinaryWriter writer) throws IOException {
        // The two times go through writeObject, while origin, destination and polyline use
        // writeNullableObject, so only the last three may be null.
        writer.writeObject(leg.startTime, Time.CODER);
        writer.writeObject(leg.endTime, Time.CODER);
        writer.writeNullableObject(leg.origin, LocationDescriptor.WRITER);
        writer.writeNullableObject(leg.destination, LocationDescriptor.WRITER);
        // Polylon.WRITER here pairs with Polylon.READER in readPolyline.
        writer.writeNullableObject(leg.polyline, Polylon.WRITER);
    }

    static void writeLocationTypes(TripPlannerIntermediateLocationType start, TripPlannerIntermediateLocationType end,
                                   @NonNull BinaryWriter writer) throws IOException {
        // Start is written before end, and readers call readLocationType twice in this order;
        // either value may be null.
        writer.writeNullableObject(start, LOCATION_TYPE_CODER);
        writer.writeNullableObject(end, LOCATION_TYPE_CODER);
    }

    static LocationDescriptor readLocation(@NonNull ParcelReader reader) throws IOException {
        return reader.readNullableObject(LocationDescriptor.READER);
    }

    static Polyline readPolyline(@NonNull ParcelReader reader) throws IOException {
        return reader.readNullableObject(Polylon.READER);
    }

    static TripPlannerIntermediateLocationType readLocationType(@NonNull ParcelReader reader) throws IOException {
        return reader.readNullableObject(LOCATION_TYPE_CODER);
    }

    /** Reads the skip flag that the dockless legs write as two booleans: present, then value. */
    static Boolean readNullableBoolean(@NonNull ParcelReader reader) throws IOException {
        // Both booleans are read even when the first is false, because the writer always writes
        // two, and reading only one would shift every field after it. For example, present false
        // with value false gives null.
        boolean present = reader.readBoolean();
        boolean value = reader.readBoolean();
        return present ? Boolean.valueOf(value) : null;
    }
}
