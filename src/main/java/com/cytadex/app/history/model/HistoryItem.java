package com.cytadex.app.history.model;

import androidx.annotation.NonNull;

import com.cytadex.app.suggestedroutes.TripPlanOptions;
import com.cytadex.itinerary.model.Itinerary;
import com.cytadex.transit.Journey;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.tripplanner.TripPlannerRouteSequence;

import java.io.IOException;
import java.util.List;

import serialization.BinaryWriter;
import serialization.ParcelReader;

/**
 * A trip plan the user made, kept in the metro's history: the journey asked for, the options it
 * was planned with and the itineraries it found.
 */
public abstract class HistoryItem {

    /** Does something different for each kind of history item and returns its result. */
    public interface Visitor {
        Object visitTripPlan(@NonNull TripPlanHistoryItem item);

        Object visitOfflineTripPlan(@NonNull OfflineTripPlanHistoryItem item);
    }

    @NonNull
    public final String id;

    /** When the plan was made, in milliseconds since the epoch. */
    public final long timestamp;

    @NonNull
    public final Journey journey;

    @NonNull
    public final TripPlanOptions options;

    @NonNull
    public final List<Itinerary> itineraries;

    public HistoryItem(@NonNull String id, long timestamp, @NonNull Journey journey, @NonNull TripPlanOptions options,
                       @NonNull List<Itinerary> itineraries) {
        this.id = id;
        this.timestamp = timestamp;
        this.journey = journey;
        this.options = options;
        this.itineraries = itineraries;
    }

    public abstract Object accept(@NonNull Visitor visitor);

    /** Writes the id, time and journey, in the order the readers read them back. */
    static void writeCommon(@NonNull HistoryItem item, @NonNull BinaryWriter writer) throws IOException {
        writer.writeNonNullString(item.id);
        writer.writeLong(item.timestamp);
        writer.writeNullableObject(item.journey.origin, LocationDescriptor.WRITER);
        writer.writeNullableObject(item.journey.destination, LocationDescriptor.WRITER);
        writer.writeCollection(item.journey.routeSequence != null ? item.journey.routeSequence.steps : null,
                LocationDescriptor.WRITER);
    }

    @NonNull
    static Journey readJourney(@NonNull ParcelReader reader) throws IOException {
        LocationDescriptor origin = reader.readNullableObject(LocationDescriptor.READER);
        LocationDescriptor destination = reader.readNullableObject(LocationDescriptor.READER);
        List<LocationDescriptor> steps = reader.readList(LocationDescriptor.READER);
        return new Journey(origin, destination, steps != null ? new TripPlannerRouteSequence(steps) : null);
    }
}
