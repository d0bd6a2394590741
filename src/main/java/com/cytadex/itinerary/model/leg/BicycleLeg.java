/*
 * Models a ride on the user's own bicycle as a JourneyLeg with two location types and turn
 * instructions added. SERIALIZER writes the shared journey part, then the two location types, then
 * the instructions. DESERIALIZER reads start time, end time, origin, destination and polyline,
 * then the location types, then the instruction list, which is the order it expects those writes
 * to have produced. Visitors reach the leg through accept.
 */
package com.cytadex.itinerary.model.leg;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.Polyline;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.tripplanner.TripPlannerIntermediateLocationType;
import com.cytadex.util.time.Time;
import com.cytadex.data.tripplan.model.TurnInstruction;

import java.util.List;

import java.io.IOException;
import serialization.BinaryWriter;
import serialization.ObjectReader;
import serialization.ObjectWriter;
import serialization.ParcelReader;

/**
 * A ride on the user's own bicycle.
 */
public class BicycleLeg extends JourneyLeg {

    /** How the start point of the leg was chosen, or null. */
    public final TripPlannerIntermediateLocationType startLocationType;
    /** How the end point of the leg was chosen, or null. */
    public final TripPlannerIntermediateLocationType endLocationType;
    /** The turn-by-turn directions along the way. */
    public final List<TurnInstruction> instructions;

    public BicycleLeg(@NonNull Time startTime, @NonNull Time endTime, LocationDescriptor origin, LocationDescriptor destination,
              Polyline polyline, TripPlannerIntermediateLocationType startLocationType,
              TripPlannerIntermediateLocationType endLocationType, List<TurnInstruction> instructions) {
        super(startTime, endTime, origin, destination, polyline);
        this.startLocationType = startLocationType;
        this.endLocationType = endLocationType;
        this.instructions = instructions;
    }

    @Override
    public int getType() {
        // Returns the fixed code 11. Each leg class here returns a different code: 6, 11, 12, 14,
        // 17 or 18.
        return 11;
    }

    @Override
    public <V> V accept(Leg.Visitor<V> visitor) {
        // Calling visit with this picks, at compile time, the Visitor overload for BicycleLeg.
        return visitor.visit(this);
    }

    public static final ObjectWriter<BicycleLeg> SERIALIZER = new ObjectWriter<BicycleLeg>(0) {
        @Override
        public void writeObject(BicycleLeg leg, BinaryWriter writer) throws IOException {
            writeJourney(leg, writer);
            writeLocationTypes(leg.startLocationType, leg.endLocationType, writer);
            writer.writeCollection(leg.instructions, TurnInstruction.CODER);
        }
    };

    public static final ObjectReader<BicycleLeg> DESERIALIZER = new ObjectReader<BicycleLeg>(BicycleLeg.class) {
        @Override
        public boolean isVersionSupported(int version) {
            return version == 0;
        }

        @Override
        public BicycleLeg readObject(ParcelReader reader, int version) throws IOException {
            // The two location type reads fill startLocationType and then endLocationType. The
            // instructions come back through readList with the same CODER that writeCollection
            // used.
            return new BicycleLeg(reader.readObject(Time.CODER), reader.readObject(Time.CODER), readLocation(reader),
                    readLocation(reader), readPolyline(reader), readLocationType(reader), readLocationType(reader),
                    reader.readList(TurnInstruction.CODER));
        }
    };
}
