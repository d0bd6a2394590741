/*
 * Shows a scheduled future ride: a status header, an optional provider-name subtitle, an optional
 * drop-off time, a status group, and the journey. The provider name and the time are each wrapped
 * in a text-appearance span before being passed as formatting arguments to their FormatTextView,
 * so only the inserted value is styled.
 */
package com.cytadex.app.tod.bottomsheet.stateviews;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.cytadex.app.AttrIds;
import com.cytadex.app.LayoutIds;
import com.cytadex.app.ViewIds;
import com.cytadex.app.tod.TodRideUtils;
import com.cytadex.app.tod.model.TodRide;
import com.cytadex.app.tod.view.TodRideJourneyView;
import com.cytadex.commons.view.FormatTextView;

import ridestate.RideStateView;

import realtime.RealTimeInfo;

import app.util3.StringUtils2;

public class TodFutureRideView extends ConstraintLayout implements RideStateView {
    @NonNull
    public final TextView headerText;

    @NonNull
    public final FormatTextView subtitleText;

    @NonNull
    public final FormatTextView dropOffTimeText;

    @NonNull
    public final TodRideJourneyView journeyView;

    /**
     * A ConstraintLayout Group, so its visibility is applied to all the views it references.
     */
    public final Group statusGroup;

    public TodFutureRideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TodFutureRideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(LayoutIds.tod_future_ride_view, this, true);
        headerText = findViewById(ViewIds.tod_future_ride_header);
        subtitleText = findViewById(ViewIds.tod_future_ride_subtitle);
        dropOffTimeText = findViewById(ViewIds.tod_future_ride_drop_off_time);
        journeyView = findViewById(ViewIds.tod_future_ride_journey);
        statusGroup = findViewById(ViewIds.group_tod_future_ride_status);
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

        final String providerName = ride.providerName;
        // A null provider name hides the subtitle rather than formatting with a missing argument.
        if (providerName == null) {
            subtitleText.setVisibility(GONE);
        } else {
            final Context subtitleContext = subtitleText.getContext();
            final SpannableStringBuilder providerNameText = new SpannableStringBuilder(providerName);
            // The span covers the whole name, from 0 to its length. SPAN_EXCLUSIVE_EXCLUSIVE keeps
            // text added at either edge outside the style.
            providerNameText.setSpan(StringUtils2.createTextAppearanceSpan(subtitleContext, AttrIds.textAppearanceBodySmallStrong, AttrIds.colorOnSurfaceEmphasisHigh), 0, providerNameText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The styled name is passed as the single spanned argument, so the span survives the
            // view's formatting.
            subtitleText.setSpannedArguments(new Object[]{providerNameText});
            subtitleText.setVisibility(VISIBLE);
        }

        final long dropOffTime = ride.dropOffTime;
        // Any negative drop-off time hides the field. Zero is still formatted as a time.
        if (dropOffTime < 0) {
            dropOffTimeText.setVisibility(GONE);
        } else {
            final Context dropOffContext = dropOffTimeText.getContext();
            // Formats the time of day only. FORMAT_NO_NOON and FORMAT_NO_MIDNIGHT keep 12:00 as
            // digits instead of the words noon and midnight.
            final String formattedTime = DateUtils.formatDateTime(dropOffContext, dropOffTime, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_NO_NOON | DateUtils.FORMAT_NO_MIDNIGHT);
            final SpannableStringBuilder dropOffText = new SpannableStringBuilder(formattedTime);
            dropOffText.setSpan(StringUtils2.createTextAppearanceSpan(dropOffContext, AttrIds.textAppearanceBodySmallStrong, AttrIds.colorOnSurfaceEmphasisHigh), 0, dropOffText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Styled the same way as the provider name, so both inserted values look alike.
            dropOffTimeText.setSpannedArguments(new Object[]{dropOffText});
            dropOffTimeText.setVisibility(VISIBLE);
        }

        // The group's visibility comes straight from ride.showStatus on each bind.
        statusGroup.setVisibility(ride.showStatus ? VISIBLE : GONE);

        journeyView.setJourney(ride.journey);
    }

    @Override
    public int getPeekHeight() {
        // Always -1, the same value TodMotionLayoutView uses for a height it has not yet measured.
        return -1;
    }
}
