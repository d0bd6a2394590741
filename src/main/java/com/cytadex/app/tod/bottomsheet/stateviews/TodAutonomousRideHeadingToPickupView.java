/*
 * Drives the bottom-sheet panel for an autonomous ride on its way to the pickup. bindRide updates
 * the status, pickup time, location and vehicle text, applies the color bar, and makes the bar's
 * title and message follow the bar's visibility. Unlike the drop-off panel, it starts the infinite
 * driving animations directly, with no start animation. The driving animations start on the first
 * bind and again on any bind with null info. A resize is requested only when a tracked text
 * actually changed.
 */
package com.cytadex.app.tod.bottomsheet.stateviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.cytadex.app.LayoutIds;
import com.cytadex.app.ViewIds;
import com.cytadex.app.animation.AnimationPlayer;
import com.cytadex.app.animation.LocalAnimation;
import com.cytadex.app.tod.TodRideUtils;
import com.cytadex.app.tod.model.TodRide;
import com.cytadex.app.tod.model.TodRideVehicle;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.commons.view.FormatTextView;

import buttonclicks.IndexedClickListener;

import todrealtime.RealTimeInfo;

import playback.AnimationOptions;

/**
 * A bottom sheet view shown while an autonomous ride is heading to the pickup. The view contains the pickup time,
 * information about the vehicle and the vehicle color bar.
 */
public class TodAutonomousRideHeadingToPickupView extends TodMotionLayoutView {

    /**
     * Set to 0 in the static block and passed as the default style attribute.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final MotionLayout container;
    @NonNull
    public final TextView title;
    @NonNull
    public final FormatTextView departurePickupTime;
    @NonNull
    public final LottieAnimationView carAnimationBg;
    @NonNull
    public final LottieAnimationView carAnimation;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView carModel;
    @NonNull
    public final TextView licensePlate;
    @NonNull
    public final TextView vehicleInfo;

    @NonNull
    public final ImageView colorBar;
    @NonNull
    public final TextView colorBarTitle;
    @NonNull
    public final TextView colorBarMessage;
    @NonNull
    public final ImageButton colorButton;

    static {
        DEFAULT_VALUE = 0;
    }

    public TodAutonomousRideHeadingToPickupView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, DEFAULT_VALUE);
    }

    public TodAutonomousRideHeadingToPickupView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(LayoutIds.tod_autonomous_ride_heading_to_pickup_view, this, true);

        container = (MotionLayout) findViewById(ViewIds.container);

        title = (TextView) findViewById(ViewIds.tod_autonomous_ride_title);
        departurePickupTime = (FormatTextView) findViewById(ViewIds.tod_autonomous_ride_departure_pickup_time);
        carAnimationBg = (LottieAnimationView) findViewById(ViewIds.tod_autonomous_ride_car_anim_bg);
        carAnimation = (LottieAnimationView) findViewById(ViewIds.tod_autonomous_ride_car_anim);

        subtitle = (TextView) findViewById(ViewIds.tod_autonomous_ride_subtitle);

        carModel = (TextView) findViewById(ViewIds.tod_autonomous_ride_car_model);
        licensePlate = (TextView) findViewById(ViewIds.tod_autonomous_ride_license_plate);
        vehicleInfo = (TextView) findViewById(ViewIds.tod_autonomous_ride_vehicle_info);

        colorBar = (ImageView) findViewById(ViewIds.tod_autonomous_ride_color_bar);
        colorBarTitle = (TextView) findViewById(ViewIds.tod_autonomous_ride_color_bar_title);
        colorBarMessage = (TextView) findViewById(ViewIds.tod_autonomous_ride_color_bar_message);
        colorButton = (ImageButton) findViewById(ViewIds.tod_autonomous_ride_color_button);

        // The color button's listener is set once here. bindRide changes only the button's
        // appearance and visibility through applyColorBar.
        colorButton.setOnClickListener(new IndexedClickListener(this, 18));
    }

    @NonNull
    @Override
    public MotionLayout getMotionLayout() {
        return container;
    }

    @Override
    public final boolean isActionHidden() {
        // The action counts as hidden when the color bar is GONE. An INVISIBLE bar does not count
        // as hidden.
        return colorBar.getVisibility() == View.GONE;
    }

    public boolean animationStarted;
    @Override
    public final void bindRide(@NonNull TodRide ride, RealTimeInfo realTimeInfo) {
        this.currentRide = ride;

        Context context = getContext();

        CharSequence rideStatus = TodRideUtils.getRideStatusText(context, ride, realTimeInfo);

        AnimationPlayer animationPlayer = ride.animationPlayer;

        boolean requestResize = updateText(title, rideStatus);
            // |= does not short-circuit, so every view is updated even after requestResize is
            // already true.
            requestResize |= updateFormattedText(departurePickupTime, TodRideUtils.getPickupTimeText(context, realTimeInfo));
            requestResize |= updateText(subtitle, TodRideUtils.getLocationText(ride, realTimeInfo));
            TodRideVehicle vehicle = ride.vehicle;
            requestResize |= updateText(carModel, vehicle != null ? vehicle.model : null);
            requestResize |= updateText(licensePlate, vehicle != null ? vehicle.licensePlate : null);
            // This text is set directly and is not counted toward requestResize, so a change here
            // alone does not trigger a resize.
            vehicleInfo.setText(TodRideUtils.formatVehicleInfo(vehicle));
        ImageView[] views = { colorBar, colorButton };
        // Both the bar and the button are passed to applyColorBar. The title and message then copy
        // the bar's resulting visibility, so all of them show or hide together.
        TodRideUtils.applyColorBar(realTimeInfo, views);
        UiUtils.copyVisibility(colorBar, colorBarTitle);
        colorBarMessage.setVisibility(colorBar.getVisibility());

        // The loops repeat forever, so they are started only on the first bind or when info is
        // null. This avoids restarting them on every update.
        if (realTimeInfo == null || !animationStarted) {
            animationPlayer.play(carAnimationBg, LocalAnimation.CAR_DRIVES_BG, new AnimationOptions(LottieDrawable.INFINITE));
            animationPlayer.play(carAnimation, LocalAnimation.CAR_DRIVES_CAR, new AnimationOptions(LottieDrawable.INFINITE));
            animationStarted = true;
        }

        // Runs once, after every text update, so several changes in one bind cause a single
        // resize.
        if (requestResize) {
            requestResize();
        }
    }
}
