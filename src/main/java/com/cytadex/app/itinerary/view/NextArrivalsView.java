/*
 * Shows a vertical list of upcoming departures, one row per leg schedule, capped by a configured
 * maximum. update expands trip-based lines into one entry per scheduled time and grows or trims
 * the child rows to match. It then calls refreshItems. refreshItems sorts the shared legSchedules
 * by next arrival and binds each row's line, alert icon, schedule and platform subtitle. It also
 * gathers the rows' descriptions into this view's content description. The rows' schedule views
 * call back through scheduleCoordinator to trigger another refresh. Until update has set lineMap,
 * refreshItems does nothing.
 */
package com.cytadex.app.itinerary.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.app.StringResourceIds;
import com.cytadex.app.LayoutIds;
import com.cytadex.itinerary.model.leg.WaitToTransitLineLeg;
import com.cytadex.l10n.LineFormatter;
import com.cytadex.l10n.LinePresentationType;
import com.cytadex.dordenex.LineServiceAlertDigest;
import com.cytadex.dordenex.ServiceStatus;
import com.cytadex.dordenex.ServiceStatusCategory;
import com.cytadex.transit.Schedule;
import com.cytadex.transit.TransitLine;
import com.cytadex.transit.TransitStop;
import com.cytadex.transit.TransitStopPlatform;
import com.cytadex.transit.TransitType;
import com.cytadex.transit.TransitTypes;
import com.cytadex.util.time.Time;
import com.cytadex.view.ScheduleView;
import com.cytadex.view.TransitLineListItemView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.resources4.StringResources;
import app.resources4.MetroContext;

import config.AppConfiguration;
import app.converters.ConfigKeys;

import presentation.LineMap;

import app.util3.StringUtils2;
import app.util3.CommonUtils2;

import app.accessibility.AccessibilityHelper;

import collections.ListTransformer;

import settings.AppSettings;

public class NextArrivalsView extends LinearLayout {

    /**
     * Shared by every row's ScheduleView; each refresh request re-sorts and rebinds all rows.
     */
    public final ScheduleView.RefreshCoordinator scheduleCoordinator = new ScheduleView.RefreshCoordinator() {
        @Override
        public void onRefresh() {
            refreshItems();
        }
    };

    /**
     * Kept from the last update; when null, rows are built with peek-times mode 1.
     */
    @Nullable
    public AppConfiguration config = null;

    /**
     * Set by update; refreshItems returns early while it is null.
     */
    @Nullable
    public MetroContext lineMap = null;

    /**
     * Sorted in place by refreshItems, so the displayed order follows the latest sort.
     */
    @NonNull
    public List<LegSchedule> legSchedules = Collections.emptyList();

    /**
     * Reused buffer, cleared at the start of each refresh.
     */
    @NonNull
    public final StringBuilder accessibilityText = new StringBuilder();

    public NextArrivalsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    {
        // Instance initializer, so both constructors get vertical orientation right after the
        // superclass constructor.
        setOrientation(LinearLayout.VERTICAL);
    }

    public NextArrivalsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void update(@Nullable AppConfiguration config, @NonNull MetroContext metroContext, @NonNull List<LegSchedule> legSchedules) {
        this.config = config;
        this.lineMap = metroContext;
        List<LegSchedule> nextArrivalSchedules = new ArrayList<>(legSchedules.size());
        for (LegSchedule item : legSchedules) {
            TransitType.ViewType viewType = TransitTypes.viewTypeOf(item.leg.lineRef.get());
            List<Time> frequencyTimes = item.schedule.getTimes();
            // A TRIPS line with times becomes one entry per time, each wrapping a single-time
            // schedule. Three times give three entries. isFirstLeg is true only if the source
            // entry had a reference time, so the copies keep one only in that case and only while
            // the setting is on.
            if(TransitType.ViewType.TRIPS.equals(viewType) && !frequencyTimes.isEmpty()) {
                ListTransformer.transformInto(frequencyTimes, null,
                        time -> new LegSchedule(item.leg, Schedule.ofTime(time), item.referenceTime != null),
                        nextArrivalSchedules);
            } else {
                nextArrivalSchedules.add(item);
            }
        }
        this.legSchedules = nextArrivalSchedules;
        int items = nextArrivalSchedules.size();
        AppConfiguration appConfiguration = AppConfiguration.from(getContext().getApplicationContext());
        // Rows are capped at the configured maximum, or 2 without app configuration: 5 entries
        // with max 3 give 3 rows, and 1 entry gives 1 row.
        int max = Math.min(items, appConfiguration != null ? appConfiguration.get(ConfigKeys.MAX_NEXT_ARRIVALS).intValue() : 2);
        int count = getChildCount();
        if (count != max) {
            if (count > max) {
                // Extra rows are removed from the end.
                removeViews(max, count - max);
            } else {
                // Mode 1 unless a config is present and SHOW_PEEK_TIMES is false.
                int timesMode = this.config == null || this.config.get(ConfigKeys.SHOW_PEEK_TIMES).booleanValue() ? 1 : 0;
                LayoutInflater inflater = LayoutInflater.from(getContext());
                for (int i = count; i < max; ++i) {
                    // Inflated without attaching, then added explicitly with addView.
                    TransitLineListItemView view = (TransitLineListItemView) inflater.inflate(LayoutIds.next_line_arrivals_list_item_view, this, false);
                    ScheduleView scheduleView = view.getScheduleView();
                    scheduleView.setCoordinator(scheduleCoordinator);
                    scheduleView.setPeekTimesMode(timesMode);
                    addView(view);
                }
            }
        }

        refreshItems();
    }

    public final void refreshItems() {
        if (lineMap == null) {
            return;
        }

        StringBuilder accessibilityText = this.accessibilityText;
        accessibilityText.setLength(0);
        // Earliest next arrival first; a fresh comparator captures the current time once, so every
        // comparison in this sort uses the same instant.
        Collections.sort(legSchedules, new ArrivalTimeComparator());
        LineMap<LineFormatter.Field, TransitLine> lines = lineMap.getLineMap(LinePresentationType.STOP_DETAIL);
        int count = getChildCount();
        for (int i = 0; i < count; ++i) {
            // Row count never exceeds the entries, because update caps rows at the entry count.
            LegSchedule legSchedule = legSchedules.get(i);
            TransitLineListItemView view = (TransitLineListItemView) getChildAt(i);
            WaitToTransitLineLeg leg = legSchedule.leg;
            TransitLine line = leg.lineRef.get();
            // When the line reference yields null, the row keeps whatever line it showed before.
            if (line != null) {
                view.update(lines, line);
            }
            LineServiceAlertDigest alertDigest = leg.serviceAlert;
            if (alertDigest != null) {
                ServiceStatus status = alertDigest.status;
                // Only important-level categories get a decoration; 0 clears it.
                if (ServiceStatusCategory.IMPORTANT_LEVEL.contains(status.category)) {
                    view.setIconTopEndDecorationDrawable(status.category.getSmallIconResId());
                } else {
                    view.setIconTopEndDecorationDrawable(0);
                }
            } else {
                view.setIconTopEndDecorationDrawable(0);
            }
            view.getScheduleView().applySchedule(legSchedule.schedule, legSchedule.referenceTime);
            Time firstTime = legSchedule.schedule.getFirstTime();
            // The first scheduled time's platform takes precedence over the stop's.
            String platformName = firstTime != null ? firstTime.platform : null;
            if (platformName == null) {
                // Fall back to the platform of the stop that serves the line
                TransitStop stop = leg.waitAtStopRef.get();
                TransitStopPlatform platform = stop != null ? stop.getPlatform(leg.lineRef.getServerId()) : null;
                if (platform != null && !StringUtils2.isEmpty(platform.name)) {
                    platformName = platform.name;
                }
            }
            if (platformName != null) {
                platformName = getContext().getString(StringResources.pathway_guidance_platform, platformName);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                CharSequence subtitle = view.getSubtitle();
                // A non-empty subtitle is kept and joined to the platform text with the dot
                // delimiter.
                if (!StringUtils2.isEmpty(subtitle)) {
                    builder.append(subtitle).append(view.getResources().getString(StringResourceIds.string_list_delimiter_dot));
                }
                builder.append(platformName);
                view.setSubtitle(builder);
            }
            // Each row's description is appended to the combined text only if it is not empty.
            AccessibilityHelper.appendIfNotEmpty(accessibilityText, view.getContentDescription());
        }
        AccessibilityHelper.setContentDescriptionFrom(this, accessibilityText);
    }

    @NonNull
    public List<LegSchedule> getDisplayedLegSchedules() {
        // Read-only view of the first entries, one per row, in the current sorted order; it is
        // backed by the list, not copied.
        return Collections.unmodifiableList(legSchedules.subList(0, getChildCount()));
    }

    /**
     * Pairs a leg with the schedule to show and an optional time from which to count the next
     * arrival.
     */
    public static final class LegSchedule {

        @NonNull
        public final WaitToTransitLineLeg leg;

        @NonNull
        public final Schedule schedule;

        @Nullable
        public final Time referenceTime;

        public LegSchedule(@NonNull WaitToTransitLineLeg leg, @NonNull Schedule schedule, boolean isFirstLeg) {
            this.leg = leg;
            this.schedule = schedule;
            // Uses the leg's start time only for the first leg and only when the reference-time
            // setting is on; otherwise null means counting from now.
            this.referenceTime = isFirstLeg && AppSettings.get().referenceTimeEnabled ? leg.startTime : null;
        }
    }

    /**
     * Orders entries by the next time after their reference time, or after now; compareNullable
     * decides how null times rank.
     */
    public static final class ArrivalTimeComparator implements Comparator<LegSchedule> {

        @NonNull
        public final Time now = Time.now();

        @Override
        public int compare(LegSchedule o1, LegSchedule o2) {
            return CommonUtils2.compareNullable(getArrivalTime(o1), getArrivalTime(o2));
        }

        @Nullable
        private Time getArrivalTime(@NonNull LegSchedule legSchedule) {
            return legSchedule.referenceTime != null ? legSchedule.schedule.getNextTime(legSchedule.referenceTime) : legSchedule.schedule.getNextTime(now);
        }
    }
}
