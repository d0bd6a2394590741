/*
 * Shows the nearest station found for the user's location, with its agency image and name, and
 * embeds a MotPricesSummaryFragment where fares are chosen. onCreate reads the confirmation step,
 * location, transit type, fare info and locator duration from the arguments and fails if any of
 * the first three is missing. onCreateView builds a GetPricesStationIntent from them and places
 * the price summary as a child fragment. When that child reports a primary click, onPrimaryClick
 * forwards location, station, server id, chosen position and selections to each
 * StationConfirmationListener through a StationConfirmationAction. onStart logs a station
 * impression with location details.
 */
package com.cytadex.app.mot.purchase;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cytadex.CytadexFragment2;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.LayoutIds;
import com.cytadex.app.CytadexAppActivity;
import com.cytadex.app.StringResourceIds;
import com.cytadex.app.ViewIds;
import com.cytadex.app.mot.model.GetPricesIntent;
import com.cytadex.app.mot.model.MotActivationFareInfo;
import com.cytadex.app.mot.model.MotConfirmationStep;
import com.cytadex.app.mot.model.MotNearestStationInfo;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.utils.ApplicationBugException;
import com.cytadex.core.model.image.Image;
import com.cytadex.network.model.ServerId;
import com.cytadex.transit.TransitType;
import com.cytadex.util.CurrencyAmount;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import app.accessibility.AccessibilityHelper;
import app.image.glide2.ImageLoader;
import app.analytics2.AnalyticsEvent;
import app.util3.LocationUtils;

/**
 * Acts as the primary-click listener for the embedded price summary, which is how a fare choice
 * reaches this fragment.
 */
public class MotStopConfirmationStepFragment extends CytadexFragment2<CytadexAppActivity> implements MotPricesSummaryFragment.PrimaryClickListener {

    public MotConfirmationStep confirmationStep;

    public Location userLocation;

    public TransitType transitType;

    public MotActivationFareInfo fareInfo;

    /**
     * Sent unchanged as the DURATION attribute of the impression event.
     */
    public int gpsLocatorDurationInSeconds;

    public MotStopConfirmationStepFragment() {
        super(CytadexAppActivity.class);
    }

    @Override
    public final void onPrimaryClick(@NotNull ArrayList selections, int position, @Nullable CurrencyAmount price) {
        // userLocation is non-null here because onCreate threw otherwise. It is converted with
        // LatLonE6.fromLocation, and the step's serverId is passed as is and may be null.
        notifyCallback(StationConfirmationListener.class, new StationConfirmationAction(this, LatLonE6.fromLocation(userLocation), confirmationStep.nearestStationInfo, confirmationStep.serverId, position, selections));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedState) {
        super.onCreate(savedState);
        Bundle args = requireArguments();
        confirmationStep = args.getParcelable("confirmationStep");
        userLocation = args.getParcelable("userLocation");
        transitType = args.getParcelable("transitType");
        fareInfo = args.getParcelable("fareInfo");
        // Bundle.getInt returns 0 when the key is absent, so a missing duration is logged as 0
        // rather than failing.
        gpsLocatorDurationInSeconds = args.getInt("gpsLocatorDurationInSeconds");

        // fareInfo is not checked and may be null; it is passed as is into the price intent.
        if (confirmationStep == null || userLocation == null || transitType == null) {
            throw new ApplicationBugException("Did you use MotStopConfirmationStepFragment.newInstance(...)?");
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.mot_stop_confirmation_step_fragment, container, false);

        // The step's serverId is unboxed into an Integer only when present; otherwise the intent
        // gets null for it.
        GetPricesIntent.GetPricesStationIntent intent = new GetPricesIntent.GetPricesStationIntent(
                transitType,
                confirmationStep.nearestStationInfo.station.serverId.value,
                confirmationStep.activationPrice,
                confirmationStep.serverId != null ? Integer.valueOf(confirmationStep.serverId.value) : null,
                fareInfo,
                false,
                confirmationStep.activationContext);

        MotPricesSummaryFragment fragment = MotPricesSummaryFragment.newInstance(intent, null);

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        final int containerViewId = ViewIds.contacts_fragment;
        // replace rather than add, so when the view is created again the container holds one
        // summary fragment, not a stack of them.
        fragmentTransaction.replace(containerViewId, fragment, null);
        fragmentTransaction.commit();
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        MotConfirmationStep confirmationStep = this.confirmationStep;
        TransitType transitType = this.transitType;
        Location userLocation = this.userLocation;
        int gpsLocatorDurationInSeconds = this.gpsLocatorDurationInSeconds;
        MotNearestStationInfo nearestStationInfo = confirmationStep.nearestStationInfo;

        // The nearest station's numeric server id is logged as its decimal string, for example
        // 1234 becomes "1234".
        String stopId = Integer.toString(nearestStationInfo.station.serverId.value);

        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN);

        builder.putString(AnalyticsAttributeKey.TYPE, "mot_station_impression");
        builder.putString(AnalyticsAttributeKey.STATE, "mot_station_location_regular");
        builder.putValue(AnalyticsAttributeKey.TRANSIT_TYPE, transitType.id);
        builder.putString(AnalyticsAttributeKey.STOP_ID, stopId);
        builder.putString(AnalyticsAttributeKey.LATITUDE, Double.toString(userLocation.getLatitude()));
        builder.putString(AnalyticsAttributeKey.LONGITUDE, Double.toString(userLocation.getLongitude()));
        builder.putFloat(AnalyticsAttributeKey.ACCURACY, userLocation.getAccuracy());
        // Location age is converted from milliseconds to whole seconds with truncation, so 90500
        // ms is logged as 90.
        builder.putInt(AnalyticsAttributeKey.AGE, (int) TimeUnit.MILLISECONDS.toSeconds(LocationUtils.getLocationAge(userLocation)));
        builder.putInt(AnalyticsAttributeKey.DURATION, gpsLocatorDurationInSeconds);

        submit(builder.build());
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle(getString(StringResourceIds.payment_mot_entrance_entry_station_tab));

        LatLonE6.fromLocation(userLocation);

        MotNearestStationInfo nearestStationInfo = confirmationStep.nearestStationInfo;
        String stationName = nearestStationInfo.station.name;

        Image image = nearestStationInfo.image;
        ImageView agencyImageView = view.findViewById(ViewIds.agency_image);
        // The agency image comes from the nearest station info and is loaded into the view by
        // ImageLoader.
        ImageLoader.setImage(agencyImageView, image);

        TextView titleTextView = view.findViewById(ViewIds.title);

        TextView stationNameTextView = view.findViewById(ViewIds.station_name);
        stationNameTextView.setText(stationName);
        // The station name's content description combines the layout's title text with the station
        // name, so screen readers hear both together.
        AccessibilityHelper.setContentDescriptionFrom(stationNameTextView, titleTextView.getText(), stationName);
    }

    /**
     * Implemented by whoever hosts this step; it receives the confirmed station together with the
     * fare position and selections from the price summary.
     */
    public interface StationConfirmationListener {

        void onConfirmStation(@NonNull LatLonE6 userLocation,
                              @NonNull MotNearestStationInfo nearestStationInfo,
                              ServerId serverId,
                              int motGateFareUnitPosition,
                              @NonNull ArrayList selectedTierFareInfos,
                              @NonNull String loggedActivationContext);
    }
}
