/*
 * Fallback binder that accepts every itinerary and binds it with the shared fare layout and fare
 * text, reporting 0 as its view type.
 */
package app.tripplanner.itinerary;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.cytadex.itinerary.model.Itinerary;

public final class DefaultItineraryBinder extends FareItineraryBinder {

    @Override
    public final boolean accepts(@NonNull Itinerary itinerary) {
        return true;
    }

    @Override
    @SuppressLint("WrongConstant")
    public final int getType() {
        return 0;
    }

    public DefaultItineraryBinder(int type) {
        super(type);
    }
}
