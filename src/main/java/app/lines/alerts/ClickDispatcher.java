/*
 * One click listener serves two kinds of views: the constructor that was used fixes kind, and kind
 * decides how target and payload are cast when a click arrives. Kind 0 passes a search-adapter row
 * click to the adapter with its holder. Kind 1 toggles expansion of a bicycle-rental leg.
 */
package app.lines.alerts;

import android.view.View;

import com.cytadex.app.itinerary2.view.leg.bicycle.ItineraryBicycleRentalLegView;
import com.cytadex.home.lines.search.LinesSearchAdapter;
import com.cytadex.itinerary.model.leg.BicycleRentalLeg;

import ticketholder.SparseViewHolder;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int index;
    public final Object payload;

    public ClickDispatcher(LinesSearchAdapter target, SparseViewHolder holder, int position) {
        kind = 0;
        this.target = target;
        payload = holder;
        index = position;
    }

    public ClickDispatcher(ItineraryBicycleRentalLegView target, int position, BicycleRentalLeg leg) {
        kind = 1;
        this.target = target;
        this.index = position;
        payload = leg;
    }

    @Override
    public final void onClick(View v) {
        // Only kinds 0 and 1 are set by the constructors; any other value would make a click do
        // nothing.
        switch (kind) {
            case 0: {
                LinesSearchAdapter adapter = (LinesSearchAdapter) target;
                // The item is looked up by position when the click happens, not when the listener
                // is built, so it reflects the adapter's contents at that moment.
                adapter.onItemClicked((SparseViewHolder) payload, adapter.getItem(index));
                break;
            }
            case 1: {
                ItineraryBicycleRentalLegView view = (ItineraryBicycleRentalLegView) target;
                view.toggleExpanded(index, (BicycleRentalLeg) payload);
                break;
            }
        }
    }
}
