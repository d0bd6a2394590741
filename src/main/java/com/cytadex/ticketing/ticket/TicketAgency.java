/*
 * Holds a ticket agency's key, display name, optional logo, optional link to a transit agency and
 * optional ticket background, and turns it to and from a binary form through SERIALIZER. The
 * reader and the writer handle the fields in the same fixed order, so an agency reads back with
 * the same values it was written with. Equality compares all five fields, while the hash uses only
 * the key, the name and the logo.
 */
package com.cytadex.ticketing.ticket;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.core.model.image.Image;
import com.cytadex.core.model.image.ImageTypeRegistry;
import com.cytadex.database.DbEntityRef;
import com.cytadex.network.model.ServerId;
import com.cytadex.transit.TransitAgency;

import java.io.IOException;

import app.util3.CommonUtils2;
import hashing.HashUtils;
import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;

/**
 * The agency that sells a ticket, as the ticketing configuration names it: its key, display name,
 * logo, the transit agency it stands for (if any) and the background of its tickets.
 */
public final class TicketAgency {

    /** Writes the key, the name, the logo, the transit agency's id and the background. */
    public static final ObjectSerializer<TicketAgency> SERIALIZER = new ObjectSerializer<TicketAgency>(0, TicketAgency.class) {
        // Only format version 0 is accepted, so data tagged with any other version number is
        // refused rather than read with the wrong layout.
        @Override
        public boolean isVersionSupported(int version) {
            return version == 0;
        }

        @Override
        public TicketAgency read(ParcelReader source, int version) throws IOException {
            // Reads in exactly the order writeBody writes: key, name, logo, transit agency flag
            // and id, then background. A change to one side must be mirrored on the other.
            String id = source.readNonNullString();
            String name = source.readNonNullString();
            Image image = (Image) source.readNullableObject(ImageTypeRegistry.registry);
            // A true flag means an int server id follows and is wrapped in an agency reference. A
            // false flag means no id was written, and the reference stays null.
            DbEntityRef<TransitAgency> agencyRef = source.readBoolean() ? DbEntityRef.newAgencyRef(new ServerId(source.readInt())) : null;
            Image backgroundImage = (Image) source.readNullableObject(ImageTypeRegistry.registry);
            return new TicketAgency(id, name, image, agencyRef, backgroundImage);
        }

        @Override
        public void writeBody(TicketAgency obj, BinaryWriter target) throws IOException {
            target.writeString(obj.id);
            target.writeString(obj.name);
            target.writeNullableObject(obj.image, ImageTypeRegistry.registry);
            // The flag lets the reader tell an absent transit agency apart from a present one,
            // because only the id's int is written after it.
            target.writeBoolean(obj.agencyRef != null);
            if (obj.agencyRef != null) {
                target.writeInt(obj.agencyRef.serverId.value);
            }
            target.writeNullableObject(obj.backgroundImage, ImageTypeRegistry.registry);
        }
    };

    /** The agency's key in the ticketing configuration. */
    @NonNull
    public final String id;
    @NonNull
    public final String name;
    @Nullable
    public final Image image;
    @Nullable
    public final DbEntityRef<TransitAgency> agencyRef;
    @Nullable
    public final Image backgroundImage;

    public TicketAgency(@NonNull String id, @NonNull String name, @Nullable Image image,
                        @Nullable DbEntityRef<TransitAgency> agencyRef, @Nullable Image backgroundImage) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.agencyRef = agencyRef;
        this.backgroundImage = backgroundImage;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @Nullable
    public Image getImage() {
        return image;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TicketAgency)) return false;
        TicketAgency that = (TicketAgency) o;
        return id.equals(that.id) && name.equals(that.name) && CommonUtils2.equalsNullSafe(image, that.image)
                && CommonUtils2.equalsNullSafe(agencyRef, that.agencyRef)
                && CommonUtils2.equalsNullSafe(backgroundImage, that.backgroundImage);
    }

    @Override
    public int hashCode() {
        // Hashes a subset of the fields that equals compares, so two equal agencies always get the
        // same hash. Agencies that differ only in transit agency or background collide.
        return HashUtils.combine(HashUtils.hash(id), HashUtils.hash(name), HashUtils.hash(image));
    }

    @NonNull
    @Override
    public String toString() {
        return "TicketAgency{id=" + id + ", name=" + name + "}";
    }
}
