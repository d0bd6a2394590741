/*
 * Groups several TransitLineLeg alternatives and lets the one at primaryAlternativeIndex answer
 * every Leg time, place and path query. SERIALIZER writes the alternatives list, then the index,
 * and DESERIALIZER reads them back in that order into the constructor.
 */
package com.cytadex.itinerary.model.leg;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.Polyline;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.util.time.Time;

import java.util.List;

import java.io.IOException;
import serialization.BinaryWriter;
import serialization.ObjectReader;
import serialization.ObjectWriter;
import serialization.ParcelReader;

/**
 * A ride on any one of several lines between the same stops; the primary one stands for the leg.
 */
public class MultiTransitLinesLeg implements Leg {

    @NonNull
    public final List<TransitLineLeg> alternatives;
    /**
     * The position in alternatives of the leg the getters use. With three alternatives and index
     * 2, the times and places come from the third.
     */
    public final int primaryAlternativeIndex;

    public MultiTransitLinesLeg(@NonNull List<TransitLineLeg> alternatives, int primaryAlternativeIndex) {
        this.alternatives = alternatives;
        this.primaryAlternativeIndex = primaryAlternativeIndex;
    }

    @NonNull
    public TransitLineLeg getPrimaryLeg() {
        // There is no range check here. An index outside 0 to size minus 1, or an empty list,
        // makes List.get throw, and every Leg getter below calls this.
        return alternatives.get(primaryAlternativeIndex);
    }

    @Override
    public int getType() {
        return 9;
    }

    @Override
    public <V> V accept(Leg.Visitor<V> visitor) {
        return visitor.visit(this);
    }

    @Override
    public Time getStartTime() {
        return getPrimaryLeg().getStartTime();
    }

    @Override
    public Time getEndTime() {
        return getPrimaryLeg().getEndTime();
    }

    @Override
    public LocationDescriptor getOrigin() {
        return getPrimaryLeg().getOrigin();
    }

    @Override
    public LocationDescriptor getDestination() {
        return getPrimaryLeg().getDestination();
    }

    @Override
    public Polyline getPolyline() {
        return getPrimaryLeg().getPolyline();
    }

    public static final ObjectWriter<MultiTransitLinesLeg> SERIALIZER = new ObjectWriter<MultiTransitLinesLeg>(0) {
        @Override
        public void writeObject(MultiTransitLinesLeg leg, BinaryWriter writer) throws IOException {
            // Each alternative is encoded with TransitLineLeg.SERIALIZER and the index follows, so
            // readObject must take the list first.
            writer.writeCollection(leg.alternatives, TransitLineLeg.SERIALIZER);
            writer.writeInt(leg.primaryAlternativeIndex);
        }
    };

    public static final ObjectReader<MultiTransitLinesLeg> DESERIALIZER = new ObjectReader<MultiTransitLinesLeg>(MultiTransitLinesLeg.class) {
        @Override
        public boolean isVersionSupported(int version) {
            return version == 0;
        }

        @Override
        public MultiTransitLinesLeg readObject(ParcelReader reader, int version) throws IOException {
            // The argument order puts the list read before readInt, matching the writer.
            return new MultiTransitLinesLeg(reader.readNonNullCollectionNonNull(TransitLineLeg.DESERIALIZER), reader.readInt());
        }
    };
}
