/*
 * Models a transit stop pathway with a server id, an int of flags, an optional name and a required
 * location, and moves it through Android parcels. Writing goes through the static serializer and
 * reading through the static reader, so the field order in those two classes is the parcel format.
 * Equality and hashing use the server id alone.
 */
package com.cytadex.transit;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.core.model.image.ResourceImage;
import com.cytadex.network.model.ServerId;

import app.resources4.DrawableIds;
import app.server.ServerIdHolder;
import app.util3.Preconditions2;

import location.LocationHolder;

import serialization.ParcelUtils;
import serialization.ParcelWriter;

public class TransitStopPathway implements ServerIdHolder, LocationHolder, Parcelable {

    /**
     * Version 0 here must stay accepted by the reader's isVersionSupported, or parcels written by
     * this class cannot be read back.
     */
    public static final TransitStopPathwaySerializer serializer = new TransitStopPathwaySerializer(0);

    public static final Parcelable.Creator<TransitStopPathway> CREATOR =
            new Parcelable.Creator<TransitStopPathway>() {
                @Override
                public TransitStopPathway createFromParcel(Parcel parcel) {
                    // The creator looks up the static reader when it is called, not when it is
                    // built, so declaring reader after this field is harmless.
                    return (TransitStopPathway) ParcelUtils.readFromParcel(parcel, reader);
                }

                @Override
                public TransitStopPathway[] newArray(int size) {
                    return new TransitStopPathway[size];
                }
            };

    public static final TransitStopPathwayReader reader = new TransitStopPathwayReader(TransitStopPathway.class);

    @NonNull
    public final ServerId serverId;
    public final int flags;
    public final String name;
    @NonNull
    public final LatLonE6 location;

    public TransitStopPathway(@NonNull ServerId serverId,
                              int flags,
                              String name,
                              @NonNull LatLonE6 location) {
        this.serverId = serverId;
        this.flags = flags;
        this.name = name;
        // Only location gets a runtime check; name has no @NonNull and is stored as passed.
        Preconditions2.checkNotNullWithMessage(location, "location");
        this.location = location;
    }

    @NonNull
    @Override
    public final ServerId getServerId() {
        return serverId;
    }

    @Override
    public final boolean equals(Object obj) {
        // Pathways that share an id but differ in name, flags or location compare equal.
        if (!(obj instanceof TransitStopPathway)) return false;

        TransitStopPathway other = (TransitStopPathway) obj;
        return serverId.equals(other.serverId);
    }

    @Override
    public final int hashCode() {
        return serverId.value;
    }

    public static ResourceImage getPathwayImage(int flags) {
        int res = 0;
        // Matches whole flag values, unlike isExit: 1 gives the entrance image, 2 exit and 3 both,
        // while any other value such as 0 or 6 leaves res at 0 and returns null.
        switch (flags) {
            case 1:
                res = DrawableIds.img_pathway_entrance_16;
                break;
            case 2:
                res = DrawableIds.img_pathway_exit_16;
                break;
            case 3:
                res = DrawableIds.img_pathway_both_16;
                break;
        }

        return res != 0 ? new ResourceImage(res) : null;
    }

    public final boolean isExit() {
        // Tests only the bit with value 2, so flags 2 and 3 count as exits while 1 does not.
        return ((flags & 2) != 0);
    }

    @NonNull
    @Override
    public final LatLonE6 getLocation() {
        return location;
    }

    // region Parcelable

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // This flags parameter shadows the field; the serializer reads the pathway's own flags
        // field, not this argument.
        ParcelWriter.writeToParcel(parcel, this, serializer);
    }

    // endregion
}
