/*
 * Shows an autonomous ride whose car is waiting at the pickup point. Each bindRide call fills the
 * status, pickup time, location and vehicle texts, maps the vehicle's real-time actions onto two
 * buttons, and shows or hides the passenger action button. It then sets the bottom padding, starts
 * the car-arrival animations, and asks the bottom sheet to resize when any text view changed
 * visibility. Height measurement, slide progress and resizing come from TodMotionLayoutView.
 */
package com.cytadex.app.tod.bottomsheet.stateviews;

import app.clicks.ClickDispatcher;
import clicks.DispatchingClickListener;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;

import actions.ActionClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.cytadex.app.DrawableResources2;
import com.cytadex.app.LayoutIds;
import com.cytadex.app.StringResourceIds;
import com.cytadex.app.ViewIds;
import com.cytadex.app.animation.AnimationPlayer;
import com.cytadex.app.animation.LocalAnimation;
import com.cytadex.app.tod.TodRideUtils;
import com.cytadex.app.tod.model.TodRide;
import com.cytadex.app.tod.model.TodRideVehicle;
import com.cytadex.app.tod.model.TodRideVehicleAction;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.commons.view.FormatTextView;

import animators.AnimatorListenerAdapter2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import realtime.RealTimeInfo;
import realtime.TodAssignmentTag;
import realtime.VehicleActions;

import app.util3.ButtonIconUtils;

import playback.PlaybackMode;

public class TodAutonomousRideWaitingAtPickupView extends TodMotionLayoutView {
    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final LottieAnimationView carBackgroundAnim;

    @NonNull
    public final LottieAnimationView carAnim;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FormatTextView departurePickupTimeText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView carModelText;

    @NonNull
    public final TextView licensePlateText;

    @NonNull
    public final TextView vehicleInfoText;

    @NonNull
    public final TextView buttonInstructionText;

    @NonNull
    public final ImageButton colorButton;

    @NonNull
    public final Button passengerActionButton;

    /**
     * Holds exactly two buttons, filled in order from the real-time vehicle actions.
     */
    @NonNull
    public final List<Button> vehicleActionButtons;

    /**
     * Set once the arrival animations have been started, so later binds that carry real-time info
     * do not restart them.
     */
    public boolean animationStarted;

    /**
     * When an animation ends, this clears the car view's tag and removes itself from
     * carBackgroundAnim's h.b, so it does not fire again from there.
     */
    @NonNull
    public final AnimatorListenerAdapter2 animationEndListener = new AnimatorListenerAdapter2() {
        @Override
        public final void onAnimationEnd(final Animator animation) {
            carAnim.setTag(null);
            carBackgroundAnim.h.b.removeListener(this);
        }
    };

    public TodAutonomousRideWaitingAtPickupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TodAutonomousRideWaitingAtPickupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout into this view (attachToRoot true), so every findViewById below
        // resolves against it.
        LayoutInflater.from(context).inflate(LayoutIds.tod_autonomous_ride_waiting_at_pickup_view, this, true);
        motionLayout = findViewById(ViewIds.container);
        carBackgroundAnim = findViewById(ViewIds.tod_autonomous_ride_car_anim_bg);
        carAnim = findViewById(ViewIds.tod_autonomous_ride_car_anim);
        titleText = findViewById(ViewIds.tod_autonomous_ride_title);
        departurePickupTimeText = findViewById(ViewIds.tod_autonomous_ride_departure_pickup_time);
        subtitleText = findViewById(ViewIds.tod_autonomous_ride_subtitle);
        carModelText = findViewById(ViewIds.tod_autonomous_ride_car_model);
        licensePlateText = findViewById(ViewIds.tod_autonomous_ride_license_plate);
        vehicleInfoText = findViewById(ViewIds.tod_autonomous_ride_vehicle_info);
        buttonInstructionText = findViewById(ViewIds.tod_autonomous_ride_button_instruction);
        colorButton = findViewById(ViewIds.tod_autonomous_ride_color_button);
        // The color button, the passenger button and the vehicle action buttons all get listeners
        // built with this view and the same number 22.
        colorButton.setOnClickListener(new DispatchingClickListener(this, 22));
        passengerActionButton = findViewById(ViewIds.tod_autonomous_ride_passenger_action_button);
        passengerActionButton.setOnClickListener(new ActionClickListener(this, 22));
        vehicleActionButtons = Arrays.asList(findViewById(ViewIds.tod_autonomous_ride_vehicle_action_button_1), findViewById(ViewIds.tod_autonomous_ride_vehicle_action_button_2));
        // One dispatcher is shared by both vehicle action buttons. The action each button stands
        // for is read from the tag that bindRide sets.
        ClickDispatcher clickDispatcher = new ClickDispatcher(this, 22);
        for (final Button button : vehicleActionButtons) {
            button.setOnClickListener(clickDispatcher);
        }
    }

    @NonNull
    @Override
    public MotionLayout getMotionLayout() {
        return motionLayout;
    }

    @Override
    public final boolean isActionHidden() {
        // Drives the bottom padding both here and in TodMotionLayoutView.onMeasure.
        return passengerActionButton.getVisibility() == GONE;
    }

    @Override
    public final void bindRide(@NonNull TodRide ride, @Nullable RealTimeInfo realTimeInfo) {
        // Calls super first so that currentRide is stored before anything else is bound.
        super.bindRide(ride, realTimeInfo);
        final Context context = getContext();

        // Each updateText or updateFormattedText call returns true when it changed its view's
        // visibility. The results are OR'd so that a single change triggers one resize at the end.
        boolean resizeNeeded = false;

        AnimationPlayer animationPlayer = ride.animationPlayer;
        resizeNeeded |= updateText(titleText, TodRideUtils.getRideStatusText(context, ride, realTimeInfo));
        resizeNeeded |= updateFormattedText(departurePickupTimeText, TodRideUtils.getPickupTimeText(context, realTimeInfo));
        resizeNeeded |= updateText(subtitleText, TodRideUtils.getLocationText(ride, realTimeInfo));
        @Nullable TodRideVehicle vehicle = ride.vehicle;
        resizeNeeded |= updateText(carModelText, vehicle != null ? vehicle.model : null);
        resizeNeeded |= updateText(licensePlateText, vehicle != null ? vehicle.licensePlate : null);
        // Not counted toward resizeNeeded, because setText alone does not change the view's
        // visibility.
        vehicleInfoText.setText(TodRideUtils.formatVehicleInfo(vehicle));
        TodRideUtils.applyColorBar(realTimeInfo, colorButton);
        @Nullable VehicleActions vehicleActions = realTimeInfo != null ? realTimeInfo.vehicleActions : null;
        // With no real-time info or no vehicle actions, the list is empty and both buttons end up
        // hidden.
        @NonNull List<TodRideVehicleAction> actions = vehicleActions != null ? vehicleActions.actions : Collections.emptyList();
        final int size = actions.size();
        int index = 0;
        // Pairs actions with buttons by position. For example, with [BEEP] the first button shows
        // the beep text and horn icon, and the second gets a null tag and is hidden. With three
        // actions, the third is ignored.
        for (final Button button : vehicleActionButtons) {
            final @Nullable TodRideVehicleAction action;
            if (index < size) {
                action = actions.get(index);
                index++;
            } else {
                action = null;
            }

            // The tag is set even for actions that are not shown, because the click dispatcher
            // reads it.
            button.setTag(action);

            if (action != null) {
                switch (action) {
                    case BEEP: {
                        button.setText(StringResourceIds.tod_autonomous_ride_beep);
                        ButtonIconUtils.setIconFromResId(button, DrawableResources2.ic_tod_autonomous_ride_horn_16,2);
                        button.setVisibility(VISIBLE);
                        break;
                    }
                    case FLASH: {
                        button.setText(StringResourceIds.tod_autonomous_ride_flash);
                        ButtonIconUtils.setIconFromResId(button, DrawableResources2.ic_tod_autonomous_ride_flash_16,2);
                        button.setVisibility(VISIBLE);
                        break;
                    }
                    // Any action other than BEEP or FLASH hides its button.
                    default: {
                        button.setVisibility(GONE);
                    }
                }
            } else {
                button.setVisibility(GONE);
            }
        }

        @Nullable TodAssignmentTag assignmentTag = realTimeInfo != null ? realTimeInfo.assignmentTag : null;
        // The passenger button is bound only when real-time info carries an assignment tag.
        // Otherwise both the button and its instruction text are hidden, which makes
        // isActionHidden return true.
        if (realTimeInfo != null && assignmentTag != null) {
            TodRideUtils.bindButtonState(passengerActionButton, buttonInstructionText, assignmentTag);
        } else {
            UiUtils.setVisibility(GONE, passengerActionButton, buttonInstructionText);
        }

        final int defaultPadding = (int) UiUtils.dpToPxFromResources(context.getResources(), 16.0f);
        MotionLayout motionLayout = getMotionLayout();
        // Only the bottom padding changes: 16dp when the passenger action is hidden, 0 when it is
        // shown.
        motionLayout.setPadding(motionLayout.getPaddingLeft(), motionLayout.getPaddingTop(), motionLayout.getPaddingRight(), isActionHidden() ? defaultPadding : 0);

        // The animations play on the first bind, and again on any bind without real-time info. For
        // example, bind(null) plays, bind(info) skips, and another bind(null) plays again.
        if (realTimeInfo != null && animationStarted) {
            // Already started the animation
        } else {
            animationPlayer.play(carBackgroundAnim, LocalAnimation.CAR_ARRIVES_BG, PlaybackMode.DEFAULT);
            animationPlayer.play(carAnim, LocalAnimation.CAR_ARRIVES_CAR, PlaybackMode.DEFAULT);

            animationStarted = true;
        }

        // A resize request also clears the cached collapsed height, so the next measure recomputes
        // it.
        if (resizeNeeded) {
            requestResize();
        }
    }
}
