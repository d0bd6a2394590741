/*
 * Holds one section of a trip plan answer and turns it to and from a binary form. CODER's
 * writeBody puts the nine fields out in constructor order, and read pulls them back in that same
 * order straight into the constructor, so the two must change together or every later field is
 * misread. The type and sort type go through enum coders and the branding through its own CODER.
 * Only sortType and branding may be absent in the stored form.
 */
package com.cytadex.itinerary.model;

import androidx.annotation.NonNull;

import com.cytadex.network.model.ServerId;
import com.cytadex.tripplanner.TripPlannerSortType;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.EnumCoder;
import serialization.ObjectSerializer;
import serialization.ParcelReader;

/**
 * A section of a trip plan answer: the kind of itineraries it groups, how they are sorted, its
 * name, how many are shown, and its branding.
 */
public final class ItinerarySection {

    public enum Type {
        UNSPECIFIED,
        SUGGESTED_ROUTES,
        CARPOOL,
        BICYCLE,
        BICYCLE_RENTAL,
        GO_GREEN,
        EVENTS,
        NO_GROUPING,
        FLEX_TIME
    }

    private static final EnumCoder<Type> TYPE_CODER = new EnumCoder<>(Type.class, Type.values());

    private static final EnumCoder<TripPlannerSortType> SORT_TYPE_CODER =
            new EnumCoder<>(TripPlannerSortType.class, TripPlannerSortType.values());

    /**
     * isVersionSupported reports only version 0 as readable, the same number this serializer is
     * built with.
     */
    public static final ObjectSerializer<ItinerarySection> CODER = new ObjectSerializer<ItinerarySection>(0, ItinerarySection.class) {
        @Override
        public boolean isVersionSupported(int version) {
            return version == 0;
        }

        @Override
        public ItinerarySection read(ParcelReader source, int version) throws IOException {
            // Java evaluates arguments left to right, so each read call takes the next field off
            // the source. The two readInt calls give maxItemsToDisplay and then
            // maxGroupItemsToDisplay; swapping them would quietly exchange the two limits.
            return new ItinerarySection(source.readObject(ServerId.READER), source.readObject(TYPE_CODER),
                    source.readNullableObject(SORT_TYPE_CODER), source.readString(), source.readInt(), source.readInt(),
                    source.readBoolean(), source.readNullableObject(ItinerarySectionBranding.CODER), source.readInt());
        }

        @Override
        public void writeBody(ItinerarySection obj, BinaryWriter target) throws IOException {
            // id and type use writeObject rather than the nullable form, matching their @NonNull
            // marks; sortType and branding are the nullable ones.
            target.writeObject(obj.id, ServerId.WRITER);
            target.writeObject(obj.type, TYPE_CODER);
            target.writeNullableObject(obj.sortType, SORT_TYPE_CODER);
            target.writeString(obj.name);
            // The limits are stored as they are, so a section with no item limit writes
            // Integer.MAX_VALUE and one with no group limit writes -1.
            target.writeInt(obj.maxItemsToDisplay);
            target.writeInt(obj.maxGroupItemsToDisplay);
            target.writeBoolean(obj.collapseByGroupKey);
            target.writeNullableObject(obj.branding, ItinerarySectionBranding.CODER);
            target.writeInt(obj.sectionConfig);
        }
    };

    @NonNull
    public final ServerId id;
    @NonNull
    public final Type type;
    /** How the section's itineraries are sorted, or null when the server does not say. */
    public final TripPlannerSortType sortType;
    public final String name;
    /** Integer.MAX_VALUE when there is no limit. */
    public final int maxItemsToDisplay;
    /** -1 when there is no limit. */
    public final int maxGroupItemsToDisplay;
    public final boolean collapseByGroupKey;
    public final ItinerarySectionBranding branding;
    /** The app's ITINERARY_SECTION_CONFIG value when the section was made. */
    public final int sectionConfig;

    public ItinerarySection(@NonNull ServerId id, @NonNull Type type, TripPlannerSortType sortType, String name,
                            int maxItemsToDisplay, int maxGroupItemsToDisplay, boolean collapseByGroupKey,
                            ItinerarySectionBranding branding, int sectionConfig) {
        this.id = id;
        this.type = type;
        this.sortType = sortType;
        this.name = name;
        this.maxItemsToDisplay = maxItemsToDisplay;
        this.maxGroupItemsToDisplay = maxGroupItemsToDisplay;
        this.collapseByGroupKey = collapseByGroupKey;
        this.branding = branding;
        this.sectionConfig = sectionConfig;
    }
}
