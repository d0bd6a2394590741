/*
 * Holds a wait at a stop where any of several lines may be taken, as a list of single-line waits
 * with one marked primary. Times, origin and destination all come from the primary alternative, so
 * the leg reports itself as that one wait, and it has no route shape. SERIALIZER and DESERIALIZER
 * write and read the list, the index and an optional image.
 */
package com.cytadex.itinerary.model.leg;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.Polyline;
import com.cytadex.core.model.image.Image;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.util.time.Time;

import java.util.List;

import java.io.IOException;
import serialization.BinaryWriter;
import serialization.ObjectReader;
import serialization.ObjectWriter;
import serialization.ParcelReader;
import com.cytadex.core.model.image.ImageTypeRegistry;

/**
 * Waiting at a stop for whichever of several lines comes; the primary one stands for the leg.
 */
public class WaitToMultiTransitLinesLeg implements Leg {

    @NonNull
    public final List<WaitToTransitLineLeg> alternatives;
    /**
     * Index into alternatives. It must lie in 0 to size - 1, or getPrimaryAlternative, and every
     * getter built on it, throws IndexOutOfBoundsException.
     */
    public final int primaryAlternativeIndex;
    /** The image that shows all the lines together, or null. */
    public final Image image;

    public WaitToMultiTransitLinesLeg(@NonNull List<WaitToTransitLineLeg> alternatives, int primaryAlternativeIndex,
                                      Image image) {
        this.alternatives = alternatives;
        this.primaryAlternativeIndex = primaryAlternativeIndex;
        this.image = image;
    }

    @NonNull
    public WaitToTransitLineLeg getPrimaryAlternative() {
        // With three alternatives and index 1, this returns the second one.
        return alternatives.get(primaryAlternativeIndex);
    }

    @Override
    public int getType() {
        // Type code of this leg class. The other leg classes here use 1 to 5.
        return 10;
    }

    @Override
    public <V> V accept(Leg.Visitor<V> visitor) {
        return visitor.visit(this);
    }

    @Override
    public Time getStartTime() {
        return getPrimaryAlternative().getStartTime();
    }

    @Override
    public Time getEndTime() {
        return getPrimaryAlternative().getEndTime();
    }

    @Override
    public LocationDescriptor getOrigin() {
        return getPrimaryAlternative().getOrigin();
    }

    @Override
    public LocationDescriptor getDestination() {
        return getPrimaryAlternative().getDestination();
    }

    @Override
    public Polyline getPolyline() {
        // Returns null, like a single-line wait's getPolyline, because waiting covers no path.
        return null;
    }

    public static final ObjectWriter<WaitToMultiTransitLinesLeg> SERIALIZER = new ObjectWriter<WaitToMultiTransitLinesLeg>(0) {
        @Override
        public void writeObject(WaitToMultiTransitLinesLeg leg, BinaryWriter writer) throws IOException {
            // Each alternative goes through WaitToTransitLineLeg.SERIALIZER. That serializer does
            // not write serviceAlert, so every alternative read back has a null service alert.
            writer.writeCollection(leg.alternatives, WaitToTransitLineLeg.SERIALIZER);
            writer.writeInt(leg.primaryAlternativeIndex);
            writer.writeNullableObject(leg.image, ImageTypeRegistry.registry);
        }
    };

    public static final ObjectReader<WaitToMultiTransitLinesLeg> DESERIALIZER = new ObjectReader<WaitToMultiTransitLinesLeg>(WaitToMultiTransitLinesLeg.class) {
        @Override
        public boolean isVersionSupported(int version) {
            return version == 0;
        }

        @Override
        public WaitToMultiTransitLinesLeg readObject(ParcelReader reader, int version) throws IOException {
            // Arguments are read left to right: the alternatives, then the index, then the image,
            // the order SERIALIZER wrote them in.
            return new WaitToMultiTransitLinesLeg(reader.readNonNullCollectionNonNull(WaitToTransitLineLeg.DESERIALIZER),
                    reader.readInt(), (Image) reader.readNullableObject(ImageTypeRegistry.registry));
        }
    };
}
