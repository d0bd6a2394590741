/*
 * Stores and restores history entries for trip plans answered by the server. The layout matches
 * the offline entry, except that the plan's config sits between the shared head and the options.
 * WRITER tags the data with version 0, and READER accepts only that version. Both read and write
 * the fields in one fixed order.
 */
package com.cytadex.app.history.model;

import androidx.annotation.NonNull;

import com.cytadex.app.suggestedroutes.TripPlanOptions;
import com.cytadex.itinerary.model.Itinerary;
import com.cytadex.itinerary.model.TripPlanConfig;
import com.cytadex.transit.Journey;

import java.io.IOException;
import java.util.List;

import serialization.BinaryWriter;
import serialization.ObjectReader;
import serialization.ObjectWriter;
import serialization.ParcelReader;

/** A trip plan answered by the server, with the sections its itineraries were grouped in. */
public final class TripPlanHistoryItem extends HistoryItem {

    /**
     * Stored and restored with the entry; the offline entry has no such field.
     */
    @NonNull
    public final TripPlanConfig config;

    public TripPlanHistoryItem(@NonNull String id, long timestamp, @NonNull Journey journey, @NonNull TripPlanConfig config,
                               @NonNull TripPlanOptions options, @NonNull List<Itinerary> itineraries) {
        super(id, timestamp, journey, options, itineraries);
        this.config = config;
    }

    @Override
    public Object accept(@NonNull Visitor visitor) {
        // Sends the item to the visitor's server trip plan case and returns that case's result.
        return visitor.visitTripPlan(this);
    }

    /**
     * Version 0 is the number READER's isVersionSupported accepts. A new layout needs both numbers
     * changed together.
     */
    public static final ObjectWriter<TripPlanHistoryItem> WRITER = new ObjectWriter<TripPlanHistoryItem>(0) {
        @Override
        public void writeObject(TripPlanHistoryItem item, BinaryWriter writer) throws IOException {
            writeCommon(item, writer);
            // Because the config goes here, right after the shared head, this layout cannot be
            // swapped with the offline one: the offline reader would read the config's bytes as
            // options.
            writer.writeObject(item.config, TripPlanConfig.CODER);
            writer.writeObject(item.options, TripPlanOptions.WRITER);
            writer.writeCollection(item.itineraries, Itinerary.WRITER);
        }
    };

    public static final ObjectReader<TripPlanHistoryItem> READER = new ObjectReader<TripPlanHistoryItem>(TripPlanHistoryItem.class) {
        @Override
        public boolean isVersionSupported(int version) {
            return version == 0;
        }

        @Override
        public TripPlanHistoryItem readObject(ParcelReader reader, int version) throws IOException {
            String id = reader.readNonNullString();
            long timestamp = reader.readLong();
            Journey journey = readJourney(reader);
            // The same CODER writes and reads the config, so both sides of this field live in one
            // place.
            TripPlanConfig config = reader.readObject(TripPlanConfig.CODER);
            TripPlanOptions options = reader.readObject(TripPlanOptions.READER);
            List<Itinerary> itineraries = reader.readNonNullCollectionNonNull(Itinerary.READER);
            // Arguments follow the constructor's order (config before options), not the order the
            // fields were read in.
            return new TripPlanHistoryItem(id, timestamp, journey, config, options, itineraries);
        }
    };
}
