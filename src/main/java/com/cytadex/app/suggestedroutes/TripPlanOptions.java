/*
 * Holds the five options of a trip plan in final fields and carries them in two forms: as an
 * Android Parcel through writeToParcel and CREATOR, and in the serialization library's binary form
 * through WRITER and READER. Both forms write the time, the route type, the transit types, then
 * the accessibility and bicycle flags, and read them back in that same order. Both readers rebuild
 * the transit types into an EnumSet through toSet. equals and hashCode use all five fields.
 */
package com.cytadex.app.suggestedroutes;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.tripplanner.TripPlannerOptions;
import com.cytadex.tripplanner.TripPlannerRouteType;
import com.cytadex.tripplanner.TripPlannerTime;
import com.cytadex.tripplanner.TripPlannerTransportType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import serialization.BinaryWriter;
import serialization.EnumCoder;
import serialization.ObjectReader;
import serialization.ObjectWriter;
import serialization.ParcelReader;

/**
 * The options of a trip plan on the suggested-routes screens: when, which routes are favoured, the
 * transit types that may be used, and whether the trip must be accessible or may use a bicycle.
 */
public final class TripPlanOptions implements TripPlannerOptions, Parcelable {

    /**
     * These coders are handed to the binary writer and reader for the route type and the transit
     * types; each is built over its enum's values().
     */
    private static final EnumCoder<TripPlannerRouteType> ROUTE_TYPE_CODER =
            new EnumCoder<>(TripPlannerRouteType.class, TripPlannerRouteType.values());

    private static final EnumCoder<TripPlannerTransportType> TRANSPORT_TYPE_CODER =
            new EnumCoder<>(TripPlannerTransportType.class, TripPlannerTransportType.values());

    @NonNull
    public final TripPlannerTime time;

    @NonNull
    public final TripPlannerRouteType routeType;

    /**
     * Kept as passed, not copied; both readers pass in an EnumSet built by toSet.
     */
    @NonNull
    public final Set<TripPlannerTransportType> transitTypes;

    public final boolean withAccessibility;

    public final boolean withBicycle;

    public TripPlanOptions(@NonNull TripPlannerTime time, @NonNull TripPlannerRouteType routeType,
                           @NonNull Set<TripPlannerTransportType> transitTypes, boolean withAccessibility, boolean withBicycle) {
        this.time = time;
        this.routeType = routeType;
        this.transitTypes = transitTypes;
        this.withAccessibility = withAccessibility;
        this.withBicycle = withBicycle;
    }

    @NonNull
    private static Set<TripPlannerTransportType> toSet(@NonNull List<TripPlannerTransportType> types) {
        // An EnumSet collapses duplicates and iterates in the enum's declaration order, so a
        // decoded list of [X, X] becomes {X}; an empty list gives an empty set.
        Set<TripPlannerTransportType> set = EnumSet.noneOf(TripPlannerTransportType.class);
        set.addAll(types);
        return set;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TripPlanOptions)) {
            return false;
        }
        TripPlanOptions other = (TripPlanOptions) o;
        // The sets compare by content, so an EnumSet equals any other Set holding the same types.
        return time.equals(other.time) && routeType == other.routeType && transitTypes.equals(other.transitTypes)
                && withAccessibility == other.withAccessibility && withBicycle == other.withBicycle;
    }

    @Override
    public int hashCode() {
        // Mixes the same five fields as equals with the usual multiplier 31, so equal options
        // always hash alike.
        int result = time.hashCode();
        result = 31 * result + routeType.hashCode();
        result = 31 * result + transitTypes.hashCode();
        result = 31 * result + Boolean.hashCode(withAccessibility);
        return 31 * result + Boolean.hashCode(withBicycle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeParcelable(time, flags);
        // The route type travels as its ordinal, which createFromParcel uses as an index into
        // values(); the enum's constant order must match on both ends.
        dest.writeInt(routeType.ordinal());
        // The transit types go as a list of Integer ordinals, so a set of two types writes a
        // two-element list.
        List<Integer> types = new ArrayList<>();
        for (TripPlannerTransportType type : transitTypes) {
            types.add(type.ordinal());
        }
        dest.writeList(types);
        // The flags go as 1 or 0; the reader takes any nonzero int as true.
        dest.writeInt(withAccessibility ? 1 : 0);
        dest.writeInt(withBicycle ? 1 : 0);
    }

    public static final Parcelable.Creator<TripPlanOptions> CREATOR = new Parcelable.Creator<TripPlanOptions>() {
        @Override
        @SuppressWarnings("deprecation")
        public TripPlanOptions createFromParcel(Parcel in) {
            TripPlannerTime time = in.readParcelable(TripPlannerTime.class.getClassLoader());
            // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException here.
            TripPlannerRouteType routeType = TripPlannerRouteType.values()[in.readInt()];
            List<Integer> ordinals = new ArrayList<>();
            in.readList(ordinals, Integer.class.getClassLoader());
            List<TripPlannerTransportType> types = new ArrayList<>();
            for (int ordinal : ordinals) {
                types.add(TripPlannerTransportType.values()[ordinal]);
            }
            // Java evaluates the arguments left to right, so the first readInt is
            // withAccessibility and the second withBicycle, matching the write order.
            return new TripPlanOptions(time, routeType, toSet(types), in.readInt() != 0, in.readInt() != 0);
        }

        @Override
        public TripPlanOptions[] newArray(int size) {
            return new TripPlanOptions[size];
        }
    };

    public static final ObjectWriter<TripPlanOptions> WRITER = new ObjectWriter<TripPlanOptions>(0) {
        @Override
        public void writeObject(TripPlanOptions value, BinaryWriter writer) throws IOException {
            // The field order here must match READER.readObject, which reads the fields back in
            // this order.
            writer.writeObject(value.time, TripPlannerTime.WRITER);
            writer.writeObject(value.routeType, ROUTE_TYPE_CODER);
            writer.writeCollection(value.transitTypes, TRANSPORT_TYPE_CODER);
            writer.writeBoolean(value.withAccessibility);
            writer.writeBoolean(value.withBicycle);
        }
    };

    public static final ObjectReader<TripPlanOptions> READER = new ObjectReader<TripPlanOptions>(TripPlanOptions.class) {
        @Override
        public boolean isVersionSupported(int version) {
            // Only version 0 is accepted; any other version is refused.
            return version == 0;
        }

        @Override
        public TripPlanOptions readObject(ParcelReader in, int version) throws IOException {
            TripPlannerTime time = in.readObject(TripPlannerTime.READER);
            TripPlannerRouteType routeType = in.readObject(ROUTE_TYPE_CODER);
            Set<TripPlannerTransportType> transitTypes = toSet(in.readNonNullCollectionNonNull(TRANSPORT_TYPE_CODER));
            // As in the parcel reader, left-to-right evaluation makes the first readBoolean
            // withAccessibility and the second withBicycle.
            return new TripPlanOptions(time, routeType, transitTypes, in.readBoolean(), in.readBoolean());
        }
    };
}
