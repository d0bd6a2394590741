/*
 * Holds one taxi ride in an itinerary: JourneyLeg keeps the times, origin, destination and route
 * shape, and the fields here add the provider, the expected wait, the booking parameters and the
 * quoted price. SERIALIZER and DESERIALIZER turn a leg into bytes and back in one fixed field
 * order, so any change to the fields has to be made to both in step.
 */
package com.cytadex.itinerary.model.leg;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.Polyline;
import com.cytadex.network.model.ServerId;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.tripplanner.TripPlannerIntermediateLocationType;
import com.cytadex.util.time.Time;

import java.util.Map;

import com.cytadex.data.tripplan.model.leg.TaxiPrice;

import java.io.IOException;
import serialization.BinaryWriter;
import serialization.ObjectReader;
import serialization.ObjectWriter;
import serialization.ParcelReader;
import serialization.ValueSerializer;

/**
 * A taxi ride from a taxi provider.
 */
public class TaxiLeg extends JourneyLeg {

    /**
     * How the start and end points were chosen. SERIALIZER writes them as a pair through
     * writeLocationTypes, and the reader reads them back one at a time with readLocationType,
     * start first.
     */
    public final TripPlannerIntermediateLocationType startLocationType;
    public final TripPlannerIntermediateLocationType endLocationType;
    /** The taxi provider, or null. */
    public final ServerId providerId;
    /** The expected wait for the taxi in seconds. */
    public final int waitTime;
    /** Provider parameters to pass on when booking, or null. */
    public final Map<String, String> customParameters;
    /** The ride's price as the provider quotes it, or null. */
    public final TaxiPrice price;

    /**
     * Only the two times are marked non-null. The locations, polyline, location types, provider,
     * map and price may all be passed as null, while waitTime, an int, always has a value.
     */
    public TaxiLeg(@NonNull Time startTime, @NonNull Time endTime, LocationDescriptor origin, LocationDescriptor destination,
                   Polyline polyline, TripPlannerIntermediateLocationType startLocationType,
                   TripPlannerIntermediateLocationType endLocationType, ServerId providerId, int waitTime,
                   Map<String, String> customParameters, TaxiPrice price) {
        super(startTime, endTime, origin, destination, polyline);
        this.startLocationType = startLocationType;
        this.endLocationType = endLocationType;
        this.providerId = providerId;
        this.waitTime = waitTime;
        this.customParameters = customParameters;
        this.price = price;
    }

    @Override
    public int getType() {
        // Type code of this leg class. The other leg classes here return 1, 2, 3, 4 and 10, so no
        // two of them share a value.
        return 5;
    }

    @Override
    public <V> V accept(Leg.Visitor<V> visitor) {
        return visitor.visit(this);
    }

    public static final ObjectWriter<TaxiLeg> SERIALIZER = new ObjectWriter<TaxiLeg>(0) {
        @Override
        public void writeObject(TaxiLeg leg, BinaryWriter writer) throws IOException {
            // These six writes, in this order, are the whole layout. DESERIALIZER reads the same
            // fields in the same order, so moving or adding one here has to be mirrored there.
            writeJourney(leg, writer);
            writeLocationTypes(leg.startLocationType, leg.endLocationType, writer);
            writer.writeNullableObject(leg.providerId, ServerId.WRITER);
            writer.writeInt(leg.waitTime);
            writer.writeMap(leg.customParameters, ValueSerializer.STRING);
            writer.writeNullableObject(leg.price, TaxiPrice.CODER);
        }
    };

    public static final ObjectReader<TaxiLeg> DESERIALIZER = new ObjectReader<TaxiLeg>(TaxiLeg.class) {
        @Override
        public boolean isVersionSupported(int version) {
            // Only layout 0, the version SERIALIZER is built with, is reported as supported.
            return version == 0;
        }

        @Override
        public TaxiLeg readObject(ParcelReader reader, int version) throws IOException {
            // Java evaluates arguments left to right, so the reads run in constructor order. That
            // order is two times, two locations and a polyline for the journey part, then the
            // start and end location types, provider, wait, map and price, matching the write
            // order.
            return new TaxiLeg(reader.readObject(Time.CODER), reader.readObject(Time.CODER), readLocation(reader),
                    readLocation(reader), readPolyline(reader), readLocationType(reader), readLocationType(reader),
                    reader.readNullableObject(ServerId.READER), reader.readInt(), reader.readMap(ValueSerializer.STRING),
                    (TaxiPrice) reader.readNullableObject(TaxiPrice.CODER));
        }
    };
}
