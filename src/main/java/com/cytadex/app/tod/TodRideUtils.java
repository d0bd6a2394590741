/*
 * Static helpers that turn ride and real-time data into text, dialogs and view state. Most text
 * helpers take a nullable RealTimeInfo and fall back to a fixed string or null when it is absent.
 * They choose between pickup and drop-off data by the journey status. The ETA helpers share one
 * pattern: a negative or unformattable ETA yields the not-available string, otherwise a live icon
 * is followed by the formatted time tinted with the live color. The view helpers set text, icons,
 * tags, tint, visibility and enabled state directly on the views passed in.
 */
package com.cytadex.app.tod;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cytadex.app.AttrIds;
import com.cytadex.app.DrawableResources2;
import com.cytadex.app.StringResourceIds;
import com.cytadex.app.tod.model.TodJourneyStatus;
import com.cytadex.app.tod.model.TodRide;
import com.cytadex.app.tod.model.TodRideJourney;
import com.cytadex.app.tod.model.TodRideStatus;
import com.cytadex.app.tod.model.TodRideVehicle;
import com.cytadex.app.tod.model.TodRideVehicleAction;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.core.model.image.Image;
import com.cytadex.request.UserRequestError;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.util.time.TimeFormats;

import dialogs.ConfirmationDialog;

import app.request.ErrorCodes;

import app.image.glide2.ImageLoader;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import ui.target.ButtonTarget;

import realtime.RealTimeInfo;
import realtime.TodAssignmentTag;
import realtime.TodButtonInfo;
import realtime.VehicleActions;

import app.util3.AppUtils;
import app.util3.AttributeUtils;
import app.util3.ButtonIconUtils;
import app.util3.CompatUtils;
import app.util3.StringUtils2;
import utils.SpanFormatter;

public final class TodRideUtils {

    /**
     * Binds a button to an assignment tag. The label, optional remote icon and enabled state come
     * from its button info. The button is always made visible, and the tag itself is stored on it
     * with setTag.
     */
    public static void bindButtonState(@NonNull Button button, @NonNull TextView disclaimerView, @NonNull TodAssignmentTag tag) {
        TodButtonInfo buttonInfo = tag.buttonInfo;

        button.setText(buttonInfo.text);
        Image icon = buttonInfo.icon;
        if (icon != null) {
            RequestBuilder requestBuilder = ImageLoader.loadImageForView(button, icon);
            requestBuilder.into(new ButtonTarget(button));
        } else {
            // Without an icon, any pending Glide load into the button is cleared before the icon
            // is removed, so a late load for an earlier tag cannot put an old icon back.
            Glide.with(button).clear(button);
            ButtonIconUtils.setIcon(button, null, 2);
        }

        button.setEnabled(!buttonInfo.disabled);
        button.setVisibility(View.VISIBLE);
        button.setTag(tag);
        UiUtils.setText(disclaimerView, tag.disclaimer);
    }

    @NonNull
    public static ConfirmationDialog buildErrorDialog(@Nullable Exception exception, @NonNull Context context) {
        // User request errors get a dialog built from the error itself. Any other exception,
        // including null, gets the fixed change-destination error texts. Both paths use the same
        // warning image.
        if (exception instanceof UserRequestError) {
            ConfirmationDialog.Builder builder = ErrorCodes.createErrorDialogBuilder(context, null, exception);
            builder.setImage(DrawableResources2.img_empty_warning, false);
            return builder.build();
        } else {
            ConfirmationDialog.Builder builder = new ConfirmationDialog.Builder(context);
            builder.setImage(DrawableResources2.img_empty_warning, false);
            builder.setTitle(StringResourceIds.tod_passenger_ride_change_destination_error_popup_title);
            builder.setMessage(StringResourceIds.tod_passenger_ride_change_destination_error_popup_unable_message);
            builder.setPositiveButton(StringResourceIds.tod_passenger_ride_change_destination_error_popup_close_action);
            return builder.build();
        }
    }

    @Nullable
    public static String getPickupTimeText(@NonNull Context context, @Nullable RealTimeInfo realTimeInfo) {
        // -1 marks an unknown pickup time and also covers a null realTimeInfo, since the && stops
        // before journeyStatus is read. Once the passenger is picked up, no time is shown.
        long pickupTime = realTimeInfo != null ? realTimeInfo.pickupTime : -1;
        return pickupTime != -1 && !realTimeInfo.journeyStatus.isPickedUp() ?
                DateUtils.formatDateTime(context, pickupTime, 2561) : null;
    }

    @NonNull
    public static String formatFuturePickupDetails(@NonNull Context context, long pickupTime) {
        // Date and time are formatted separately with different DateUtils flag sets, then inserted
        // in that order into the localized pickup details template.
        String etaDate = DateUtils.formatDateTime(context, pickupTime, 131092);
        String etaTime = DateUtils.formatDateTime(context, pickupTime, 2561);
        return String.format(AppUtils.getLocale(context), context.getString(StringResourceIds.tod_passenger_order_future_pickup_details), etaDate, etaTime);
    }

    @NonNull
    public static CharSequence formatEtaText(@NonNull Context context, long eta) {
        // Negative ETAs mean unknown, and a null result from the span formatter is handled the
        // same way.
        if (eta < 0) {
            return context.getString(StringResourceIds.units_time_na);
        }
        SpannableStringBuilder formattedEta = TimeFormats.regularSpanFormatter.formatEta(context, eta, Collections.emptyList());
        if (formattedEta == null) {
            return context.getString(StringResourceIds.units_time_na);
        }
        // Live icon followed by the ETA drawn in the live color
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(StringUtils2.createImageSpan(context, DrawableResources2.ic_real_time_16_live));
        // start is taken after the icon is appended, so the live color covers only the time text
        // and not the icon span.
        int start = builder.length();
        builder.append(formattedEta);
        builder.setSpan(new ForegroundColorSpan(AttributeUtils.resolveAttribute2(context, AttrIds.colorLive).data), start,
                builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @Nullable
    public static String getLocationText(@NonNull TodRide ride, @Nullable RealTimeInfo realTimeInfo) {
        if (realTimeInfo == null) {
            return null;
        }

        TodJourneyStatus status = realTimeInfo.journeyStatus;
        TodRideJourney journey = ride.journey;
        // Before pickup the pickup location is shown, afterwards the drop-off. If the chosen
        // descriptor is null, the journey destination title is returned instead.
        LocationDescriptor locationDescriptor = !status.isPickedUp() ? journey.pickup : journey.dropOff;
        if (locationDescriptor != null) {
            return locationDescriptor.title;
        }

        return journey.destination.title;
    }

    @NonNull
    public static CharSequence getStatusTitle(@NonNull Context context, @Nullable RealTimeInfo realTimeInfo) {

        if (realTimeInfo == null) {
            return context.getString(StringResourceIds.tod_passenger_real_time_status_unknown);
        }
        TodJourneyStatus status = realTimeInfo.journeyStatus;

        switch (status) {
            case HEADING_PICKUP: {
                // Gets the same ETA treatment as formatEtaText but with the 12-size live icon. The
                // result is passed as a spanned argument into the heading-pickup title template
                // through SpanFormatter.
                final long timeLeft = realTimeInfo.pickupEta;
                if (timeLeft < 0) {
                    return context.getString(StringResourceIds.units_time_na);
                }
                SpannableStringBuilder formattedTime = TimeFormats.regularSpanFormatter.formatEta(context, timeLeft, Collections.emptyList());
                if (formattedTime == null) {
                    return context.getString(StringResourceIds.units_time_na);
                }
                SpannableStringBuilder eta = new SpannableStringBuilder();
                eta.append(StringUtils2.createImageSpan(context, DrawableResources2.ic_real_time_12_live));
                int start = eta.length();
                eta.append(formattedTime);
                int color = AttributeUtils.resolveAttribute2(context, AttrIds.colorLive).data;
                eta.setSpan(new ForegroundColorSpan(color), start, eta.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return SpanFormatter.format(CompatUtils.getLocale(context.getResources().getConfiguration()),
                        context.getString(TodJourneyStatus.HEADING_PICKUP.titleResId), eta);
            }
            case HEADING_DROP_OFF: {
                final CharSequence formattedEta;
                Locale locale = AppUtils.getLocale(context);
                String title = context.getString(status.titleResId);
                long timeLeft = realTimeInfo.dropOffEta;

                if (timeLeft < 0) {
                    formattedEta = context.getString(StringResourceIds.units_time_na);
                } else {
                    // The drop-off ETA serves as the end of a range that starts at the current
                    // time, and the whole formatted range is made bold. A negative value shows the
                    // not-available string, unbolded, instead.
                    final SpannableString title1 = new SpannableString(TimeFormats.activeSpanFormatter.formatRange(context, System.currentTimeMillis(), timeLeft));
                    title1.setSpan(new StyleSpan(Typeface.BOLD), 0, title1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    formattedEta = title1;
                }

                return SpanFormatter.format(locale, title, formattedEta);
            }
            default:
                // All other journey statuses show only their own title, with no time.
                return context.getString(status.titleResId);
        }
    }

    @Nullable
    public static CharSequence formatVehicleInfo(@Nullable TodRideVehicle vehicle) {
        // The model comes before the plate in the joined text, separated by a middle dot. A null
        // vehicle or an empty join result gives null.
        CharSequence plateNumber = vehicle != null ? vehicle.licensePlate : null;
        CharSequence vehicleName = vehicle != null ? vehicle.model : null;
        CharSequence vehicleInfo = StringUtils2.join(" \u00b7 ", vehicleName, plateNumber);
        return StringUtils2.isEmpty(vehicleInfo) ? null : vehicleInfo;
    }

    @NonNull
    public static CharSequence getRideStatusText(@NonNull Context context,
                                                 @NonNull TodRide ride,
                                                 @Nullable RealTimeInfo realTimeInfo) {
        final TodRideStatus rideStatus = ride.status;

        switch (rideStatus) {
            case ACTIVE: {
                // Active rides without real-time data fall back to the generic active title. With
                // real-time data, pickup and drop-off statuses append a live ETA and other
                // statuses show only their title.
                if (realTimeInfo != null) {
                    TodJourneyStatus journeyStatus = realTimeInfo.journeyStatus;
                    switch (journeyStatus) {
                        case HEADING_PICKUP:
                            return SpanFormatter.formatTitle(context.getString(journeyStatus.titleResId), formatEtaText(context, realTimeInfo.pickupEta));
                        case HEADING_DROP_OFF:
                            return SpanFormatter.formatTitle(context.getString(journeyStatus.titleResId), formatEtaText(context, realTimeInfo.dropOffEta));
                        default:
                            return context.getString(journeyStatus.titleResId);
                    }
                }
                return context.getString(StringResourceIds.tod_passenger_ride_status_active_title);
            }
            case FUTURE:
                // Future rides show the scheduled pickup time taken from the ride itself, not from
                // real-time data.
                return context.getString(StringResourceIds.tod_passenger_ride_eta_future_time,
                        DateUtils.formatDateTime(context, ride.pickupTime, 2561));
            case PASSENGER_NOT_SHOWN:
                return context.getString(StringResourceIds.tod_passenger_ride_status_passenger_not_shown_message_new);
            // Declined and cancelled rides share the cancelled title.
            case DECLINED:
            case CANCELLED:
                return context.getString(StringResourceIds.tod_passenger_ride_status_cancelled_title);
            case COMPLETED:
                return context.getString(StringResourceIds.tod_passenger_ride_real_time_arrived_drop_off);
            default:
                // Any TodRideStatus value without a case here fails at runtime with this
                // exception.
                throw new IllegalStateException("Unhandled state: " + rideStatus);
        }
    }

    public static void applyColorBar(@Nullable RealTimeInfo realTimeInfo, @NonNull ImageView... views) {
        if (realTimeInfo != null) {
            VehicleActions bar = realTimeInfo.vehicleActions;
            List<TodRideVehicleAction> actions = bar != null ? bar.actions : Collections.emptyList();
            // The color bar is shown only when the COLOR_BAR action is listed. With a null
            // VehicleActions the empty list makes this false, so every view is hidden and
            // disabled.
            if (actions.contains(TodRideVehicleAction.COLOR_BAR)) {
                // If the action is listed but no color is given, the method returns without
                // touching the views, so they keep their previous state.
                if (bar != null && bar.colorBar != null) {
                    final int color = bar.colorBar.color.argb;
                    // Each view is tinted with the same ARGB color and made visible and enabled.
                    for (ImageView view : views) {
                        view.setBackgroundTintList(ColorStateList.valueOf(color));
                        view.setVisibility(View.VISIBLE);
                        view.setEnabled(true);
                    }
                }
                return;
            }
        }
        UiUtils.setVisibility(View.GONE, views);
        UiUtils.setEnabled(Arrays.asList(views), false);
    }
}
