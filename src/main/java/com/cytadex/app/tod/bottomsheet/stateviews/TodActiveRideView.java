/*
 * Fills an active ride's bottom-sheet panel inside a MotionLayout that it returns to the base
 * class. bindRide stores the ride, updates the status, pickup time, location, provider and vehicle
 * text, loads the vehicle image, and passes the journey to the journey view. Each text update
 * reports whether it changed anything. The results are ORed together, so a single requestResize
 * call happens only when at least one view changed.
 */
package com.cytadex.app.tod.bottomsheet.stateviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.cytadex.app.DrawableResources2;
import com.cytadex.app.LayoutIds;
import com.cytadex.app.ViewIds;
import com.cytadex.app.tod.TodRideUtils;
import com.cytadex.app.tod.model.TodRide;
import com.cytadex.app.tod.model.TodRideJourney;
import com.cytadex.app.tod.model.TodRideVehicle;
import com.cytadex.app.tod.view.TodRideJourneyView;
import com.cytadex.commons.view.FormatTextView;
import com.cytadex.core.model.image.Image;
import com.cytadex.core.model.image.ResourceImage;

import app.image.glide2.ImageLoader;

import realtime.RealTimeInfo;

import app.util3.StringUtils2;

/**
 * A bottom sheet view that shows information about an active ride.
 */
public class TodActiveRideView extends TodMotionLayoutView {

    @NonNull
    public final MotionLayout container;
    @NonNull
    public final TextView realtimeTitle;
    @NonNull
    public final FormatTextView departurePickupTime;

    @NonNull
    public final TextView realtimeSubtitle;
    @NonNull
    public final TextView realtimeProvider;
    @NonNull
    public final TextView realtimeVehicleInfo;

    @NonNull
    public final ImageView carImage;

    @NonNull
    public final TodRideJourneyView journeyView;

    public TodActiveRideView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TodActiveRideView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(LayoutIds.tod_active_ride_view, this, true);

        // This is the MotionLayout handed to the base class through getMotionLayout.
        container = (MotionLayout) findViewById(ViewIds.container);

        realtimeTitle = (TextView) findViewById(ViewIds.tod_active_ride_realtime_title);
        departurePickupTime = (FormatTextView) findViewById(ViewIds.tod_active_ride_departure_pickup_time);

        realtimeSubtitle = (TextView) findViewById(ViewIds.tod_active_ride_realtime_subtitle);
        realtimeProvider = (TextView) findViewById(ViewIds.tod_active_ride_realtime_provider);
        realtimeVehicleInfo = (TextView) findViewById(ViewIds.tod_active_ride_realtime_vehicle_info);

        carImage = (ImageView) findViewById(ViewIds.tod_active_ride_realtime_car_image);

        journeyView = (TodRideJourneyView) findViewById(ViewIds.tod_active_ride_realtime_journey);
    }

    @NonNull
    @Override
    public MotionLayout getMotionLayout() {
        return container;
    }

    @Override
    public final void bindRide(@NonNull TodRide ride, RealTimeInfo realTimeInfo) {
        // The ride is stored in the inherited currentRide field before any views are touched.
        this.currentRide = ride;

        Context context = getContext();

        TodRideVehicle vehicle = ride.vehicle;

        boolean requestResize = updateText(realtimeTitle, TodRideUtils.getRideStatusText(context, ride, realTimeInfo));
            // The non-short-circuit |= lets every update run even after an earlier one has already
            // set requestResize to true.
            requestResize |= updateFormattedText(departurePickupTime, TodRideUtils.getPickupTimeText(context, realTimeInfo));
            requestResize |= updateText(realtimeSubtitle, TodRideUtils.getLocationText(ride, realTimeInfo));
            requestResize |= updateText(realtimeProvider, ride.providerName);
            // Plate and details are joined with a middle dot, so "AB 123" and "White" give "AB 123
            // · White". An empty result is turned into null before it reaches updateText.
            CharSequence text = StringUtils2.join(" \u00b7 ", vehicle != null ? vehicle.licensePlate : null,
                    vehicle != null ? vehicle.details : null);
            if (StringUtils2.isEmpty(text)) {
                text = null;
            }
            requestResize |= updateText(realtimeVehicleInfo, text);
            Image vehicleImage = vehicle != null ? vehicle.image : null;
            // A bundled default drawable is used when there is no vehicle or the vehicle has no
            // image.
            if (vehicleImage == null) {
                vehicleImage = new ResourceImage(DrawableResources2.img_traditional_tod_ride_default);
            }
            ImageLoader.setImage(carImage, vehicleImage);

            TodRideJourney journey = ride.journey;
            journeyView.setJourney(journey);
            // Without real-time info the journey status is not updated, so the journey view keeps
            // its previous status.
            if (realTimeInfo != null) {
                journeyView.setJourneyStatus(realTimeInfo.journeyStatus);
            }

            if (requestResize) {
                requestResize();
            }
    }
}
