/*
 * Adds the itinerary's total fare to the shared card binding and fixes the multi-leg result layout
 * for every subclass; bind runs the parent's binding first, then fills the fare view.
 */
package app.tripplanner.itinerary;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytadex.app.LayoutIds;
import com.cytadex.app.ViewIds;
import com.cytadex.itinerary.model.Itinerary;
import com.cytadex.tripplanner.TripPlannerLocations;
import com.cytadex.util.CurrencyAmount;

import ticketholder.SparseViewHolder;

public abstract class FareItineraryBinder extends BaseItineraryBinder {

    @Override
    public void bind(@NonNull SparseViewHolder holder, @NonNull Itinerary itinerary, TripPlannerLocations tripPlannerLocations) {
        super.bind(holder, itinerary, tripPlannerLocations);

        final TextView fare = (TextView) holder.findView(ViewIds.fare);
        // Cleared before use so a reused card without a fare never keeps an old amount.
        fare.setText(null);

        final CurrencyAmount totalFare = itinerary.info.fare;
        // A missing fare hides the view; otherwise the amount's toString is shown.
        if (totalFare == null) {
            fare.setVisibility(View.GONE);
        } else {
            fare.setText(totalFare.toString());
            fare.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final int getLayoutId() {
        return LayoutIds.arriva_suggested_routes_multi_leg_result;
    }

    public FareItineraryBinder(int type) {
        super(type);
    }
}
