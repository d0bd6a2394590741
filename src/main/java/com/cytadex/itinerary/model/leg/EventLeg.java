package com.cytadex.itinerary.model.leg;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.Polyline;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.tripplanner.TripPlannerIntermediateLocationType;
import com.cytadex.util.time.Time;

import java.io.IOException;
import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;

/**
 * A stay at an event on the way.
 */
public class EventLeg extends JourneyLeg {

    /** How the start point of the leg was chosen, or null. */
    public final TripPlannerIntermediateLocationType startLocationType;
    /** How the end point of the leg was chosen, or null. */
    public final TripPlannerIntermediateLocationType endLocationType;

    public EventLeg(@NonNull Time startTime, @NonNull Time endTime, LocationDescriptor origin, LocationDescriptor destination,
              Polyline polyline, TripPlannerIntermediateLocationType startLocationType,
              TripPlannerIntermediateLocationType endLocationType) {
        super(startTime, endTime, origin, destination, polyline);
        this.startLocationType = startLocationType;
        this.endLocationType = endLocationType;
    }

    @Override
    public int getType() {
        return 7;
    }

    @Override
    public <V> V accept(Leg.Visitor<V> visitor) {
        return visitor.visit(this);
    }

    /** Writes and reads an event leg; the leg types registry uses it both ways. */
    public static final ObjectSerializer<EventLeg> SERIALIZER = new ObjectSerializer<EventLeg>(0, EventLeg.class) {
        @Override
        public boolean isVersionSupported(int version) {
            return version == 0;
        }

        @Override
        public EventLeg read(ParcelReader reader, int version) throws IOException {
            return new EventLeg(reader.readObject(Time.CODER), reader.readObject(Time.CODER), readLocation(reader),
                    readLocation(reader), readPolyline(reader), readLocationType(reader), readLocationType(reader));
        }

        @Override
        public void writeBody(EventLeg leg, BinaryWriter writer) throws IOException {
            writeJourney(leg, writer);
            writeLocationTypes(leg.startLocationType, leg.endLocationType, writer);
        }
    };
}
