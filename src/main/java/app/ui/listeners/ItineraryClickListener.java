/*
 * A single click listener type that serves two cases, chosen by kind. In the first case it toggles
 * walking instructions on an itinerary walk leg view. In the second it picks pickup and drop-off
 * stops in a shuttle stop list. For stops, it updates the selection indices on the StopSelection
 * adapter and reads back the resulting pickup and drop-off stops. It then logs a click analytics
 * event and a selection event, and finally refreshes the fragment's search view, continue button
 * and list.
 */
package app.ui.listeners;

import android.os.Parcelable;
import android.view.View;

import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.itinerary2.view.leg.walk.ItineraryWalkLegView;
import com.cytadex.app.tod.shuttle.model.TodShuttleStop;
import com.cytadex.itinerary.model.leg.Leg;

import app.analytics2.AnalyticsEvent;
import shuttle.TodShuttleBookingFragment;

import java.util.List;

/**
 * A {@link View.OnClickListener} that holds a generic value.
 */
public final class ItineraryClickListener implements View.OnClickListener {

    // 0: walk leg click, otherwise: shuttle stop click
    public final int kind;
    /**
     * Index of the clicked row. For stops, it is compared with pickupIndex, dropOffIndex and
     * closestIndex.
     */
    public final int position;
    public final Object target;
    /**
     * Holds a Leg or a TodShuttleStop, depending on kind, and is cast back in onClick.
     */
    public final Parcelable data;

    public ItineraryClickListener(ItineraryWalkLegView target, int position, Leg data) {
        kind = 0;
        this.target = target;
        this.position = position;
        this.data = data;
    }

    public ItineraryClickListener(TodShuttleBookingFragment.StopSelection target, TodShuttleStop source, int position) {
        kind = 1;
        this.target = target;
        data = source;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ItineraryWalkLegView walkLegView = (ItineraryWalkLegView) target;
                Leg walkLeg = (Leg) data;
                walkLegView.toggleInstructions(position, walkLeg);
                return;
            }
            default: {
                TodShuttleBookingFragment.StopSelection stopSelectionSource = (TodShuttleBookingFragment.StopSelection) target;
                TodShuttleStop stopBySourceData = (TodShuttleStop) data;

                // A pickupIndex of -1 means no pickup, and a dropOffIndex equal to stops.size()
                // means no drop-off. Clicking the current pickup clears it, and clicking the
                // current drop-off clears it. Otherwise the first pick becomes the pickup and
                // later picks replace the drop-off. Example with 5 stops and nothing selected:
                // clicking 2 sets the pickup to 2, clicking 4 sets the drop-off to 4, clicking 3
                // moves the drop-off to 3, and clicking 2 again resets the pickup to -1 while the
                // drop-off stays at 3.
                int pickupIndex = stopSelectionSource.pickupIndex;
                if (position == pickupIndex) {
                    stopSelectionSource.pickupIndex = -1;
                } else if (position == stopSelectionSource.dropOffIndex) {
                    stopSelectionSource.dropOffIndex = stopSelectionSource.stops.size();
                } else if (pickupIndex == -1) {
                    stopSelectionSource.pickupIndex = position;
                } else {
                    stopSelectionSource.dropOffIndex = position;
                }

                TodShuttleBookingFragment fragment = stopSelectionSource.fragment;
                boolean isClosestStation = position == stopSelectionSource.closestIndex;
                // The selected stops are resolved from the adapter attached to the fragment's stop
                // list, after the update above.
                TodShuttleBookingFragment.StopSelection selection = (TodShuttleBookingFragment.StopSelection) fragment.stopsList.adapter;
                List<TodShuttleStop> stops = selection.stops;
                TodShuttleStop selectedPickupByIndex;
                if (selection.pickupIndex != -1) {
                    selectedPickupByIndex = stops.get(selection.pickupIndex);
                } else {
                    selectedPickupByIndex = null;
                }
                TodShuttleStop selectedDropOffByIndex;
                if (selection.dropOffIndex != stops.size()) {
                    selectedDropOffByIndex = stops.get(selection.dropOffIndex);
                } else {
                    selectedDropOffByIndex = null;
                }

                AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
                builder.withString(AnalyticsAttributeKey.TYPE, "stop_clicked");
                builder.withId(AnalyticsAttributeKey.STOP_ID, stopBySourceData.stopId);
                builder.withInt(AnalyticsAttributeKey.STOP_INDEX, position);
                // Compares by reference, so the value is true only when the clicked stop object is
                // now the selected pickup or the selected drop-off.
                builder.withBoolean(AnalyticsAttributeKey.IS_CHECKED, stopBySourceData == selectedPickupByIndex || stopBySourceData == selectedDropOffByIndex);
                builder.withBoolean(AnalyticsAttributeKey.IS_CLOSEST_STATION, isClosestStation);
                fragment.submit(builder.build());

                // A second event, built by the selection tracker, is submitted after the click
                // event.
                fragment.submit(fragment.selectionTracker.createEvent());

                fragment.onStopsSelectionChanged();
                // Clears the search query and drops focus after each stop click.
                fragment.searchView.setQuery(null);
                fragment.searchView.clearFocus();
                // Continue is enabled only when both a pickup and a drop-off are chosen.
                fragment.continueButton.setEnabled(selectedPickupByIndex != null && selectedDropOffByIndex != null);
                // Redraws the rows so the new pickup and drop-off markers show.
                stopSelectionSource.notifyDataSetChanged();
                return;
            }
        }
    }
}
