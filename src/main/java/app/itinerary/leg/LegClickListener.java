package app.itinerary.leg;

import android.view.View;

import androidx.annotation.NonNull;

import com.cytadex.itinerary.model.Itinerary;
import com.cytadex.itinerary.model.leg.Leg;

/**
 * Distinguishes a click on a leg.
 */
public final class LegClickListener implements View.OnClickListener {
    /**
     * All fields are final and public, so a listener always reports the same leg, index and
     * itinerary it was created with.
     */
    @NonNull
    public final Leg leg;

    public final int legIndex;

    @NonNull
    public final Itinerary itinerary;

    @NonNull
    public final ItineraryLegView dispatcher;

    /**
     * A basic constructor only initializing final fields.
     *
     * @param legIndex   The index of the clicked leg inside the given itinerary.
     * @param itinerary  The itinerary whose leg has been clicked.
     * @param leg        The clicked leg which is a part of the given itinerary.
     * @param dispatcher That would dispatch the LegClickAction.
     */
    public LegClickListener(int legIndex,
                            @NonNull Itinerary itinerary,
                            @NonNull Leg leg,
                            @NonNull ItineraryLegView dispatcher) {
        this.dispatcher = dispatcher;
        this.itinerary = itinerary;
        this.legIndex = legIndex;
        this.leg = leg;
    }

    @Override
    public final void onClick(View v) {
        // Every click builds a new LegClickAction for the listener of the dispatcher's legs view; the
        // dispatcher is part of its payload.
        dispatcher.withParentView(new LegClickAction(legIndex, itinerary, leg, dispatcher));
    }
}
