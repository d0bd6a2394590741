package com.cytadex.app.tod.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.app.StringResourceIds;
import com.cytadex.app.tod.model.TodJourneyStatus;
import com.cytadex.app.tod.model.TodRideJourney;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.transit.LocationDescriptor;

/**
 * The way of an on-demand ride: its pickup, then its drop-off (the destination asked for while no
 * drop-off is assigned), each under its label. The stop the ride is heading for is activated.
 */
public class TodRideJourneyView extends LinearLayout {

    @NonNull
    public final TextView pickupView;

    @NonNull
    public final TextView dropOffView;

    public TodRideJourneyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pickupView = new TextView(context);
        dropOffView = new TextView(context);
        addView(pickupView);
        addView(dropOffView);
    }

    public void setJourney(@Nullable TodRideJourney journey) {
        LocationDescriptor dropOff = journey == null ? null : journey.dropOff != null ? journey.dropOff : journey.destination;
        setStop(pickupView, StringResourceIds.tod_passenger_journey_pickup_label, journey == null ? null : journey.pickup);
        setStop(dropOffView, StringResourceIds.tod_passenger_journey_dropoff_label, dropOff);
    }

    /** Before the pickup the pickup is activated, after it the drop-off. */
    public void setJourneyStatus(@NonNull TodJourneyStatus status) {
        pickupView.setActivated(!status.isPickedUp());
        dropOffView.setActivated(status.isPickedUp());
    }

    private static void setStop(@NonNull TextView view, int labelResId, @Nullable LocationDescriptor stop) {
        UiUtils.setTextOrGone(view, stop == null || stop.title == null ? null
                : view.getContext().getString(labelResId) + "\n" + stop.title);
    }
}
