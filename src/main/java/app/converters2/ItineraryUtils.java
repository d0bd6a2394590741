package app.converters2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.itinerary.model.Itinerary;
import com.cytadex.itinerary.model.leg.Leg;
import com.cytadex.itinerary.model.leg.MultiTransitLinesLeg;
import com.cytadex.itinerary.model.leg.WaitToMultiTransitLinesLeg;
import com.cytadex.itinerary.model.leg.WaitToTransitLineLeg;
import com.cytadex.util.time.TimeFormats;

/** Helpers over a whole itinerary. */
public final class ItineraryUtils {

    private ItineraryUtils() {
    }

    /** The time from the first leg's start to the last leg's end. */
    public static long getDurationMillis(@NonNull Itinerary itinerary) {
        return itinerary.getEndTime().getTimeMillis() - itinerary.getStartTime().getTimeMillis();
    }

    /** The itinerary's duration as the screens show it (e.g. "25 min"). */
    @NonNull
    public static CharSequence getItineraryDurationString(@NonNull Context context, @NonNull Itinerary itinerary) {
        return TimeFormats.formatDuration(context, getDurationMillis(itinerary));
    }

    /** The legs that offer more than one line. */
    public static int countLegsWithAlternatives(@NonNull Itinerary itinerary) {
        int count = 0;
        for (Leg leg : itinerary.legs) {
            if (leg instanceof MultiTransitLinesLeg && ((MultiTransitLinesLeg) leg).alternatives.size() > 1) {
                count++;
            }
        }
        return count;
    }

    /** The legs that wait for a line's vehicle. */
    public static int countWaitOnVehicleLegs(@NonNull Itinerary itinerary) {
        int count = 0;
        for (Leg leg : itinerary.legs) {
            if (leg instanceof WaitToTransitLineLeg || leg instanceof WaitToMultiTransitLinesLeg) {
                count++;
            }
        }
        return count;
    }
}
