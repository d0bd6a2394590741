/*
 * Holds a transit agency with a reference to its transit type, and parcels it by hand: serverId,
 * name and image as they are, and the type as its integer id only. CREATOR reads the same four
 * values in the same order, so the two must change together.
 */
package com.cytadex.transit;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.core.model.image.Image;
import com.cytadex.database.DbEntityRef;
import com.cytadex.network.model.ServerId;

import app.server.ServerIdHolder;

/**
 * A transit agency and the transit type of its lines. It is parcelled with its type's id only.
 */
public class TransitAgency implements ServerIdHolder, Parcelable {

    @NonNull
    public final ServerId serverId;
    public final String name;
    public final Image image;
    @NonNull
    public final DbEntityRef<TransitType> type;

    public TransitAgency(@NonNull ServerId serverId, String name, Image image, @NonNull DbEntityRef<TransitType> type) {
        this.serverId = serverId;
        this.name = name;
        this.image = image;
        this.type = type;
    }

    @NonNull
    @Override
    public ServerId getServerId() {
        return serverId;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeParcelable(serverId, flags);
        dest.writeString(name);
        dest.writeParcelable(image, flags);
        // Only the type's id goes into the parcel; the referenced entity is not written.
        dest.writeInt(type.serverId.value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TransitAgency> CREATOR = new Parcelable.Creator<TransitAgency>() {
        @Override
        public TransitAgency createFromParcel(Parcel source) {
            // The class's own loader is passed so readParcelable can rebuild the ServerId and the
            // Image.
            ClassLoader loader = TransitAgency.class.getClassLoader();
            ServerId serverId = source.readParcelable(loader);
            String name = source.readString();
            Image image = source.readParcelable(loader);
            // The type comes back as a reference holding just the id, with null in place of the
            // entity.
            DbEntityRef<TransitType> type = new DbEntityRef<>(new ServerId(source.readInt()), null);
            return new TransitAgency(serverId, name, image, type);
        }

        @Override
        public TransitAgency[] newArray(int size) {
            return new TransitAgency[size];
        }
    };
}
