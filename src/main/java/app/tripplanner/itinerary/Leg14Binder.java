/*
 * Claims itineraries for which hasLegType matches 14, binding them through the shared fare layout
 * and fare text; getType returns 14 whatever the constructor received.
 */
package app.tripplanner.itinerary;

import androidx.annotation.NonNull;

import com.cytadex.itinerary.model.Itinerary;

import app.converters2.ItineraryUtils;

public final class Leg14Binder extends FareItineraryBinder {

    @Override
    public final boolean accepts(@NonNull Itinerary itinerary) {
        return ItineraryUtils.hasLegType(itinerary, 14);
    }

    @Override
    public final int getType() {
        return 14;
    }

    public Leg14Binder(int type) {
        super(type);
    }
}
