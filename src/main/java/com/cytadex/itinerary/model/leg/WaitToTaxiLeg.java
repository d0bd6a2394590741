/*
 * Holds the wait for a taxi at one place, with the expected wait, the booking parameters and the
 * quoted price. The same location goes to JourneyLeg as both origin and destination, with no
 * polyline, since the wait does not move. Its serializer writes its own layout instead of using
 * writeJourney as TaxiLeg and WalkLeg do, and its reader mirrors that layout.
 */
package com.cytadex.itinerary.model.leg;

import androidx.annotation.NonNull;

import com.cytadex.transit.LocationDescriptor;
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
 * Waiting at a place for a taxi.
 */
public class WaitToTaxiLeg extends JourneyLeg {

    @NonNull
    public final LocationDescriptor location;
    /** The expected wait in seconds. */
    public final int waitTime;
    /** Provider parameters to pass on when booking, or null. */
    public final Map<String, String> customParameters;
    /** The ride's price as the provider quotes it, or null. */
    public final TaxiPrice price;

    public WaitToTaxiLeg(@NonNull Time startTime, @NonNull Time endTime, @NonNull LocationDescriptor location, int waitTime,
                         Map<String, String> customParameters, TaxiPrice price) {
        // origin and destination on JourneyLeg get the same reference. location is also kept in
        // its own non-null field, which the serializer writes.
        super(startTime, endTime, location, location, null);
        this.location = location;
        this.waitTime = waitTime;
        this.customParameters = customParameters;
        this.price = price;
    }

    @Override
    public int getType() {
        // Type code of this leg class. The other leg classes here use 1, 2, 3, 5 and 10.
        return 4;
    }

    @Override
    public <V> V accept(Leg.Visitor<V> visitor) {
        return visitor.visit(this);
    }

    public static final ObjectWriter<WaitToTaxiLeg> SERIALIZER = new ObjectWriter<WaitToTaxiLeg>(0) {
        @Override
        public void writeObject(WaitToTaxiLeg leg, BinaryWriter writer) throws IOException {
            // startTime and endTime are the fields JourneyLeg holds. Only one location is written,
            // because the constructor makes origin and destination that same location.
            writer.writeObject(leg.startTime, Time.CODER);
            writer.writeObject(leg.endTime, Time.CODER);
            writer.writeObject(leg.location, LocationDescriptor.WRITER);
            writer.writeInt(leg.waitTime);
            writer.writeMap(leg.customParameters, ValueSerializer.STRING);
            writer.writeNullableObject(leg.price, TaxiPrice.CODER);
        }
    };

    public static final ObjectReader<WaitToTaxiLeg> DESERIALIZER = new ObjectReader<WaitToTaxiLeg>(WaitToTaxiLeg.class) {
        @Override
        public boolean isVersionSupported(int version) {
            // Only layout 0, the version SERIALIZER is built with, is accepted.
            return version == 0;
        }

        @Override
        public WaitToTaxiLeg readObject(ParcelReader reader, int version) throws IOException {
            // Reads follow the write order: two times, the location, the wait, the map and then
            // the price. The constructor puts the one location back as both origin and
            // destination.
            return new WaitToTaxiLeg(reader.readObject(Time.CODER), reader.readObject(Time.CODER),
                    reader.readObject(LocationDescriptor.READER), reader.readInt(), reader.readMap(ValueSerializer.STRING),
                    (TaxiPrice) reader.readNullableObject(TaxiPrice.CODER));
        }
    };
}
