/*
 * Stores the sort type the user taps in a list into the trip planner preferences by looking up the
 * clicked row position in the sort options' list of types.
 */
package com.cytadex.app.suggestedroutes;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import app.tripplanner.prefs.TripPlannerPrefs;

public final class SortTypeItemClickListener implements AdapterView.OnItemClickListener {

    @NonNull
    public final TripPlannerPrefs presenter;

    @NonNull
    public final TripPlanOptionsActivity.SortOptions sortOptions;

    public SortTypeItemClickListener(TripPlannerPrefs tripPlannerPrefs, @NonNull TripPlanOptionsActivity.SortOptions sortOptions) {
        this.presenter = tripPlannerPrefs;
        this.sortOptions = sortOptions;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int i2, long j5) {
        int i4 = TripPlanOptionsActivity.REQUEST_CODE;
        // Position i2 indexes sortOptions.sortTypes directly, so that list must follow the order
        // of the rows shown; the chosen value replaces the stored sort type.
        this.presenter.sortType.set(this.sortOptions.sortTypes.get(i2));
    }
}
