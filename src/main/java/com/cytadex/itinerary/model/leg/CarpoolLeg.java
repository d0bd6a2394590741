/*
 * Models a carpool ride as a JourneyLeg with a start and an end location type. Its stored layout
 * matches CarLeg's: the journey part, then the two location types. It also nests the
 * CarpoolProvider list of ride services.
 */
package com.cytadex.itinerary.model.leg;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.Polyline;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.tripplanner.TripPlannerIntermediateLocationType;
import com.cytadex.util.time.Time;

import java.io.IOException;
import serialization.BinaryWriter;
import serialization.ObjectReader;
import serialization.ObjectWriter;
import serialization.ParcelReader;

/**
 * A ride offered by a carpool driver.
 */
public class CarpoolLeg extends JourneyLeg {

    /** How the start point of the leg was chosen, or null. */
    public final TripPlannerIntermediateLocationType startLocationType;
    /** How the end point of the leg was chosen, or null. */
    public final TripPlannerIntermediateLocationType endLocationType;

    public CarpoolLeg(@NonNull Time startTime, @NonNull Time endTime, LocationDescriptor origin, LocationDescriptor destination,
              Polyline polyline, TripPlannerIntermediateLocationType startLocationType,
              TripPlannerIntermediateLocationType endLocationType) {
        super(startTime, endTime, origin, destination, polyline);
        this.startLocationType = startLocationType;
        this.endLocationType = endLocationType;
    }

    /** The carpool services a ride may come from. */
    public enum CarpoolProvider {
        WAZE, KLAXIT, KAROS, BLABLALINES, BLABLA, MOBICOOP, CILIGO, PADAM
    }

    @Override
    public int getType() {
        // Returns the fixed code 6, which differs from every other leg class here, although its
        // serialized body has the same shape as CarLeg's.
        return 6;
    }

    @Override
    public <V> V accept(Leg.Visitor<V> visitor) {
        // Dispatches to the Visitor overload for CarpoolLeg.
        return visitor.visit(this);
    }

    public static final ObjectWriter<CarpoolLeg> SERIALIZER = new ObjectWriter<CarpoolLeg>(0) {
        @Override
        public void writeObject(CarpoolLeg leg, BinaryWriter writer) throws IOException {
            // The journey part must come before the location types, because readObject reads the
            // times, locations and polyline first.
            writeJourney(leg, writer);
            writeLocationTypes(leg.startLocationType, leg.endLocationType, writer);
        }
    };

    public static final ObjectReader<CarpoolLeg> DESERIALIZER = new ObjectReader<CarpoolLeg>(CarpoolLeg.class) {
        @Override
        public boolean isVersionSupported(int version) {
            // Only version 0 is reported as readable.
            return version == 0;
        }

        @Override
        public CarpoolLeg readObject(ParcelReader reader, int version) throws IOException {
            // Arguments are read left to right into the constructor: start time, end time, origin,
            // destination, polyline, start location type, end location type.
            return new CarpoolLeg(reader.readObject(Time.CODER), reader.readObject(Time.CODER), readLocation(reader),
                    readLocation(reader), readPolyline(reader), readLocationType(reader), readLocationType(reader));
        }
    };
}
