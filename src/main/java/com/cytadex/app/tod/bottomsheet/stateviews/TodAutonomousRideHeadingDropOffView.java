/*
 * Drives the bottom-sheet panel for an autonomous ride on its way to the drop-off. bindRide sets
 * the title and location, then fills two fixed action slots, each a chip paired with a list row,
 * from the vehicle-control actions in order. The vehicle details are shown only when there are no
 * actions. On the first bind, or whenever real-time info is null, a one-shot start animation
 * plays. A listener on the background animation then switches both animations to infinite driving
 * loops and removes itself.
 */
package com.cytadex.app.tod.bottomsheet.stateviews;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.google.android.material.chip.Chip;
import com.cytadex.app.AttrIds;
import com.cytadex.app.DrawableResources2;
import com.cytadex.app.LayoutIds;
import com.cytadex.app.StringResourceIds;
import com.cytadex.app.ViewIds;
import com.cytadex.app.animation.AnimationPlayer;
import com.cytadex.app.animation.LocalAnimation;
import com.cytadex.app.tod.TodRideUtils;
import com.cytadex.app.tod.model.TodRide;
import com.cytadex.app.tod.model.TodRideVehicle;
import com.cytadex.app.tod.model.TodRideVehicleAC;
import com.cytadex.app.tod.model.TodRideVehicleAction;
import com.cytadex.app.tod.model.TodRideVehicleAudio;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.design.view.list.ListItemView;

import app.clicks6.ClickListener;

import animators.AnimatorListenerAdapter2;

import drawables.DrawableUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import todrealtime.RealTimeInfo;
import todrealtime.TodVehicleControls;

import playback.AnimationOptions;

import collections.CollectionUtils;

import app.util3.AttributeUtils;
import app.util3.ImmutablePair;

/**
 * A bottom sheet view shown while an autonomous ride is heading to the drop-off. The view contains the vehicle controls
 * (air conditioning and audio) and, when there are no controls, information about the vehicle.
 */
public class TodAutonomousRideHeadingDropOffView extends TodMotionLayoutView {

    /**
     * Set to 0 in the static block. It is used as the default style attribute and as the starting
     * action index.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final MotionLayout container;
    @NonNull
    public final LottieAnimationView carAnimationBg;
    @NonNull
    public final LottieAnimationView carAnimation;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView carModel;
    @NonNull
    public final TextView licensePlate;
    @NonNull
    public final TextView vehicleInfo;
    /**
     * Holds exactly two slots in a fixed-size list. Each slot pairs the chip and the list row that
     * show the same action.
     */
    @NonNull
    public final List<ImmutablePair<Chip, ListItemView>> actionItems;

    /**
     * A reference is kept so that bindRide can detach and re-attach the same listener instance.
     */
    private final AnimatorListenerAdapter2 startAnimationEndListener;

    static {
        DEFAULT_VALUE = 0;
    }

    public TodAutonomousRideHeadingDropOffView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, DEFAULT_VALUE);
    }

    public TodAutonomousRideHeadingDropOffView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Once the start animation ends, loop the driving animation
        AnimatorListenerAdapter2 listener = new AnimatorListenerAdapter2() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                LottieAnimationView carAnimationBg = TodAutonomousRideHeadingDropOffView.this.carAnimationBg;
                TodRide currentRide = getCurrentRide();
                // If no ride is bound yet, the method returns before removing the listener, so it
                // stays attached for the next animation end.
                if (currentRide == null) {
                    return;
                }
                AnimationPlayer animationPlayer = currentRide.animationPlayer;
                animationPlayer.play(carAnimationBg, LocalAnimation.CAR_DRIVES_BG, new AnimationOptions(LottieDrawable.INFINITE));
                animationPlayer.play(carAnimation, LocalAnimation.CAR_DRIVES_CAR, new AnimationOptions(LottieDrawable.INFINITE));
                // Removed after each hand-over so the switch to the driving loop happens
                // once per start animation.
                carAnimationBg.h.b.removeListener(this);
            }
        };

        LayoutInflater.from(context).inflate(LayoutIds.tod_autonomous_ride_heading_to_drop_off_view, this, true);

        container = (MotionLayout) findViewById(ViewIds.container);

        carAnimationBg = (LottieAnimationView) findViewById(ViewIds.tod_autonomous_ride_car_anim_bg);
        // The listener is attached at construction. bindRide attaches it again each time it
        // restarts the start animation.
        carAnimationBg.h.b.addListener(listener);
        startAnimationEndListener = listener;
        carAnimation = (LottieAnimationView) findViewById(ViewIds.tod_autonomous_ride_car_anim);

        title = (TextView) findViewById(ViewIds.tod_autonomous_ride_title);
        subtitle = (TextView) findViewById(ViewIds.tod_autonomous_ride_subtitle);

        carModel = (TextView) findViewById(ViewIds.tod_autonomous_ride_car_model);
        licensePlate = (TextView) findViewById(ViewIds.tod_autonomous_ride_license_plate);
        vehicleInfo = (TextView) findViewById(ViewIds.tod_autonomous_ride_vehicle_info);

        @SuppressWarnings("unchecked")
        ImmutablePair<Chip, ListItemView>[] actionItems = new ImmutablePair[2];
        actionItems[0] = new ImmutablePair<>((Chip) findViewById(ViewIds.tod_autonomous_ride_button_1), (ListItemView) findViewById(ViewIds.tod_autonomous_ride_action_1));
        actionItems[1] = new ImmutablePair<>((Chip) findViewById(ViewIds.tod_autonomous_ride_button_2), (ListItemView) findViewById(ViewIds.tod_autonomous_ride_action_2));
        this.actionItems = Arrays.asList(actionItems);

        // A single listener instance is shared by both chips and both list rows.
        ClickListener clickListener = new ClickListener(this, 3);
        for (ImmutablePair<Chip, ListItemView> actionItem : this.actionItems) {
            actionItem.first.setOnClickListener(clickListener);
            actionItem.second.setOnClickListener(clickListener);
        }
    }

    @NonNull
    @Override
    public MotionLayout getMotionLayout() {
        return container;
    }

    @Override
    public final boolean isActionHidden() {
        // Only the list rows are checked. The result is true when neither row is visible, whatever
        // the chips show.
        for (ImmutablePair<Chip, ListItemView> actionItem : actionItems) {
            if (actionItem.second.getVisibility() == View.VISIBLE) {
                return false;
            }
        }

        return true;
    }

    /**
     * Becomes true after the first start animation. It stays true, so later binds with non-null
     * info leave the animations running.
     */
    public boolean animationStarted;
    @Override
    public final void bindRide(@NonNull TodRide ride, RealTimeInfo realTimeInfo) {
        this.currentRide = ride;

        Context context = getContext();
        CharSequence rideStatus = TodRideUtils.getRideStatusText(context, ride, realTimeInfo);
        AnimationPlayer animationPlayer = ride.animationPlayer;

        UiUtils.setTextOrHide(title, rideStatus);
        UiUtils.setTextOrHide(subtitle, TodRideUtils.getLocationText(ride, realTimeInfo));

        TodVehicleControls vehicleControls = realTimeInfo != null ? realTimeInfo.vehicleControls : null;
        // An empty list stands in for missing controls, so the index check below gives every slot
        // a null action.
        List<TodRideVehicleAction> actions = vehicleControls != null ? vehicleControls.actions : Collections.emptyList();

        int actionsIndices = DEFAULT_VALUE;

        for (ImmutablePair<Chip, ListItemView> actionItem : actionItems) {
            // Actions are assigned to slots in order, and any beyond the second are ignored. For
            // example, actions [AUDIO] fill slot 0 with AUDIO and give slot 1 null, which hides
            // it.
            TodRideVehicleAction action = actionsIndices < actions.size() ? actions.get(actionsIndices++) : null;

            Chip actionChip = actionItem.first;
            ListItemView listItem = actionItem.second;

            // The tag is set even when the action is null, so a slot never keeps the action from
            // an earlier bind.
            actionChip.setTag(action);
            listItem.setTag(action);

            if (action == null || vehicleControls == null) {
                UiUtils.setVisibility(View.GONE, actionChip, listItem);
            } else {
                switch (action) {
                    case AC: {
                        TodRideVehicleAC acControl = vehicleControls.ac;
                        // An AC action with no AC control data hides its slot rather than showing
                        // empty values.
                        if (acControl == null) {
                            UiUtils.setVisibility(View.GONE, actionChip, listItem);
                            break;
                        }
                        boolean acEnabled = acControl.enabled;
                        Context acContext = listItem.getContext();
                        // When enabled, the temperature is formatted into the AC string. Otherwise
                        // the off string is used, and the chip shows the same text as the row.
                        String accessoryText = acEnabled ? acContext.getString(StringResourceIds.tod_autonomous_ride_ac_temp, acControl.temperature) : acContext.getString(StringResourceIds.tod_ac_off);
                        // The primary color marks an enabled control and the high-emphasis surface
                        // color a disabled one. The data field holds the resolved color value.
                        @ColorInt int accessoryTextColor = AttributeUtils.resolveAttribute2(acContext, acEnabled ? AttrIds.colorPrimary : AttrIds.colorOnSurfaceEmphasisHigh).data;

                        listItem.setIcon(DrawableResources2.ic_tod_autonomous_ride_ac_24_on_surface);
                        listItem.setText(StringResourceIds.tod_autonomous_ride_ac);
                        listItem.setAccessoryText(accessoryText);
                        ((TextView) listItem.getAccessoryView()).setTextColor(accessoryTextColor);

                        Context context2 = actionChip.getContext();
                        actionChip.setChipIcon(DrawableUtils.getDrawable(context2, DrawableResources2.ic_tod_autonomous_ride_ac_16));
                        actionChip.setText(accessoryText);
                        // The chip's selected state follows the enabled flag.
                        actionChip.setSelected(acEnabled);

                        UiUtils.setVisibility(View.VISIBLE, actionChip, listItem);

                        break;
                    }
                    case AUDIO: {
                        TodRideVehicleAudio audioControl = vehicleControls.audio;
                        // Audio follows the same pattern as AC: missing audio data hides the slot,
                        // and the on/off text and color come from the enabled flag.
                        if (audioControl == null) {
                            UiUtils.setVisibility(View.GONE, actionChip, listItem);
                            break;
                        }
                        boolean audioEnabled = audioControl.enabled;
                        Context activeRideContext = listItem.getContext();
                        String activeRideAccessoryText = activeRideContext.getString(audioEnabled ? StringResourceIds.tod_autonomous_ride_music_on : StringResourceIds.tod_autonomous_ride_music_off);
                        @ColorInt int activeRideAccessoryTextColor = AttributeUtils.resolveAttribute2(activeRideContext, audioEnabled ? AttrIds.colorPrimary : AttrIds.colorOnSurfaceEmphasisHigh).data;

                        listItem.setIcon(DrawableResources2.ic_tod_autonomous_ride_music_24_on_surface);
                        listItem.setText(StringResourceIds.tod_autonomous_ride_music);
                        listItem.setAccessoryText(activeRideAccessoryText);
                        ((TextView) listItem.getAccessoryView()).setTextColor(activeRideAccessoryTextColor);

                        Context context3 = actionChip.getContext();
                        actionChip.setChipIcon(DrawableUtils.getDrawable(context3, DrawableResources2.ic_tod_autonomous_ride_music_16));
                        actionChip.setText(activeRideAccessoryText);
                        actionChip.setSelected(audioEnabled);

                        UiUtils.setVisibility(View.VISIBLE, actionChip, listItem);

                        break;
                    }
                    default:
                        // Any action type other than AC or AUDIO hides its slot.
                        UiUtils.setVisibility(View.GONE, actionChip, listItem);
                }
            }
        }

        TodRideVehicle vehicle = ride.vehicle;
        // A single action is enough to hide the model, plate and details. For example, actions
        // [AC] with a known vehicle still hide all three.
        if (!CollectionUtils.isEmpty(actions) || vehicle == null) {
            UiUtils.setVisibility(View.GONE, carModel, licensePlate, vehicleInfo);
        } else {
            carModel.setText(vehicle.model);
            licensePlate.setText(vehicle.licensePlate);
            vehicleInfo.setText(TodRideUtils.formatVehicleInfo(vehicle));
            UiUtils.setVisibility(View.VISIBLE, carModel, licensePlate, vehicleInfo);
        }

        // A null info restarts the start animation even after it has already started.
        if (realTimeInfo == null || !animationStarted) {
            animationPlayer.play(carAnimationBg, LocalAnimation.START_RIDE_BG, AnimationOptions.DEFAULT);
            animationPlayer.play(carAnimation, LocalAnimation.START_RIDE_CAR, AnimationOptions.DEFAULT);
            // Removing the listener before adding it leaves a single registration, even when the
            // earlier end callback has not yet detached it.
            carAnimationBg.h.b.removeListener(startAnimationEndListener);
            carAnimationBg.h.b.addListener(startAnimationEndListener);
            animationStarted = true;
        }
    }
}
