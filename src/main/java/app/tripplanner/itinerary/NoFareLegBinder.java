/*
 * Runs the full fare binding of its parent and then hides the fare view, so the shared times,
 * duration and legs preview still appear. It claims itineraries via isLegType with 5 and reports 5
 * as its type.
 */
package app.tripplanner.itinerary;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytadex.app.ViewIds;
import com.cytadex.itinerary.model.Itinerary;
import com.cytadex.tripplanner.TripPlannerLocations;

import app.converters2.ItineraryUtils;
import ticketholder.SparseViewHolder;

/**
 * This leg type doesn't display any fare price.
 */
public final class NoFareLegBinder extends FareItineraryBinder {

    @Override
    public final void bind(@NonNull SparseViewHolder holder, @NonNull Itinerary itinerary, TripPlannerLocations tripPlannerLocations) {
        super.bind(holder, itinerary, tripPlannerLocations);

        final TextView fare = (TextView) holder.findView(ViewIds.fare);
        // Overrides the visibility the parent just set, including when the itinerary has a fare.
        fare.setVisibility(View.GONE);
    }

    @Override
    public final boolean accepts(@NonNull Itinerary itinerary) {
        return ItineraryUtils.isLegType(itinerary, 5);
    }

    @Override
    public final int getType() {
        return 5;
    }

    public NoFareLegBinder(int type) {
        super(type);
    }
}
