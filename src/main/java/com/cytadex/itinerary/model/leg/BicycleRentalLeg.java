/*
 * Models a ride on a rented bicycle as a JourneyLeg that also carries two location types, turn
 * instructions and lists of bicycle stops near each end. SERIALIZER writes the journey part, the
 * location types and the instructions, then the origin stops and then the destination stops.
 * DESERIALIZER reads them back in that order straight into the constructor. Both stop lists use
 * the same reference coder, so only their position tells them apart.
 */
package com.cytadex.itinerary.model.leg;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.Polyline;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.tripplanner.TripPlannerIntermediateLocationType;
import com.cytadex.util.time.Time;
import com.cytadex.data.tripplan.model.TurnInstruction;
import com.cytadex.database.DbEntityRef;
import com.cytadex.transit.BicycleStop;

import java.util.List;

import java.io.IOException;
import serialization.BinaryWriter;
import serialization.ObjectReader;
import serialization.ObjectWriter;
import serialization.ParcelReader;

/**
 * A ride on a bicycle rented at one station and returned at another.
 */
public class BicycleRentalLeg extends JourneyLeg {

    /** How the start point of the leg was chosen, or null. */
    public final TripPlannerIntermediateLocationType startLocationType;
    /** How the end point of the leg was chosen, or null. */
    public final TripPlannerIntermediateLocationType endLocationType;
    /** The turn-by-turn directions along the way. */
    public final List<TurnInstruction> instructions;
    /** The bicycle stops near the start and near the end, to pick up or leave a bicycle at. */
    public final List<DbEntityRef<BicycleStop>> originNearbyStops;
    public final List<DbEntityRef<BicycleStop>> destinationNearbyStops;

    public BicycleRentalLeg(@NonNull Time startTime, @NonNull Time endTime, LocationDescriptor origin, LocationDescriptor destination,
              Polyline polyline, TripPlannerIntermediateLocationType startLocationType,
              TripPlannerIntermediateLocationType endLocationType, List<TurnInstruction> instructions,
              List<DbEntityRef<BicycleStop>> originNearbyStops, List<DbEntityRef<BicycleStop>> destinationNearbyStops) {
        super(startTime, endTime, origin, destination, polyline);
        this.startLocationType = startLocationType;
        this.endLocationType = endLocationType;
        this.instructions = instructions;
        this.originNearbyStops = originNearbyStops;
        this.destinationNearbyStops = destinationNearbyStops;
    }

    @Override
    public int getType() {
        // Returns the fixed code 12, which differs from the code of every other leg class here.
        return 12;
    }

    @Override
    public <V> V accept(Leg.Visitor<V> visitor) {
        // Dispatches to the Visitor overload for BicycleRentalLeg.
        return visitor.visit(this);
    }

    public static final ObjectWriter<BicycleRentalLeg> SERIALIZER = new ObjectWriter<BicycleRentalLeg>(0) {
        @Override
        public void writeObject(BicycleRentalLeg leg, BinaryWriter writer) throws IOException {
            writeJourney(leg, writer);
            writeLocationTypes(leg.startLocationType, leg.endLocationType, writer);
            writer.writeCollection(leg.instructions, TurnInstruction.CODER);
            // Origin stops go before destination stops. Swapping these two writes, or the two
            // matching reads, would put each list at the wrong end without any error.
            writer.writeCollection(leg.originNearbyStops, DbEntityRef.BICYCLE_STOP_REF_CODER);
            writer.writeCollection(leg.destinationNearbyStops, DbEntityRef.BICYCLE_STOP_REF_CODER);
        }
    };

    public static final ObjectReader<BicycleRentalLeg> DESERIALIZER = new ObjectReader<BicycleRentalLeg>(BicycleRentalLeg.class) {
        @Override
        public boolean isVersionSupported(int version) {
            // Only version 0 is reported as readable, the version SERIALIZER is built with.
            return version == 0;
        }

        @Override
        public BicycleRentalLeg readObject(ParcelReader reader, int version) throws IOException {
            // Arguments are evaluated left to right, so the first readList of stop references
            // fills originNearbyStops and the second fills destinationNearbyStops. The list read
            // just before them is the instructions.
            return new BicycleRentalLeg(reader.readObject(Time.CODER), reader.readObject(Time.CODER), readLocation(reader),
                    readLocation(reader), readPolyline(reader), readLocationType(reader), readLocationType(reader),
                    reader.readList(TurnInstruction.CODER), reader.readList(DbEntityRef.BICYCLE_STOP_REF_CODER),
                    reader.readList(DbEntityRef.BICYCLE_STOP_REF_CODER));
        }
    };
}
