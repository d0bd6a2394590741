/*
 * Shows a proposed destination change for an on-demand ride and lets the rider confirm it. On
 * create, and again for each new intent, showOffer reads the offer parcel from the intent, marks
 * the new destination on the map, fills the destination, drop-off, arrival time and price rows,
 * and hands the confirm button a ClickDispatcher holding this activity and the offer.
 * rideUpdateCallback handles the outcome of a ride update request: success opens TodRideActivity
 * for the updated ride, and an error is tracked and shown in a dialog.
 */
package com.cytadex.app.tod;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.format.DateUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.cytadex.CytadexActivity;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.AttrIds;
import com.cytadex.app.DrawableResources2;
import com.cytadex.app.LayoutIds;
import com.cytadex.app.StringResourceIds;
import com.cytadex.app.ViewIds;
import com.cytadex.app.tod.model.TodRideUpdateOffer;
import com.cytadex.app.home.lines.favorites.ClickDispatcher;
import com.cytadex.commons.request.Request2;
import com.cytadex.commons.request.RequestCallback;
import com.cytadex.commons.request.Response2;
import com.cytadex.commons.utils.ApplicationBugException;
import com.cytadex.design.view.list.AbstractListItemView;
import com.cytadex.design.view.list.ListItemView;
import com.cytadex.map.MapFragment;
import com.cytadex.map.MapStyles;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.util.CurrencyAmount;
import com.cytadex.util.time.TimeFormats;

import app.request.ErrorCodes;
import app.analytics2.AnalyticsEvent;
import app.util3.StringUtils2;
import app.dispatch.ConverterCallbacks;
import todrequests.TodRideUpdateResponse;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

public class TodRideChangeDestinationConfirmationActivity extends CytadexActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * onFinished receives a success flag but hides progress regardless of it, so the indicator is
     * cleared on both the success and the error path.
     */
    @NonNull
    public final RequestCallback rideUpdateCallback = new RequestCallback() {
        @Override
        public final void onSuccess(Request2 request, Response2 response) {
            // The cast assumes every successful response to this request is a
            // TodRideUpdateResponse.
            TodRideUpdateResponse rideUpdateResponse = (TodRideUpdateResponse) response;
            TodRideChangeDestinationConfirmationActivity activity = TodRideChangeDestinationConfirmationActivity.this;
            Toast.makeText(activity, StringResourceIds.tod_passenger_ride_change_destination_success, 1).show();
            Intent intent = TodRideActivity.createStartIntent(activity, rideUpdateResponse.ride);
            // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
            intent.addFlags(603979776);
            // With these flags an existing TodRideActivity in the task is brought forward and the
            // activities above it are cleared, and finishing this activity keeps Back from
            // returning to the confirmation.
            activity.startActivity(intent);
            activity.finish();
        }

        @Override
        public final void onFinished(Request2 request, boolean success) {
            TodRideChangeDestinationConfirmationActivity.this.hideProgress();
        }

        @Override
        public final boolean onError(Request2 request, Exception e) {
            TodRideChangeDestinationConfirmationActivity activity = TodRideChangeDestinationConfirmationActivity.this;
            // The error is logged as a CONTENT_SHOWN event with its own type string and the error
            // code extracted from the exception.
            AnalyticsEvent.AnalyticsEventBuilder eventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN);
            eventBuilder.putString(AnalyticsAttributeKey.TYPE, "tod_ride_change_destination_error");
            eventBuilder.putValue(AnalyticsAttributeKey.ERROR_CODE, ErrorCodes.getErrorCode(e));
            activity.trackEvent(eventBuilder.build());
            activity.showAlertDialog(TodRideUtils.createErrorDialog(e, request.context));
            return true;
        }
    };

    /**
     * Builds "text (difference)", prefixing the difference with "+" when positive and styling it as a footnote.
     */
    @NonNull
    public static SpannableStringBuilder formatWithDifference(@NonNull TodRideChangeDestinationConfirmationActivity todRideChangeDestinationConfirmationActivity, @NonNull String text, @NonNull String difference, boolean positive) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(text);
        spannableStringBuilder.append(StringUtils2.SEPARATOR);
        // The start index is taken before "(" so the footnote span covers only the parenthesized
        // difference, not the main text. For text "10:42", difference "7 min" and positive true,
        // the result is the text, the separator, then "(+7 min)".
        int length = spannableStringBuilder.length();
        spannableStringBuilder.append("(");
        if (positive) {
            spannableStringBuilder.append("+");
        }
        spannableStringBuilder.append(difference);
        spannableStringBuilder.append(")");
        // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text appended later next to the span does not pick up
        // the footnote style.
        spannableStringBuilder.setSpan(StringUtils2.createTextAppearanceSpan(todRideChangeDestinationConfirmationActivity, AttrIds.textAppearanceFootnote, AttrIds.colorOnSurfaceEmphasisMedium), length, spannableStringBuilder.length(), 33);
        return spannableStringBuilder;
    }

    public final void showOffer(@NonNull Intent intent) {
        TodRideUpdateOffer todRideUpdateOffer = (TodRideUpdateOffer) intent.getParcelableExtra("offer");
        // Without an offer there is nothing to show, so the screen closes at once.
        if (todRideUpdateOffer == null) {
            finish();
            return;
        }
        LocationDescriptor locationDescriptor = todRideUpdateOffer.destination;
        MapFragment mapFragment = (MapFragment) getFragmentById(ViewIds.map_fragment);
        mapFragment.addMarker(locationDescriptor, locationDescriptor, MapStyles.fromDrawable(DrawableResources2.wdg_tod_img_destination_36));
        mapFragment.centerOn(locationDescriptor.getLocation());
        String subtitle = locationDescriptor.getDescription();
        ListItemView listItemView = (ListItemView) findViewById(ViewIds.destination_view);
        listItemView.setSubtitle(subtitle);
        subtitle = todRideUpdateOffer.dropOffLocation.getDescription();
        ListItemView listItemView2 = (ListItemView) findViewById(ViewIds.drop_off_view);
        listItemView2.setSubtitle(subtitle);
        long arrivalTime = todRideUpdateOffer.arrivalTime;
        // Positive means the new arrival is later than the original one, which is what adds the
        // "+" sign below.
        long timeDifference = arrivalTime - todRideUpdateOffer.originalArrivalTime;
        AbstractListItemView listItemView3 = (ListItemView) findViewById(ViewIds.eta_view);
        CharSequence etaText;
        // Differences under one minute either way show only the arrival time. An arrival at 10:42
        // against an original 10:35 gives a 7-minute difference and shows the time with "(+7
        // min)", while a 30-second difference shows just the time.
        if (Math.abs(timeDifference) >= TimeUnit.MINUTES.toMillis(1)) {
            String formatDuration = TimeFormats.formatDuration(this, timeDifference);
            etaText = formatWithDifference(this, DateUtils.formatDateTime(this, arrivalTime, 2561), formatDuration, timeDifference > 0);
        } else {
            etaText = DateUtils.formatDateTime(this, arrivalTime, 2561);
        }
        listItemView3.setAccessoryText(etaText);
        ListItemView listItemView4 = (ListItemView) findViewById(ViewIds.price_view);
        ImageView imageView = (ImageView) findViewById(ViewIds.divider2);
        CurrencyAmount currencyAmount = todRideUpdateOffer.price;
        CurrencyAmount currencyAmount2 = todRideUpdateOffer.originalPrice;
        // With no original price, the current price is used as its own baseline, so the difference
        // is zero and only the plain price is shown.
        if (currencyAmount2 == null) {
            currencyAmount2 = currencyAmount;
        }
        // 8 is View.GONE, so a missing price removes both the price row and the divider above it.
        if (currencyAmount == null) {
            listItemView4.setVisibility(8);
            imageView.setVisibility(8);
        } else {
            String currencyCode = currencyAmount.currencyCode;
            // Subtracting amounts is only meaningful in one currency, so a mismatch is raised as
            // an ApplicationBugException instead of showing a wrong difference.
            if (!currencyCode.equals(currencyAmount2.currencyCode)) {
                throw new ApplicationBugException(ConverterCallbacks.concatThree("Currencies mismatch: ca1=", currencyCode, ", ca2=").append(currencyAmount2.currencyCode).toString());
            }
            // The difference is new price minus original. For example, 12.50 against 10.00 gives
            // 2.50, which is shown as "(+2.50)".
            CurrencyAmount priceDifference = new CurrencyAmount(currencyCode, currencyAmount.amount.subtract(currencyAmount2.amount));
            listItemView4.setAccessoryText(!currencyAmount.equals(currencyAmount2)
                    ? formatWithDifference(this, currencyAmount.toString(), priceDifference.toString(), priceDifference.amount.compareTo(BigDecimal.ZERO) > 0)
                    : currencyAmount.toString());
        }
        ((Button) findViewById(ViewIds.confirm_button)).setOnClickListener(new ClickDispatcher(1, this, todRideUpdateOffer));
    }

    @Override
    public final void handleNewIntent(Intent newIntent) {
        // Storing the new intent means later getIntent calls return the latest offer rather than
        // the one the activity was first started with.
        setIntent(newIntent);
        showOffer(newIntent);
    }

    @Override
    public final void onCreateReady(Bundle savedInstanceState) {
        super.onCreateReady(savedInstanceState);
        setContentViewWithWindowInsets(LayoutIds.tod_ride_change_destination_activity);
        initializeDefaultActionBar(ViewIds.tool_bar);
        // This runs after the content view is set, because showOffer looks up the map fragment and
        // the row views by id.
        showOffer(getIntent());
    }
}
