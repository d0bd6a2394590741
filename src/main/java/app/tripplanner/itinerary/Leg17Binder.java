/*
 * Claims itineraries for which hasLegType matches 17, binding them through the shared fare layout
 * and fare text; getType returns 17 whatever the constructor received.
 */
package app.tripplanner.itinerary;

import androidx.annotation.NonNull;

import com.cytadex.itinerary.model.Itinerary;

import app.converters2.ItineraryUtils;

public final class Leg17Binder extends FareItineraryBinder {

    @Override
    public final boolean accepts(@NonNull Itinerary itinerary) {
        return ItineraryUtils.hasLegType(itinerary, 17);
    }

    @Override
    public final int getType() {
        return 17;
    }

    public Leg17Binder(int type) {
        super(type);
    }
}
