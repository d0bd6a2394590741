/*
 * Shows a completed ride: the destination name, plus a rating message and rating button when the
 * ride can be rated. The rating button's click goes through a ViewClickListener built with this
 * view and the number 23.
 */
package com.cytadex.app.tod.bottomsheet.stateviews;

import app.clicks.ViewClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytadex.app.LayoutIds;
import com.cytadex.app.ViewIds;
import com.cytadex.app.tod.model.TodRide;
import com.cytadex.commons.utils.UiUtils;

import ridestate.RideStateView;

import realtime.RealTimeInfo;

public class TodCompletedRideView extends ConstraintLayout implements RideStateView {
    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView rateMessageText;

    @NonNull
    public final Button rateButton;

    @SuppressWarnings("unused")
    public TodCompletedRideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("unused")
    public TodCompletedRideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(LayoutIds.tod_completed_ride_view, this, true);
        headerText = findViewById(ViewIds.tod_completed_ride_subtitle);
        rateMessageText = findViewById(ViewIds.rate_message);
        rateButton = findViewById(ViewIds.rate_button);
        rateButton.setOnClickListener(new ViewClickListener(this, 23));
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
        // Assumes the ride has a journey and a destination. A null at either point would throw
        // here.
        headerText.setText(ride.journey.destination.getName());
        final TodRide realTimeRide = realTimeInfo != null ? realTimeInfo.ride : null;
        // A ride from real-time info takes precedence over the bound ride for deciding whether
        // rating is allowed.
        final boolean canRate = realTimeRide != null ? realTimeRide.canRate : ride.canRate;
        UiUtils.setVisibility(canRate ? VISIBLE : GONE, rateMessageText, rateButton);
    }

    @Override
    public int getPeekHeight() {
        // Always -1, the same value TodMotionLayoutView uses for a height it has not yet measured.
        return -1;
    }
}
