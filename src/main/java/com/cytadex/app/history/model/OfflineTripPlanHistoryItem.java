/*
 * Stores and restores history entries for trip plans made on the device. WRITER is tagged with
 * version 0. It writes the shared head through writeCommon, then the options, then the
 * itineraries. READER accepts only version 0 and reads the same fields back in the same order, so
 * any change to one must be made to the other.
 */
package com.cytadex.app.history.model;

import androidx.annotation.NonNull;

import com.cytadex.app.suggestedroutes.TripPlanOptions;
import com.cytadex.itinerary.model.Itinerary;
import com.cytadex.transit.Journey;

import java.io.IOException;
import java.util.List;

import serialization.BinaryWriter;
import serialization.ObjectReader;
import serialization.ObjectWriter;
import serialization.ParcelReader;

/** A trip plan made on the device, without the server. */
public final class OfflineTripPlanHistoryItem extends HistoryItem {

    public OfflineTripPlanHistoryItem(@NonNull String id, long timestamp, @NonNull Journey journey,
                                      @NonNull TripPlanOptions options, @NonNull List<Itinerary> itineraries) {
        super(id, timestamp, journey, options, itineraries);
    }

    @Override
    public Object accept(@NonNull Visitor visitor) {
        // Sends the item to the visitor's offline case and returns that case's untyped result
        // unchanged.
        return visitor.visitOfflineTripPlan(this);
    }

    /**
     * The 0 passed here is the format version that READER's isVersionSupported checks. Raising it
     * without also accepting the new number there leaves READER supporting no version this writer
     * produces.
     */
    public static final ObjectWriter<OfflineTripPlanHistoryItem> WRITER = new ObjectWriter<OfflineTripPlanHistoryItem>(0) {
        @Override
        public void writeObject(OfflineTripPlanHistoryItem item, BinaryWriter writer) throws IOException {
            writeCommon(item, writer);
            writer.writeObject(item.options, TripPlanOptions.WRITER);
            writer.writeCollection(item.itineraries, Itinerary.WRITER);
        }
    };

    public static final ObjectReader<OfflineTripPlanHistoryItem> READER = new ObjectReader<OfflineTripPlanHistoryItem>(OfflineTripPlanHistoryItem.class) {
        @Override
        public boolean isVersionSupported(int version) {
            // Only the single layout written by WRITER is known, so no other version is accepted.
            return version == 0;
        }

        @Override
        public OfflineTripPlanHistoryItem readObject(ParcelReader reader, int version) throws IOException {
            String id = reader.readNonNullString();
            long timestamp = reader.readLong();
            // Rebuilds the journey from the origin, destination and step list that writeCommon
            // puts right after the id and time.
            Journey journey = readJourney(reader);
            TripPlanOptions options = reader.readObject(TripPlanOptions.READER);
            // The itineraries come last, just as WRITER writes them after the options.
            List<Itinerary> itineraries = reader.readNonNullCollectionNonNull(Itinerary.READER);
            return new OfflineTripPlanHistoryItem(id, timestamp, journey, options, itineraries);
        }
    };
}
