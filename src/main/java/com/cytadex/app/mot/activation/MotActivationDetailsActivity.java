/*
 * Shows the details of one MOT activation passed in the intent under "activation". The screen
 * holds the activation view, a regional fare block with date, time and distance, train entry and
 * exit stations with their times, the price or a no-price view, discount reasons, a price
 * reference, and support and QR actions. Optional blocks are hidden when their part of the
 * activation is missing. The screen's analytics event also reads the activation from the intent
 * and labels the ride rail when station info exists and bus otherwise. Each text value gets a
 * content description that joins a label with the value.
 */
package com.cytadex.app.mot.activation;

import static app.accessibility.AccessibilityHelper.joinNonEmpty;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.CytadexAppActivity;
import com.cytadex.app.StringResourceIds;
import com.cytadex.app.mot.model.MotActivation;
import com.cytadex.app.mot.model.MotActivationFareInfo;
import com.cytadex.app.mot.model.MotActivationPrice;
import com.cytadex.app.mot.model.MotActivationStationInfo;
import com.cytadex.app.mot.qr.MotQrCodeViewerActivity;
import com.cytadex.app.mot.view.MotActivationView;
import com.cytadex.app.ViewIds;
import com.cytadex.app.LayoutIds;
import com.cytadex.braze.BrazeScreen;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.database.DbEntityRef;
import com.cytadex.transit.TransitAgency;
import com.cytadex.transit.TransitStop;
import com.cytadex.util.DistanceUtils;
import com.cytadex.view.PriceView;

import app.accessibility.ButtonAccessibilityDelegate;
import app.analytics2.AnalyticsEvent;
import app.resources4.MetroContext;
import app.resource.TypeMarker;
import app.util3.ActivityLauncher;
import app.util3.StringUtils2;
import collections.CollectionUtils;

import java.util.List;
import java.util.Set;

@BrazeScreen
@TypeMarker
public class MotActivationDetailsActivity extends CytadexAppActivity {
    public static final int UNSET_VALUE = 0;

    public MotActivation activation;

    @NonNull
    @Override
    public final AnalyticsEvent.AnalyticsEventBuilder createAnalyticsEventBuilder() {
        Intent intent = getIntent();
        if (intent != null) {
            // Loaded here as well as in onReady, since the fields read below need it and only
            // these two methods set it.
            activation = intent.getParcelableExtra("activation");
        }

        AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = super.createAnalyticsEventBuilder();
        analyticsEventBuilder.putId(AnalyticsAttributeKey.ID, activation.id);
        // Station info is what marks a train ride; any activation without it is reported as bus.
        analyticsEventBuilder.putString(AnalyticsAttributeKey.TYPE, activation.stationInfo != null ? "rail" : "bus");

        DbEntityRef<TransitAgency> agency = activation.agencyRef;
        // A missing agency reference passes null as the agency id.
        analyticsEventBuilder.putServerId(AnalyticsAttributeKey.AGENCY_ID, agency != null ? agency.getServerId() : null);
        analyticsEventBuilder.putNullableString(AnalyticsAttributeKey.AGENCY_NAME, activation.agencyName);
        return analyticsEventBuilder;
    }

    @NonNull
    @Override
    public final Set<String> getAppDataPartDependencies() {
        Set<String> analyticsFeatures = super.getAppDataPartDependencies();
        analyticsFeatures.add("MOT_SUPPORT_VALIDATOR");

        return analyticsFeatures;
    }

    @Override
    public final void onReady(Bundle savedInstanceState) {
        super.onReady(savedInstanceState);

        setContentViewWithWindowInsets(LayoutIds.mot_activation_details_activity);
        initializeDefaultActionBar(ViewIds.tool_bar);

        Intent intent = getIntent();
        if (intent != null) {
            activation = intent.getParcelableExtra("activation");
        }

        ((MotActivationView) findViewById(ViewIds.activation_view)).setActivation(activation);

        View regionalFareView = findViewById(ViewIds.regional_fare);
        MotActivationFareInfo regionalFare = activation.fareInfo;
        // Without fare info the whole regional block is hidden and none of its fields are filled.
        if (regionalFare == null) {
            regionalFareView.setVisibility(View.GONE);
        } else {
            long time = activation.activationTime;
            String date = DateUtils.formatDateTime(this, time, DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE);
            TextView dateValue = findViewById(ViewIds.date_value);
            dateValue.setText(date);
            // The label and the value are joined into one description for screen readers; every
            // field below follows the same pattern.
            dateValue.setContentDescription(joinNonEmpty(getString(StringResourceIds.payment_mot_ride_permit_date), date));
            String timeOfDay = DateUtils.formatDateTime(this, time, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_NO_NOON | DateUtils.FORMAT_NO_MIDNIGHT);
            TextView timeValue = findViewById(ViewIds.time_value);
            timeValue.setText(timeOfDay);
            timeValue.setContentDescription(joinNonEmpty(getString(StringResourceIds.payment_mot_ride_permit_time), timeOfDay));
            float distance = regionalFare.fareType;
            // The distance comes from the fare info's fareType and is cut to a whole number by the
            // cast after conversion, so 12.7 becomes 12 before it is formatted.
            int distanceInt = (int) DistanceUtils.toDisplayUnits((MetroContext) getSystemService("metro_context"), distance);
            CharSequence distanceValue2 = DistanceUtils.formatDistance(this, (MetroContext) getSystemService("metro_context"), distanceInt);
            String distanceValue = getString(StringResourceIds.payment_mot_ride_permit_distance_km, distanceValue2);
            TextView driveDistanceValue = findViewById(ViewIds.drive_distance_value);
            driveDistanceValue.setText(distanceValue);
            driveDistanceValue.setContentDescription(joinNonEmpty(getString(StringResourceIds.payment_mot_ride_permit_distance), distanceValue));
            regionalFareView.setVisibility(View.VISIBLE);
        }

        View originFareView = findViewById(ViewIds.origin_station_fare);
        View destinationFareView = findViewById(ViewIds.destination_station_fare);
        MotActivationStationInfo trainFare = activation.stationInfo;
        // Without station info both station rows are hidden together.
        if (trainFare == null) {
            UiUtils.setViewsVisibility(View.GONE, originFareView, destinationFareView);
        } else {
            long time = activation.activationTime;
            String date = DateUtils.formatDateTime(this, time, DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE);
            // When both fare info and station info exist, this writes the same date that the
            // regional block already wrote.
            TextView dateValue = findViewById(ViewIds.date_value);
            dateValue.setText(date);
            dateValue.setContentDescription(joinNonEmpty(getString(StringResourceIds.payment_mot_ride_permit_date), date));
            TransitStop originStation = trainFare.stopRef.get();
            // The origin row becomes visible only when its stop resolves; otherwise its visibility
            // is left unchanged.
            if (originStation != null) {
                String originStationText = originStation.name;
                TextView originStationValue = findViewById(ViewIds.origin_station_value);
                originStationValue.setText(originStationText);
                originStationValue.setContentDescription(joinNonEmpty(getString(StringResourceIds.payment_mot_train_permit_entrance), originStationText));
                time = activation.activationTime;
                String originTimeText = DateUtils.formatDateTime(this, time, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_NO_NOON | DateUtils.FORMAT_NO_MIDNIGHT);
                TextView originTimeValue = findViewById(ViewIds.origin_time_value);
                originTimeValue.setText(originTimeText);
                originTimeValue.setContentDescription(joinNonEmpty(getString(StringResourceIds.payment_mot_ride_permit_time), originTimeText));
                originFareView.setVisibility(View.VISIBLE);
            }
            // The exit reference is null-checked before get(), and either a missing reference or
            // an unresolved stop leaves the exit row unchanged.
            TransitStop destinationStation = trainFare.exitStopRef != null ? trainFare.exitStopRef.get() : null;
            if (destinationStation != null) {
                String destinationStationText = destinationStation.name;
                TextView destinationStationValue = findViewById(ViewIds.destination_station_value);
                destinationStationValue.setText(destinationStationText);
                destinationStationValue.setContentDescription(joinNonEmpty(getString(StringResourceIds.payment_mot_train_permit_exit), destinationStationText));
                time = activation.completionTime;
                // A completionTime of -1 shows "-" as the exit time, and the content description
                // then gets null in place of the time.
                String destinationTimeText = time != -1 ? DateUtils.formatDateTime(this, time, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_NO_NOON | DateUtils.FORMAT_NO_MIDNIGHT) : "-";
                TextView destinationTimeValue = findViewById(ViewIds.destination_time_value);
                destinationTimeValue.setText(destinationTimeText);
                destinationTimeValue.setContentDescription(joinNonEmpty(getString(StringResourceIds.payment_mot_ride_permit_time), time != -1 ? DateUtils.formatDateTime(this, time, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_NO_NOON | DateUtils.FORMAT_NO_MIDNIGHT) : null));
                destinationFareView.setVisibility(View.VISIBLE);
            }
        }

        PriceView priceView = findViewById(ViewIds.price_view);
        MotActivationPrice price = activation.price;
        if (price != null) {
            priceView.setPrice(price.amount, price.fullPrice, null);
            priceView.setVisibility(View.VISIBLE);
        } else {
            priceView.setVisibility(View.GONE);
        }

        // Pairs priceView with the no-price view; this runs only after priceView's visibility has
        // been decided above.
        UiUtils.setAlternateVisibility(priceView, findViewById(ViewIds.no_price_view));

        TextView reasonsView = findViewById(ViewIds.reasons_text);
        MotActivationPrice motActivationPrice = activation.price;
        // With no price the list is null; otherwise the price's discount reasons are joined by the
        // pipe delimiter resource, so two reasons form one line with a pipe between them.
        List<String> reasons = motActivationPrice != null ? motActivationPrice.discountReasons : null;
        if (CollectionUtils.isEmpty(reasons)) {
            reasonsView.setVisibility(View.GONE);
        } else {
            reasonsView.setText(StringUtils2.join(reasons, getString(StringResourceIds.string_list_delimiter_pipe)));
            reasonsView.setVisibility(View.VISIBLE);
        }

        TextView priceReferenceValue = findViewById(ViewIds.price_reference_value);
        // The reference text and its description are set whether or not the activation holds a
        // reference.
        priceReferenceValue.setText(activation.priceReference);
        priceReferenceValue.setContentDescription(joinNonEmpty(getString(StringResourceIds.payment_mot_ride_reference_number), activation.priceReference));
        TextView supportAction = findViewById(ViewIds.support_action);
        // The support click logs an event with the activation id, then starts a dial intent built
        // from a number held in a string resource.
        supportAction.setOnClickListener(v -> {
            AnalyticsEvent.Builder event = new AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK);
            event.putString(AnalyticsAttributeKey.TYPE, "mot_activation_details_support_clicked");
            event.putValue(AnalyticsAttributeKey.ID, activation.id);
            submit(event.build());
            ActivityLauncher.startActivity(this, ActivityLauncher.createDialIntent(getString(StringResourceIds.payment_mot_pango_number)));
        });
        supportAction.setAccessibilityDelegate(new ButtonAccessibilityDelegate());
        View divider = findViewById(ViewIds.divider);
        Button showQrAction = findViewById(ViewIds.show_qr_action);
        showQrAction.setOnClickListener(v -> {
            // The click does nothing when the QR code is empty, which matches the button being
            // hidden in that case below.
            if (!StringUtils2.isEmpty(activation.qrCode)) {
                AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK);
                builder.putString(AnalyticsAttributeKey.TYPE, "mot_activation_details_show_qr_clicked");
                builder.putObject(AnalyticsAttributeKey.ID, activation.id);
                submit(builder.build());
                startActivity(MotQrCodeViewerActivity.createStartIntent(this, activation.id, activation.qrCode));
                // The details screen finishes once the viewer is started, so going back from the
                // viewer does not return here.
                finish();
            }
        });
        // The QR button and its divider share one visibility and are both gone when the QR code is
        // empty.
        final int visibility = StringUtils2.isEmpty(activation.qrCode) ? View.GONE : View.VISIBLE;
        UiUtils.setViewsVisibility(visibility, showQrAction, divider);
    }
}
