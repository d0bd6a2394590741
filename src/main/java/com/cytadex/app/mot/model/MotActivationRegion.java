/*
 * Holds a fare region's id, name and boundary polygons, and parcels them by hand. The parcel holds
 * the id, the name, the polygon count, and then each polygon as an encoded string; CREATOR reads
 * them back in that same order.
 */
package com.cytadex.app.mot.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.Polyline;
import com.cytadex.commons.geo.Polylon;
import com.cytadex.network.model.ServerId;

import java.util.ArrayList;
import java.util.List;

/**
 * A fare region of an activation price answer: its id, name and the polygons that bound it.
 */
public final class MotActivationRegion implements Parcelable {

    @NonNull
    public final ServerId regionId;
    public final String name;
    @NonNull
    public final List<Polyline> polygons;

    public MotActivationRegion(@NonNull ServerId regionId, String name, @NonNull List<Polyline> polygons) {
        this.regionId = regionId;
        this.name = name;
        this.polygons = polygons;
    }

    public static final Creator<MotActivationRegion> CREATOR = new Creator<MotActivationRegion>() {
        @Override
        public MotActivationRegion createFromParcel(Parcel source) {
            ServerId regionId = new ServerId(source.readInt());
            String name = source.readString();
            // The count written ahead of the polygons tells how many strings to read, and it
            // presizes the list.
            int size = source.readInt();
            List<Polyline> polygons = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                // Each string is turned back into a polyline by Polylon.decode, the counterpart of
                // the Polylon.encode call in writeToParcel.
                polygons.add(Polylon.decode(-1f, source.readString()));
            }
            return new MotActivationRegion(regionId, name, polygons);
        }

        @Override
        public MotActivationRegion[] newArray(int size) {
            return new MotActivationRegion[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /** The polygons go as encoded polylines. */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Only the id's int value goes into the parcel; createFromParcel wraps it in a new
        // ServerId.
        dest.writeInt(regionId.value);
        dest.writeString(name);
        // The reader trusts this count, so it must equal the number of encoded strings written
        // after it.
        dest.writeInt(polygons.size());
        for (Polyline polygon : polygons) {
            dest.writeString(Polylon.encode(polygon));
        }
    }
}
