package com.cytadex.suggestedroutes;

import androidx.annotation.NonNull;

import com.cytadex.transit.LocationDescriptor;
import com.cytadex.tripplanner.TripPlannerRouteType;
import com.cytadex.tripplanner.TripPlannerTime;
import com.cytadex.tripplanner.TripPlannerTransportType;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import serialization.EnumCoder;
import serialization.ObjectReader;
import serialization.ParcelReader;
import serialization.ReadableSource;
import serialization.ValueSerializer;
import serialization.WritableTarget;

/**
 * What a trip plan is asked for in the older trip planner: from where, to where, when, the kind of
 * route and the transport types to use. Any of them may be unset, for the planner to fill in (a
 * plan "to here" has no origin). Built with {@link Builder}.
 */
public final class TripPlanParams {

    /** The layout version of the params; whoever nests them writes it ahead of them. */
    public static final int VERSION = 4;

    private static final EnumCoder<TripPlannerRouteType> ROUTE_TYPE_CODER =
            new EnumCoder<>(TripPlannerRouteType.class, TripPlannerRouteType.values());

    private static final EnumCoder<TripPlannerTransportType> TRANSPORT_TYPE_CODER =
            new EnumCoder<>(TripPlannerTransportType.class, TripPlannerTransportType.values());

    public final LocationDescriptor origin;
    public final LocationDescriptor destination;
    public final TripPlannerTime time;
    public final TripPlannerRouteType routeType;
    /** The transport types to plan with; empty for the planner's own. */
    @NonNull
    public final Set<TripPlannerTransportType> transportTypes;

    public TripPlanParams(LocationDescriptor origin, LocationDescriptor destination, TripPlannerTime time,
                          TripPlannerRouteType routeType, @NonNull Set<TripPlannerTransportType> transportTypes) {
        this.origin = origin;
        this.destination = destination;
        this.time = time;
        this.routeType = routeType;
        this.transportTypes = Collections.unmodifiableSet(transportTypes);
    }

    public static final class Builder {
        public LocationDescriptor origin;
        public LocationDescriptor destination;
        public TripPlannerTime time;
        public TripPlannerRouteType routeType;
        private final HashSet<TripPlannerTransportType> transportTypes = new HashSet<>();

        @NonNull
        public Builder setFrom(LocationDescriptor origin) {
            this.origin = origin;
            return this;
        }

        @NonNull
        public Builder setTo(LocationDescriptor destination) {
            this.destination = destination;
            return this;
        }

        /** Replaces the transport types; null leaves none. */
        @NonNull
        public Builder setTransportTypes(Set<TripPlannerTransportType> types) {
            transportTypes.clear();
            if (types != null) {
                transportTypes.addAll(types);
            }
            return this;
        }

        @NonNull
        public TripPlanParams build() {
            return new TripPlanParams(origin, destination, time, routeType, new HashSet<>(transportTypes));
        }
    }

    /** Writes the params' fields only: the version ahead of them is written by whoever nests them. */
    public static final ValueSerializer<TripPlanParams> serializer = new ValueSerializer<TripPlanParams>() {
        @Override
        public void write(TripPlanParams value, WritableTarget target) throws IOException {
            target.writeNullableObject(value.origin, LocationDescriptor.WRITER);
            target.writeNullableObject(value.destination, LocationDescriptor.WRITER);
            target.writeNullableObject(value.time, TripPlannerTime.WRITER);
            target.writeNullableObject(value.routeType, ROUTE_TYPE_CODER);
            target.writeCollection(value.transportTypes, TRANSPORT_TYPE_CODER);
        }

        @Override
        public TripPlanParams read(ReadableSource source) {
            throw new UnsupportedOperationException("write only");
        }
    };

    /** Reads the version written ahead of the params, then their fields. */
    public static final ObjectReader<TripPlanParams> deserializer = new ObjectReader<TripPlanParams>(TripPlanParams.class) {
        @Override
        public boolean isVersionSupported(int version) {
            return version == VERSION;
        }

        @Override
        public TripPlanParams readObject(ParcelReader in, int version) throws IOException {
            LocationDescriptor origin = in.readNullableObject(LocationDescriptor.READER);
            LocationDescriptor destination = in.readNullableObject(LocationDescriptor.READER);
            TripPlannerTime time = in.readNullableObject(TripPlannerTime.READER);
            TripPlannerRouteType routeType = in.readNullableObject(ROUTE_TYPE_CODER);
            return new TripPlanParams(origin, destination, time, routeType, new HashSet<>(in.readNonNullCollectionNonNull(TRANSPORT_TYPE_CODER)));
        }
    };
}
