/*
 * Shows a ride that is no longer in progress: a status header, a subtitle chosen by the ride's
 * status, and the ride's journey. The peek height is derived from the laid-out sizes of the
 * journey view and the divider.
 */
package com.cytadex.app.tod.bottomsheet.stateviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytadex.app.LayoutIds;
import com.cytadex.app.StringResourceIds;
import com.cytadex.app.ViewIds;
import com.cytadex.app.tod.TodRideUtils;
import com.cytadex.app.tod.model.TodRide;
import com.cytadex.app.tod.model.TodRideJourney;
import com.cytadex.app.tod.model.TodRideStatus;
import com.cytadex.app.tod.view.TodRideJourneyView;

import ridestate.RideStateView;

import realtime.RealTimeInfo;

public class TodCancelledRideView extends ConstraintLayout implements RideStateView {
    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TodRideJourneyView journeyView;

    @NonNull
    public final ImageView dividerView;

    public TodCancelledRideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TodCancelledRideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(LayoutIds.tod_cancelled_ride_view, this, true);
        headerText = findViewById(ViewIds.tod_cancelled_ride_header);
        subtitleText = findViewById(ViewIds.tod_cancelled_ride_subtitle);
        journeyView = findViewById(ViewIds.tod_cancelled_ride_journey);
        dividerView = findViewById(ViewIds.divider1);
    }

    @NonNull
    @Override
    public final View asView() {
        return this;
    }

    @Override
    public void setSlideOffset(final float slideOffset) {

    }

    @Override
    public final void bindRide(@NonNull TodRide ride, @Nullable RealTimeInfo realTimeInfo) {
        final Context context = getContext();
        headerText.setText(TodRideUtils.getRideStatusText(context, ride, realTimeInfo));
        final String subtitleTextText;
        final TodRideStatus status = ride.status;
        // Only the five statuses listed have a subtitle. Any other status throws
        // IllegalStateException while the ride is being bound.
        switch (status) {
            case ACTIVE:
                subtitleTextText = context.getString(StringResourceIds.tod_passenger_ride_status_active_message);
                break;
            case CANCELLED:
            case DECLINED:
                subtitleTextText = context.getString(StringResourceIds.tod_passenger_ride_status_cancelled_message);
                break;
            case PASSENGER_NOT_SHOWN:
                subtitleTextText = context.getString(StringResourceIds.tod_passenger_ride_status_passenger_not_shown_title);
                break;
            case FUTURE:
                // FUTURE inserts the ride's provider name into the formatted string.
                subtitleTextText = context.getString(StringResourceIds.tod_future_ride_provider_name, ride.providerName);
                break;
            default:
                throw new IllegalStateException("Unhandled state: " + status);
        }
        subtitleText.setText(subtitleTextText);
        final TodRideJourney journey = ride.journey;
        journeyView.setJourney(journey);
        // Without real-time info the journey view's status is not touched, so it keeps whatever
        // status was set last.
        if (realTimeInfo != null) {
            journeyView.setJourneyStatus(realTimeInfo.journeyStatus);
        }
    }

    @Override
    public int getPeekHeight() {
        // Uses the heights from the last layout pass, so the result is only meaningful after this
        // view has been laid out. For example, a 600px view with a 400px journey and a 2px divider
        // gives 198.
        return getHeight() - journeyView.getMeasuredHeight() - dividerView.getMeasuredHeight();
    }
}
