/*
 * Keeps the transport types saved in the trip planner preferences in step with a checkable list
 * row. Checking the row adds its transport type to the saved set, and unchecking removes it. Each
 * change builds a new set from the stored value and saves it through setTransportTypes.
 */
package com.cytadex.app.suggestedroutes;

import androidx.annotation.NonNull;

import com.cytadex.design.view.list.AbstractListItemView;
import com.cytadex.tripplanner.TripPlannerTransportType;
import com.cytadex.tripplanner.TripPlannerTransportTypeInfo;

import app.prefs.BoundPreference;
import app.tripplanner.prefs.TripPlannerPrefs;

import java.util.Collection;
import java.util.HashSet;

public final class TransportTypeCheckListener implements AbstractListItemView.CheckedChangeListener {

    @NonNull
    public final TripPlannerPrefs presenter;

    @NonNull
    public final TripPlannerTransportTypeInfo transportType;

    public TransportTypeCheckListener(TripPlannerPrefs tripPlannerPrefs, @NonNull TripPlannerTransportTypeInfo tripPlannerTransportTypeInfo) {
        this.presenter = tripPlannerPrefs;
        this.transportType = tripPlannerTransportTypeInfo;
    }

    @Override
    public final void onCheckedChanged(AbstractListItemView view, boolean checked) {
        TripPlannerPrefs prefs = this.presenter;
        BoundPreference transportTypes = prefs.transportTypes;
        TripPlannerTransportType type = this.transportType.transportType;
        int i4 = TripPlanOptionsActivity.REQUEST_CODE;
        if (checked) {
            // Copies into a new HashSet instead of editing the stored collection, so the change is
            // saved only through setTransportTypes; adding a type that is already present leaves
            // the set as it was.
            HashSet<TripPlannerTransportType> set = new HashSet<>((Collection<TripPlannerTransportType>) transportTypes.get());
            set.add(type);
            prefs.setTransportTypes(set);
            return;
        }
        // Removing a type that is not in the set changes nothing, but the copy is still saved.
        HashSet<TripPlannerTransportType> set = new HashSet<>((Collection<TripPlannerTransportType>) transportTypes.get());
        set.remove(type);
        prefs.setTransportTypes(set);
    }
}
