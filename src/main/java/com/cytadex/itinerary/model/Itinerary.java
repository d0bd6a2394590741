/*
 * Holds one trip-plan itinerary, made of an id, its planner metadata and an unmodifiable list of
 * legs, and stores it in one binary form used both by the serialization library and by Android
 * parcels. WRITER and READER must handle the same fields in the same order, with LEG_TYPES tagging
 * each leg by its registered number. CREATOR and writeToParcel route parcels through that same
 * pair. Equality and hashing use the id alone. The leg and time accessors need at least one leg.
 */
package com.cytadex.itinerary.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.geo.Polyline;
import com.cytadex.commons.geo.Polylon;
import com.cytadex.itinerary.model.leg.BicycleLeg;
import com.cytadex.itinerary.model.leg.BicycleRentalLeg;
import com.cytadex.itinerary.model.leg.CarLeg;
import com.cytadex.itinerary.model.leg.CarpoolLeg;
import com.cytadex.itinerary.model.leg.DocklessBicycleLeg;
import com.cytadex.itinerary.model.leg.DocklessCarLeg;
import com.cytadex.itinerary.model.leg.DocklessMopedLeg;
import com.cytadex.itinerary.model.leg.DocklessScooterLeg;
import com.cytadex.itinerary.model.leg.EventLeg;
import com.cytadex.itinerary.model.leg.Leg;
import com.cytadex.itinerary.model.leg.MultiTransitLinesLeg;
import com.cytadex.itinerary.model.leg.PathwayWalkLeg;
import com.cytadex.itinerary.model.leg.TaxiLeg;
import com.cytadex.itinerary.model.leg.TransitLineLeg;
import com.cytadex.itinerary.model.leg.WaitToMultiTransitLinesLeg;
import com.cytadex.itinerary.model.leg.WaitToTaxiLeg;
import com.cytadex.itinerary.model.leg.WaitToTransitLineLeg;
import com.cytadex.itinerary.model.leg.WalkLeg;
import com.cytadex.network.model.ServerId;
import com.cytadex.util.ColorScheme;
import com.cytadex.util.CurrencyAmount;
import com.cytadex.util.time.Time;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import serialization.BinaryWriter;
import serialization.CoderRegistry;
import serialization.ObjectReader;
import serialization.ObjectWriter;
import serialization.ParcelReader;
import serialization.ParcelUtils;
import serialization.ParcelWriter;

/**
 * One way to make a trip: its legs in order and what the planner said about it.
 */
public class Itinerary implements Parcelable {

    /** Stores each kind of leg under its own number. */
    @NonNull
    public static final CoderRegistry<Leg> LEG_TYPES;

    static {
        // The number paired with each class is its type key in this registry. Keep every existing
        // number on its class and give a new leg type a number not yet used.
        CoderRegistry.CoderRegistryBuilder<Leg> builder = new CoderRegistry.CoderRegistryBuilder<>();
        builder.add(1, WalkLeg.class, WalkLeg.SERIALIZER, WalkLeg.DESERIALIZER);
        builder.add(2, TransitLineLeg.class, TransitLineLeg.SERIALIZER, TransitLineLeg.DESERIALIZER);
        builder.add(3, WaitToTransitLineLeg.class, WaitToTransitLineLeg.SERIALIZER, WaitToTransitLineLeg.DESERIALIZER);
        builder.add(4, TaxiLeg.class, TaxiLeg.SERIALIZER, TaxiLeg.DESERIALIZER);
        builder.add(5, WaitToTaxiLeg.class, WaitToTaxiLeg.SERIALIZER, WaitToTaxiLeg.DESERIALIZER);
        builder.add(7, MultiTransitLinesLeg.class, MultiTransitLinesLeg.SERIALIZER, MultiTransitLinesLeg.DESERIALIZER);
        builder.add(8, PathwayWalkLeg.class, PathwayWalkLeg.SERIALIZER, PathwayWalkLeg.DESERIALIZER);
        builder.add(9, WaitToMultiTransitLinesLeg.class, WaitToMultiTransitLinesLeg.SERIALIZER, WaitToMultiTransitLinesLeg.DESERIALIZER);
        builder.add(10, BicycleLeg.class, BicycleLeg.SERIALIZER, BicycleLeg.DESERIALIZER);
        builder.add(11, BicycleRentalLeg.class, BicycleRentalLeg.SERIALIZER, BicycleRentalLeg.DESERIALIZER);
        builder.add(12, EventLeg.class, EventLeg.SERIALIZER, EventLeg.SERIALIZER);
        builder.add(13, DocklessCarLeg.class, DocklessCarLeg.SERIALIZER, DocklessCarLeg.DESERIALIZER);
        builder.add(14, DocklessScooterLeg.class, DocklessScooterLeg.SERIALIZER, DocklessScooterLeg.DESERIALIZER);
        builder.add(15, DocklessMopedLeg.class, DocklessMopedLeg.SERIALIZER, DocklessMopedLeg.DESERIALIZER);
        builder.add(16, DocklessBicycleLeg.class, DocklessBicycleLeg.SERIALIZER, DocklessBicycleLeg.DESERIALIZER);
        builder.add(18, CarpoolLeg.class, CarpoolLeg.SERIALIZER, CarpoolLeg.DESERIALIZER);
        builder.add(19, CarLeg.class, CarLeg.SERIALIZER, CarLeg.DESERIALIZER);
        // build() turns the pairs added above into the registry that WRITER and READER both use
        // for the legs list, so a leg class missing here cannot be stored.
        LEG_TYPES = builder.build();
    }

    /**
     * Version 0 layout: the id, the metadata fields one by one, the optional emission level, then
     * the legs. READER reads them back in exactly this order, so a field added here must be added
     * at the same position there.
     */
    public static final ObjectWriter<Itinerary> WRITER = new ObjectWriter<Itinerary>(0) {
        @Override
        public void writeObject(Itinerary value, BinaryWriter writer) throws IOException {
            writer.writeNonNullString(value.id);
            ItineraryMetadata metadata = value.metadata;
            writer.writeString(metadata.requestId);
            writer.writeNullableObject(metadata.sectionId, ServerId.WRITER);
            writer.writeInt(metadata.groupType);
            writer.writeString(metadata.groupKey);
            writer.writeNullableObject(metadata.fare, CurrencyAmount.CODER);
            writer.writeBoolean(metadata.hasNext);
            writer.writeBoolean(metadata.hasPrev);
            writer.writeBoolean(metadata.relevantForRealtime);
            writer.writeBoolean(metadata.isAccessible);
            // A flag comes first so the reader knows whether co2 and color follow; with no
            // emission level, only the false flag is written.
            writer.writeBoolean(metadata.emissionLevel != null);
            if (metadata.emissionLevel != null) {
                writer.writeInt(metadata.emissionLevel.co2);
                writer.writeObject(metadata.emissionLevel.color, ColorScheme.CODER);
            }
            writer.writeString(metadata.serverContext);
            writer.writeString(metadata.preferredId);
            // Each leg is written together with the number LEG_TYPES gives its class.
            writer.writeCollection(value.legs, LEG_TYPES);
        }
    };

    public static final ObjectReader<Itinerary> READER = new ObjectReader<Itinerary>(Itinerary.class) {
        @Override
        public boolean isVersionSupported(int version) {
            // Only version 0 is accepted, the version WRITER is created with.
            return version == 0;
        }

        @Override
        public Itinerary readObject(ParcelReader in, int version) throws IOException {
            String id = in.readNonNullString();
            String requestId = in.readString();
            ServerId sectionId = in.readNullableObject(ServerId.READER);
            int groupType = in.readInt();
            String groupKey = in.readString();
            CurrencyAmount fare = in.readNullableObject(CurrencyAmount.CODER);
            boolean hasNext = in.readBoolean();
            boolean hasPrev = in.readBoolean();
            boolean relevantForRealtime = in.readBoolean();
            boolean isAccessible = in.readBoolean();
            // A true flag is followed by an int co2 and then a color; a false flag gives null and
            // nothing more is read.
            EmissionLevel emissionLevel = in.readBoolean() ? new EmissionLevel(in.readInt(), in.readObject(ColorScheme.CODER)) : null;
            // Java evaluates arguments left to right, so the first readString here is
            // serverContext and the second is preferredId, which matches the write order.
            ItineraryMetadata metadata = new ItineraryMetadata(requestId, sectionId, groupType, groupKey, fare, hasNext,
                    hasPrev, relevantForRealtime, isAccessible, emissionLevel, in.readString(), in.readString());
            // The legs are read last, after every metadata field, and neither the list nor any leg
            // in it may be null.
            return new Itinerary(id, metadata, in.readNonNullCollectionNonNull(LEG_TYPES));
        }
    };

    /** The parcel holds the itinerary's stored form. */
    public static final Parcelable.Creator<Itinerary> CREATOR = new Parcelable.Creator<Itinerary>() {
        @Override
        public Itinerary createFromParcel(Parcel source) {
            // The parcel holds the same bytes that WRITER produces, so a parcel read here must
            // have been written by writeToParcel.
            return ParcelUtils.readFromParcel(source, READER);
        }

        @Override
        public Itinerary[] newArray(int size) {
            return new Itinerary[size];
        }
    };


    @NonNull
    public final String id;
    @NonNull
    public final ItineraryMetadata metadata;
    @NonNull
    public final List<Leg> legs;

    public Itinerary(@NonNull String id, @NonNull ItineraryMetadata metadata, @NonNull List<Leg> legs) {
        this.id = id;
        this.metadata = metadata;
        // The list is wrapped, not copied: changes through legs are rejected, but later changes to
        // the caller's list still show through it.
        this.legs = Collections.unmodifiableList(legs);
    }

    @NonNull
    public Leg getFirstLeg() {
        // Throws IndexOutOfBoundsException when legs is empty; getStartTime relies on this method.
        return legs.get(0);
    }

    @NonNull
    public Leg getLastLeg() {
        // With a single leg, this returns the same leg as getFirstLeg; it throws on an empty list,
        // as getFirstLeg does.
        return legs.get(legs.size() - 1);
    }

    @NonNull
    public Time getStartTime() {
        // The itinerary starts when its first leg starts, and getEndTime takes the end of the last
        // leg the same way.
        return getFirstLeg().getStartTime();
    }

    @NonNull
    public Time getEndTime() {
        return getLastLeg().getEndTime();
    }

    /** The whole path: the points of every leg that moves, in order. */
    @NonNull
    public Polyline getPolyline() {
        List<LatLonE6> points = new ArrayList<>();
        for (Leg leg : legs) {
            // A leg with no polyline adds no points. For example, legs of 3 points, none and 2
            // points give 5 points, in leg order.
            Polyline polyline = leg.getPolyline();
            if (polyline != null) {
                points.addAll(polyline.getPoints());
            }
        }
        // A new polyline is built on every call; nothing is cached.
        return new Polylon(points, true);
    }

    @Override
    public boolean equals(Object o) {
        // Only the ids are compared, so two itineraries with equal ids but different legs or
        // metadata count as equal.
        return o instanceof Itinerary && id.equals(((Itinerary) o).id);
    }

    @Override
    public int hashCode() {
        // Hashes the id alone, which keeps hashCode consistent with equals.
        return id.hashCode();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Writes with WRITER, the counterpart of the READER that CREATOR uses.
        ParcelWriter.writeToParcel(dest, this, WRITER);
    }
}
