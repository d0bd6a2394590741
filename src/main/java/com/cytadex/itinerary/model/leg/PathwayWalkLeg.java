/*
 * Describes a walk within one transit stop between two of its pathway ids, on top of the
 * JourneyLeg times, points and path. SERIALIZER writes the JourneyLeg block, the stop reference
 * and the two pathway ids, and DESERIALIZER reads the same sequence into the constructor.
 */
package com.cytadex.itinerary.model.leg;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.Polyline;
import com.cytadex.database.DbEntityRef;
import com.cytadex.network.model.ServerId;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.transit.TransitStop;
import com.cytadex.util.time.Time;

import java.io.IOException;
import serialization.BinaryWriter;
import serialization.ObjectReader;
import serialization.ObjectWriter;
import serialization.ParcelReader;

/**
 * A walk inside a station, from one of its pathways (entrances, platforms) to another.
 */
public class PathwayWalkLeg extends JourneyLeg {

    /**
     * Reference to the stop, written with writeObject and the transit stop reference coder rather
     * than a nullable form.
     */
    @NonNull
    public final DbEntityRef<TransitStop> stopRef;
    /**
     * Either pathway id may be null; both go through writeNullableObject and readNullableObject.
     */
    public final ServerId originPathwayId;
    public final ServerId destinationPathwayId;

    public PathwayWalkLeg(@NonNull Time startTime, @NonNull Time endTime, LocationDescriptor origin,
                          LocationDescriptor destination, Polyline polyline, @NonNull DbEntityRef<TransitStop> stopRef,
                          ServerId originPathwayId, ServerId destinationPathwayId) {
        super(startTime, endTime, origin, destination, polyline);
        this.stopRef = stopRef;
        this.originPathwayId = originPathwayId;
        this.destinationPathwayId = destinationPathwayId;
    }

    @Override
    public int getType() {
        // 8 is the pathway walk entry in the Leg.getType numbering.
        return 8;
    }

    @Override
    public <V> V accept(Leg.Visitor<V> visitor) {
        return visitor.visit(this);
    }

    public static final ObjectWriter<PathwayWalkLeg> SERIALIZER = new ObjectWriter<PathwayWalkLeg>(0) {
        @Override
        public void writeObject(PathwayWalkLeg leg, BinaryWriter writer) throws IOException {
            // Unlike the dockless legs, no location types follow the JourneyLeg block; the stop
            // reference comes straight after it.
            writeJourney(leg, writer);
            writer.writeObject(leg.stopRef, DbEntityRef.TRANSIT_STOP_REF_CODER);
            writer.writeNullableObject(leg.originPathwayId, ServerId.WRITER);
            writer.writeNullableObject(leg.destinationPathwayId, ServerId.WRITER);
        }
    };

    public static final ObjectReader<PathwayWalkLeg> DESERIALIZER = new ObjectReader<PathwayWalkLeg>(PathwayWalkLeg.class) {
        @Override
        public boolean isVersionSupported(int version) {
            return version == 0;
        }

        @Override
        public PathwayWalkLeg readObject(ParcelReader reader, int version) throws IOException {
            // Left-to-right argument evaluation reads the JourneyLeg fields, the stop reference,
            // then the origin and destination pathway ids, in the writer's order.
            return new PathwayWalkLeg(reader.readObject(Time.CODER), reader.readObject(Time.CODER), readLocation(reader),
                    readLocation(reader), readPolyline(reader), reader.readObject(DbEntityRef.TRANSIT_STOP_REF_CODER),
                    reader.readNullableObject(ServerId.READER), reader.readNullableObject(ServerId.READER));
        }
    };
}
