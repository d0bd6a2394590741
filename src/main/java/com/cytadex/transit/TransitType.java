/*
 * Describes one transit type of a metro, identified by its server id: equals and hashCode look
 * only at id, so two instances with different names but the same id are equal and collide as map
 * keys. getServerId exposes that id through ServerIdHolder. The parcel form writes id, name, name
 * resource, vehicle type and view type in a fixed order, with each enum stored as its ordinal, and
 * CREATOR reads them back in that same order.
 */
package com.cytadex.transit;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.app.DrawableResources2;
import com.cytadex.network.model.ServerId;

import app.server.ServerIdHolder;

/**
 * A transit type of a metro (buses, trains, ...), with the vehicle it uses and how its lines'
 * times are shown.
 */
public class TransitType implements Parcelable, ServerIdHolder {

    /**
     * Each constant carries the drawable resource id of its icon, so callers get the icon straight
     * from the constant.
     */
    public enum VehicleType {
        BUS(DrawableResources2.ic_transit_type_bus_24_on_surface),
        TRAM(DrawableResources2.ic_transit_type_tram_24_on_surface),
        SUBWAY(DrawableResources2.ic_transit_type_subway_24_on_surface),
        TRAIN(DrawableResources2.ic_transit_type_rail_24_on_surface),
        FERRY(DrawableResources2.ic_transit_type_ferry_24_on_surface),
        CABLE(DrawableResources2.ic_transit_type_cable_car_24_on_surface),
        GONDOLA(DrawableResources2.ic_transit_type_gondola_24_on_surface),
        FUNICULAR(DrawableResources2.ic_transit_type_funicular_24_on_surface);

        /** The vehicle's icon, as the itinerary's wait legs show it. */
        public final int iconResId;

        VehicleType(int iconResId) {
            this.iconResId = iconResId;
        }
    }

    /** How the times of the lines of this type are shown. */
    public enum ViewType {
        DEFAULT,
        TRIPS
    }

    @NonNull
    public final ServerId id;
    public final String name;
    public final int nameResId;
    public final VehicleType vehicleType;
    @NonNull
    public final ViewType viewType;

    /**
     * vehicleType may be null, and the parcel code encodes that case; viewType must not be null,
     * since writeToParcel calls its ordinal without a check.
     */
    public TransitType(@NonNull ServerId id, String name, int nameResId, VehicleType vehicleType, @NonNull ViewType viewType) {
        this.id = id;
        this.name = name;
        this.nameResId = nameResId;
        this.vehicleType = vehicleType;
        this.viewType = viewType;
    }

    @NonNull
    @Override
    public ServerId getServerId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        // Only the id is compared, matching hashCode below, which also hashes only the id.
        return o instanceof TransitType && id.equals(((TransitType) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The writes must stay in the order createFromParcel reads them: id value, name,
        // nameResId, vehicle type, view type.
        dest.writeInt(id.value);
        dest.writeString(name);
        dest.writeInt(nameResId);
        // A null vehicle type is written as -1, which no ordinal can be; reordering the constants
        // would change which vehicle an already written ordinal maps back to.
        dest.writeInt(vehicleType == null ? -1 : vehicleType.ordinal());
        dest.writeInt(viewType.ordinal());
    }

    public static final Creator<TransitType> CREATOR = new Creator<TransitType>() {
        @Override
        public TransitType createFromParcel(Parcel source) {
            ServerId id = new ServerId(source.readInt());
            String name = source.readString();
            int nameResId = source.readInt();
            int vehicleType = source.readInt();
            // A negative value gives null, and any other value indexes values(), for example 2
            // gives SUBWAY; the view type is read last as the final argument, and an ordinal
            // outside the enum throws ArrayIndexOutOfBoundsException.
            return new TransitType(id, name, nameResId, vehicleType < 0 ? null : VehicleType.values()[vehicleType],
                    ViewType.values()[source.readInt()]);
        }

        @Override
        public TransitType[] newArray(int size) {
            return new TransitType[size];
        }
    };
}
