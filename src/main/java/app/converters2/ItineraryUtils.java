package app.converters2;

import androidx.annotation.NonNull;

import com.cytadex.itinerary.model.Itinerary;

/** Helpers over a whole itinerary. */
public final class ItineraryUtils {

    private ItineraryUtils() {
    }

    /** The time from the first leg's start to the last leg's end. */
    public static long getDurationMillis(@NonNull Itinerary itinerary) {
        return itinerary.getEndTime().getTimeMillis() - itinerary.getStartTime().getTimeMillis();
    }
}
