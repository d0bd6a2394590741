/*
 * Stores the route type the user taps in a list into the trip planner preferences by looking up
 * the clicked row position in a list given at construction.
 */
package com.cytadex.app.suggestedroutes;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.cytadex.tripplanner.TripPlannerRouteType;

import app.tripplanner.prefs.TripPlannerPrefs;

import java.util.List;

public final class RouteTypeItemClickListener implements AdapterView.OnItemClickListener {

    @NonNull
    public final TripPlannerPrefs presenter;

    @NonNull
    public final List<TripPlannerRouteType> routeTypes;

    /**
     * The list must match the adapter's rows in order and length, because the click position is
     * used directly as its index; a shorter list makes get throw IndexOutOfBoundsException.
     */
    public RouteTypeItemClickListener(TripPlannerPrefs tripPlannerPrefs, @NonNull List list) {
        this.presenter = tripPlannerPrefs;
        this.routeTypes = list;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int i2, long j5) {
        int i4 = TripPlanOptionsActivity.REQUEST_CODE;
        this.presenter.routeType.set(this.routeTypes.get(i2));
    }
}
