/*
 * Describes a place the user picks or is shown, and stores it in one binary form that WRITER and
 * READER use both for storage and, through them, for the Parcelable contract. The static factories
 * build the common kinds from a coordinate, a transit stop or a bicycle stop. getKey, equals and
 * hashCode decide when two descriptors count as the same place. WRITER and READER must list the
 * fields in the same order, and writeToParcel and CREATOR rely on both, so a field added to one
 * side must be added to the other and to the version check.
 */
package com.cytadex.transit;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.core.model.image.Image;
import com.cytadex.core.model.image.ImageTypeRegistry;
import com.cytadex.network.model.ServerId;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import serialization.BinaryWriter;
import serialization.EnumCoder;
import serialization.ObjectReader;
import serialization.ObjectWriter;
import serialization.ParcelReader;
import serialization.ParcelUtils;
import serialization.ParcelWriter;
import serialization.ReadableSource;
import serialization.ValueSerializer;
import serialization.WritableTarget;

/**
 * A place the user picks or is shown: the current location, a stop, a bicycle stop or plain
 * coordinates, with its display texts and image.
 */
public class LocationDescriptor implements Parcelable {

    /**
     * The kind of place. type is never null and is stored with a non-nullable write, so every
     * descriptor needs one.
     */
    public enum LocationType {
        CURRENT,
        COORDINATE,
        STOP,
        BICYCLE_STOP
    }

    /** Where the descriptor came from. */
    public enum SourceType {
        EXTERNAL,
        TAP_ON_MAP
    }

    /**
     * These two coders turn the enums into and out of the stored form: TYPE_CODER serves the
     * non-null type, and SOURCE_TYPE_CODER serves the nullable source type.
     */
    private static final EnumCoder<LocationType> TYPE_CODER = new EnumCoder<>(LocationType.class, LocationType.values());

    private static final EnumCoder<SourceType> SOURCE_TYPE_CODER = new EnumCoder<>(SourceType.class, SourceType.values());

    /**
     * The subtitle items are images and texts (the subtitle views show each as one or the other):
     * an image is stored through the image registry, anything else as its text.
     */
    private static final ValueSerializer<Object> SUBTITLE_ITEM_CODER = new ValueSerializer<Object>() {
        @Override
        public void write(Object value, WritableTarget target) throws IOException {
            // A boolean flag goes first so read knows which branch to take: true means the
            // registry's image encoding follows, false means a plain string. Any item that is not
            // an image, whatever its class, comes back as a String.
            target.writeBoolean(value instanceof Image);
            if (value instanceof Image) {
                ImageTypeRegistry.registry.write(value, target);
            } else {
                target.writeString(value.toString());
            }
        }

        @Override
        public Object read(ReadableSource source) throws IOException {
            return source.readBoolean() ? ImageTypeRegistry.registry.read(source) : source.readString();
        }
    };

    /**
     * Writes version 0 of the stored form. The order here is the order READER reads in, and
     * description is written last and read last.
     */
    public static final ObjectWriter<LocationDescriptor> WRITER = new ObjectWriter<LocationDescriptor>(0) {
        @Override
        public void writeObject(LocationDescriptor value, BinaryWriter writer) throws IOException {
            writer.writeObject(value.type, TYPE_CODER);
            writer.writeNullableObject(value.sourceType, SOURCE_TYPE_CODER);
            writer.writeNullableObject(value.serverId, ServerId.WRITER);
            writer.writeString(value.id);
            writer.writeString(value.title);
            writer.writeCollection(value.subtitleItems, SUBTITLE_ITEM_CODER);
            writer.writeNullableObject(value.location, LatLonE6.WRITER);
            writer.writeString(value.subtitle);
            writer.writeNullableObject(value.image, ImageTypeRegistry.registry);
            writer.writeString(value.description);
        }
    };

    public static final ObjectReader<LocationDescriptor> READER = new ObjectReader<LocationDescriptor>(LocationDescriptor.class) {
        @Override
        public boolean isVersionSupported(int version) {
            // Only version 0 is accepted, matching the version WRITER is built with; a stored form
            // carrying any other version is not supported by this reader.
            return version == 0;
        }

        @Override
        public LocationDescriptor readObject(ParcelReader in, int version) throws IOException {
            LocationType type = in.readObject(TYPE_CODER);
            SourceType sourceType = in.readNullableObject(SOURCE_TYPE_CODER);
            ServerId serverId = in.readNullableObject(ServerId.READER);
            String id = in.readString();
            String title = in.readString();
            // The subtitle items come back as an ArrayList whose items are Images or Strings, as
            // SUBTITLE_ITEM_CODER decides.
            ArrayList<Object> subtitleItems = in.readList(SUBTITLE_ITEM_CODER);
            LatLonE6 location = in.readNullableObject(LatLonE6.READER);
            String subtitle = in.readString();
            Image image = (Image) in.readNullableObject(ImageTypeRegistry.registry);
            // description is read as the last argument, after image, matching its place at the end
            // of WRITER.
            return new LocationDescriptor(type, sourceType, serverId, id, title, subtitleItems, location, subtitle, image,
                    in.readString());
        }
    };

    @NonNull
    public final LocationType type;
    @Nullable
    public final SourceType sourceType;
    /** The id of the stop or bicycle stop, null for other types. */
    @Nullable
    public final ServerId serverId;
    /** An outside id of the place, e.g. a search provider's place id. */
    @Nullable
    public final String id;
    /**
     * The display fields below can be set after construction. title and location also take part in
     * equals and hashCode, so changing them changes the descriptor's hash.
     */
    @Nullable
    public String title;
    @Nullable
    public List<?> subtitleItems;
    @Nullable
    public LatLonE6 location;
    @Nullable
    public String subtitle;
    @Nullable
    public Image image;
    @Nullable
    public String description;

    public LocationDescriptor(@NonNull LocationType type, @Nullable SourceType sourceType, @Nullable ServerId serverId,
                              @Nullable String id, @Nullable String title, @Nullable List<?> subtitleItems,
                              @Nullable LatLonE6 location, @Nullable String subtitle, @Nullable Image image,
                              @Nullable String description) {
        this.type = type;
        this.sourceType = sourceType;
        this.serverId = serverId;
        this.id = id;
        this.title = title;
        this.subtitleItems = subtitleItems;
        this.location = location;
        this.subtitle = subtitle;
        this.image = image;
        this.description = description;
    }

    @NonNull
    public static LocationDescriptor fromLatLon(@NonNull LatLonE6 location) {
        // A bare coordinate with no ids or texts, so its key rests on the coordinates alone.
        return new LocationDescriptor(LocationType.COORDINATE, null, null, null, null, null, location, null, null, null);
    }

    @NonNull
    public static LocationDescriptor fromTransitStop(@NonNull TransitStop stop) {
        // Copies the stop's id, name, location and image; the stop's lines, platforms and pathways
        // are not carried.
        return new LocationDescriptor(LocationType.STOP, null, stop.serverId, null, stop.name, null, stop.location, null,
                stop.image, null);
    }

    @NonNull
    public static LocationDescriptor fromBicycleStop(@NonNull BicycleStop stop) {
        // Only the id is set here, so title and location are null; getKey still works because it
        // uses the id.
        return new LocationDescriptor(LocationType.BICYCLE_STOP, null, stop.serverId, null, null, null, null, null, null, null);
    }

    /** Parcelled as its stored form (WRITER/READER), so a picked location can go back in an Intent. */
    public static final Creator<LocationDescriptor> CREATOR = new Creator<LocationDescriptor>() {
        @Override
        public LocationDescriptor createFromParcel(Parcel source) {
            return ParcelUtils.readFromParcel(source, READER);
        }

        @Override
        public LocationDescriptor[] newArray(int size) {
            return new LocationDescriptor[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, WRITER);
    }

    @Nullable
    public LatLonE6 getLocation() {
        return location;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    /**
     * What identifies the place: a stop by its type and id, anything else by its type, outside id
     * and coordinates. Two descriptors with the same key are the same place.
     */
    @NonNull
    public String getKey() {
        // Example: a STOP with an id gives "STOP:" followed by the id's string form. A COORDINATE
        // at 52520000, 13405000 with no outside id gives "COORDINATE:null:52520000,13405000", and
        // with no location as well it gives "COORDINATE:null:null". The title never takes part.
        if (serverId != null) {
            return type + ":" + serverId;
        }
        return type + ":" + id + ":" + (location == null ? null : location.latitudeE6 + "," + location.longitudeE6);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocationDescriptor)) return false;
        LocationDescriptor other = (LocationDescriptor) o;
        // Equality is stricter than getKey because the title must match too, so two descriptors of
        // the same stop with different titles share a key but are not equal. hashCode uses the
        // same five fields.
        return type == other.type && Objects.equals(serverId, other.serverId) && Objects.equals(id, other.id)
                && Objects.equals(title, other.title) && Objects.equals(location, other.location);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, serverId, id, title, location);
    }

    @NonNull
    @Override
    public String toString() {
        return "LocationDescriptor[" + type + ", " + title + ", " + location + "]";
    }
}
