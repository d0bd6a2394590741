/*
 * Identifies a ticket by provider server id, agency key and id, with a map of string extras, and
 * moves it through two formats: the app's binary ObjectSerializer and Android's Parcel. Both
 * formats write the provider id's int, then the agency key, the id and the extras, and read them
 * back in that order. Equality and the hash use only the provider, the agency key and the id, so
 * extras travel with an id but never tell two ids apart.
 */
package com.cytadex.ticketing.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.network.model.ServerId;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;
import serialization.ValueSerializer;

/**
 * Identifies a ticket: the ticketing provider, the agency within it, the ticket's own id, and
 * extra values the provider needs to find it again.
 */
public final class TicketId implements Parcelable {

    /** Writes and reads the provider id, agency key, id and extras in that order. */
    public static final ObjectSerializer<TicketId> SERIALIZER = new ObjectSerializer<TicketId>(0, TicketId.class) {
        @Override
        public boolean isVersionSupported(int version) {
            return version == 0;
        }

        @Override
        public TicketId read(ParcelReader source, int version) throws IOException {
            ServerId providerId = new ServerId(source.readInt());
            String agencyKey = source.readNonNullString();
            String id = source.readNonNullString();
            return new TicketId(providerId, agencyKey, id, source.readMap(ValueSerializer.STRING));
        }

        @Override
        public void writeBody(TicketId obj, BinaryWriter target) throws IOException {
            target.writeInt(obj.providerId.value);
            target.writeString(obj.agencyKey);
            target.writeString(obj.id);
            target.writeMap(obj.extras, ValueSerializer.STRING);
        }
    };
    /**
     * Refers to the same serializer instance, so writing through either name gives identical
     * bytes.
     */
    public static final ObjectSerializer<TicketId> CODER = SERIALIZER;

    @NonNull
    public final ServerId providerId;
    @NonNull
    public final String agencyKey;
    @NonNull
    public final String id;
    @NonNull
    public final Map<String, String> extras;

    public TicketId(@NonNull ServerId providerId, @NonNull String agencyKey, @NonNull String id) {
        // An id built without extras gets an empty map, so extras is never null.
        this(providerId, agencyKey, id, Collections.emptyMap());
    }

    public TicketId(@NonNull ServerId providerId, @NonNull String agencyKey, @NonNull String id,
                    Map<String, String> extras) {
        this.providerId = providerId;
        this.agencyKey = agencyKey;
        this.id = id;
        // A null map becomes an empty one, so readers of extras need no null check. A map that is
        // passed in is kept as given, not copied.
        this.extras = extras == null ? Collections.emptyMap() : extras;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TicketId)) return false;
        TicketId other = (TicketId) o;
        // Extras are not compared: ids with the same provider, agency key and id are equal
        // whatever their extras, which matches hashCode below.
        return providerId.equals(other.providerId) && agencyKey.equals(other.agencyKey) && id.equals(other.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(providerId, agencyKey, id);
    }

    @NonNull
    @Override
    public String toString() {
        return "TicketId[" + providerId + ", " + agencyKey + ", " + id + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Writes in the same field order that createFromParcel reads, and the extras go through
        // Parcel's generic map writing.
        dest.writeInt(providerId.value);
        dest.writeString(agencyKey);
        dest.writeString(id);
        dest.writeMap(extras);
    }

    public static final Creator<TicketId> CREATOR = new Creator<TicketId>() {
        @Override
        public TicketId createFromParcel(Parcel source) {
            ServerId providerId = new ServerId(source.readInt());
            String agencyKey = source.readString();
            String id = source.readString();
            // Parcel's readMap fills the map it is given, so a fresh HashMap receives the extras.
            // The class loader is used to rebuild the map's values.
            Map<String, String> extras = new HashMap<>();
            source.readMap(extras, TicketId.class.getClassLoader());
            return new TicketId(providerId, agencyKey, id, extras);
        }

        @Override
        public TicketId[] newArray(int size) {
            return new TicketId[size];
        }
    };
}
