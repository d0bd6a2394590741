/*
 * Fills a trip-plan suggestion row for a carpool leg with the leg's icon, a title, and a subtitle
 * holding the whole itinerary's duration. The title is either a clock time or a live badge,
 * depending on the carpool type. The row's views come from the base class, and this class only
 * writes into them and always reports the row as showable.
 */
package com.cytadex.app.itinerary.suggestion;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.app.AttrIds;
import com.cytadex.app.DrawableResources2;
import com.cytadex.app.StringResourceIds;
import com.cytadex.design.view.list.ListItemView;
import com.cytadex.itinerary.model.Itinerary;
import com.cytadex.itinerary.model.leg.CarpoolLeg;
import com.cytadex.util.time.MinutesSpanFormatter;
import com.cytadex.util.time.TimeFormats;

import java.util.Collections;
import java.util.Locale;

import app.converters2.AbstractItineraryUpdater;
import app.converters2.ItineraryUtils;

import utils.SpanUtils;
import utils.SpanFormatter;

public class TripPlanCarpoolSuggestionView extends TripPlanSuggestionView<CarpoolLeg> {

    public TripPlanCarpoolSuggestionView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, TripPlanSuggestionView.DEFAULT_STYLE);
    }

    public TripPlanCarpoolSuggestionView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Nearby-drivers legs get the live-style title, and every other carpool type shows the leg's
     * time of day inside a localized string.
     */
    @Override
    public final boolean bindSuggestion(
            @NonNull ListItemView itemView,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull Itinerary itinerary,
            @NonNull CarpoolLeg leg,
            @Nullable AbstractItineraryUpdater.ItineraryCache itineraryCache) {

        Context context = getContext();

        itemView.setIcon(leg.icon);

        CharSequence title;
        if (leg.carpoolType != CarpoolLeg.CarpoolType.NEARBY_DRIVERS) {
            // Shows only the time of day, and the two NO_ flags keep 12:00 and 00:00 from being
            // rendered as the words noon and midnight.
            String time = DateUtils.formatDateTime(context, leg.time.millis,
                    DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_NO_NOON | DateUtils.FORMAT_NO_MIDNIGHT);
            title = context.getString(StringResourceIds.suggest_routes_single_carpool_ride_leg_subtitle_1, time);

        } else {
            CharSequence titleFormat = context.getText(StringResourceIds.dashboard_favorites_carpool_ride_title);
            SpannableStringBuilder liveText = new SpannableStringBuilder();
            liveText.append(SpanUtils.imageText(context, DrawableResources2.ic_real_time_12_live));
            MinutesSpanFormatter minutesFormatter = TimeFormats.minutesSpanFormatter;
            // Formats a fixed zero-minute span with an empty option set, so the badge does not
            // carry a wait taken from the leg.
            liveText.append(minutesFormatter.format(context, 0L, Collections.EMPTY_SET));
            // Style everything after the leading live icon
            liveText.setSpan(SpanUtils.textAppearanceSpan(context, AttrIds.textAppearanceCaptionStrong, AttrIds.colorLive),
                    1, liveText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Fills the title format with the badge passed as a CharSequence argument rather than
            // a plain String.
            title = SpanFormatter.format(titleFormat, new Object[]{liveText});
        }
        titleView.setText(title);

        // A null Locale makes String.format apply no localization when it inserts the duration
        // text.
        CharSequence subtitle = String.format(
                (Locale) null, context.getString(StringResourceIds.suggested_routes_duration), ItineraryUtils.getDurationText(context, itinerary));
        subtitleView.setText(subtitle);

        // Always true, so bindView never discards a carpool view.
        return true;
    }
}
