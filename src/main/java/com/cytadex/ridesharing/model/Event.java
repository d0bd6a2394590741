/*
 * Holds an event: an image, name, optional description, address, location, and start and end
 * times, identified by its server id. It crosses Parcels by delegating both directions to the
 * shared EventSerializer. It exposes its id and location through the ServerIdHolder and
 * LocatedItem interfaces.
 */
package com.cytadex.ridesharing.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.core.model.image.Image;
import com.cytadex.network.model.ServerId;

import location.LocatedItem;

import serialization.ParcelUtils;
import serialization.ParcelWriter;

import app.server.ServerIdHolder;

import app.util3.Preconditions2;

public class Event implements Parcelable, ServerIdHolder, LocatedItem
{
    public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {
        @Override
        public Event createFromParcel(@NonNull Parcel in) {
            // Reads through the same SERIALIZER that writeToParcel uses, so both directions agree
            // on layout and version.
            return ParcelUtils.readFromParcel(in, SERIALIZER);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    /**
     * Version 1 is the layout encode writes. The serializer also accepts version 0 data, which has
     * no description.
     */
    public static final EventSerializer SERIALIZER = new EventSerializer(1, Event.class);

    @NonNull
    public final ServerId serverId;

    @NonNull
    public final Image image;

    @NonNull
    public final String name;

    /**
     * The only nullable text field; events decoded from version 0 data always have null here.
     */
    public final String description;

    @NonNull
    public final String address;

    @NonNull
    public final LatLonE6 location;

    public final long startTime;

    public final long endTime;

    public Event(@NonNull ServerId serverId, @NonNull Image image, @NonNull String name,
                 @Nullable String description, @NonNull String address,
                 @NonNull LatLonE6 location, long startTime, long endTime) {
        this.serverId = serverId;
        Preconditions2.checkNotNullWithMessage(image, "image");
        this.image = image;
        Preconditions2.checkNotNullWithMessage(name, "name");
        this.name = name;
        this.description = description;
        Preconditions2.checkNotNullWithMessage(address, "address");
        this.address = address;
        this.location = location;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        // Equality depends only on the server id, so two events with the same id but different
        // names or times are equal.
        if (!(o instanceof Event)) return false;

        Event event = (Event) o;
        return serverId.equals(event.serverId);
    }

    @NonNull
    @Override
    public LatLonE6 getLocation() {
        return location;
    }

    @NonNull
    @Override
    public ServerId getServerId() {
        return serverId;
    }

    @Override
    public final int hashCode() {
        // Hashes on the raw integer id inside serverId; like equals, it ignores every other field.
        return serverId.id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes through SERIALIZER so the Parcel holds exactly the layout CREATOR reads back.
        ParcelWriter.writeToParcel(dest, this, SERIALIZER);
    }
}
