/*
 * Handles a tap in the time drop-down list. It closes the popup, reads the tapped quick action
 * from the adapter by position, and dispatches on the action's ordinal to the fragment: clear the
 * time, open a departure or arrival time picker, or set a last-trip time. After that it reports
 * the choice to the fragment as a button-click analytics event carrying the action's analytics
 * constant.
 */
package com.cytadex.app.suggestedroutes;

import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import androidx.annotation.NonNull;

import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.tripplanner.TripPlannerTime;
import com.cytadex.view.dialogs.DropDownListPopup;

import app.analytics2.AnalyticsEvent;
import logging.Logger;

public final class TimeQuickActionItemClickListener implements AdapterView.OnItemClickListener {

    @NonNull
    public final SuggestedRoutesFragment fragment;

    @NonNull
    public final DropDownListPopup popup;

    public TimeQuickActionItemClickListener(@NonNull SuggestedRoutesFragment suggestedRoutesFragment, @NonNull DropDownListPopup dropDownListPopup) {
        this.fragment = suggestedRoutesFragment;
        this.popup = dropDownListPopup;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int i2, long j5) {
        ((ListPopupWindow) this.popup).dismiss();
        TimeQuickAction timeQuickAction = (TimeQuickAction) adapterView.getItemAtPosition(i2);
        // Cases follow the declaration order of TimeQuickAction
        switch (timeQuickAction.ordinal()) {
            case 0:
                // Passes no time at all to the fragment.
                this.fragment.setTime(null, 0L);
                break;
            case 1:
                this.fragment.showTimePicker(TripPlannerTime.Type.DEPART);
                break;
            case 2:
                this.fragment.showTimePicker(TripPlannerTime.Type.ARRIVE);
                break;
            case 3:
                Parcelable.Creator<TripPlannerTime> creator = TripPlannerTime.CREATOR;
                this.fragment.setTime(new TripPlannerTime(TripPlannerTime.Type.LAST, -1L), 0L);
                break;
            // Reached only if TimeQuickAction gains constants beyond the four handled here; such
            // an action is logged and changes no time.
            default:
                Logger.log("TripPlanOptionsFragment", "No action defined for %1$s", timeQuickAction);
                break;
        }
        // Sent for every click, including unhandled actions, so analytics still records which
        // action was tapped.
        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
        builder.put(AnalyticsAttributeKey.TYPE, timeQuickAction.analyticsConst);
        this.fragment.submit(builder.build());
    }
}
