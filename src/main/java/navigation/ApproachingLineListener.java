/*
 * Watches the navigation progress of an itinerary each time the itinerary cache refreshes and
 * raises a single "line approaching" notice per wait leg. If the current leg is a wait leg with a
 * valid scheduled time and navigation can launch, it checks whether the vehicle is at most about a
 * minute away. When the leg has not been reported yet, it marks the leg in the navigable's
 * reportedLegs, posts an ApproachingLineEvent with its info, sends an analytics event and
 * refreshes the manager. In all other cases where those conditions hold, it only refreshes.
 * reportedLegs belongs to the navigable and carries over between calls.
 */
package navigation;

import android.os.Handler;
import android.util.SparseBooleanArray;

import androidx.annotation.NonNull;

import app.analytics2.AnalyticsEvent;
import app.converters2.AbstractItineraryUpdater;
import app.converters2.ItineraryUtils;

import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.navigation.NavigationLauncher;
import com.cytadex.app.navigation.itinerary.ItineraryNavigable;
import com.cytadex.itinerary.model.Itinerary;
import com.cytadex.itinerary.model.leg.Leg;
import com.cytadex.itinerary.model.leg.WaitToMultiTransitLinesLeg;
import com.cytadex.itinerary.model.leg.WaitToTransitLineLeg;
import com.cytadex.navigation.event.NavigationProgressEvent;
import com.cytadex.transit.Schedule;
import com.cytadex.util.time.Time;
import com.cytadex.util.time.TimeFormats;

import events.ApproachingLineEvent;

import java.util.Collections;

import navigator.NavigableManager;

import settings.AppSettings;

import app.util3.CommonUtils2;

public final class ApproachingLineListener extends AbstractItineraryUpdater {
    public final ItineraryNavigable navigable;

    public ApproachingLineListener(ItineraryNavigable navigable, NavigableManager manager, Handler handler, long interval) {
        super(manager, handler, interval);
        this.navigable = navigable;
    }

    @Override
    public final void onCacheUpdated(@NonNull AbstractItineraryUpdater.ItineraryCache cache) {
        ItineraryNavigable navigable = this.navigable;
        SparseBooleanArray reportedLegs = navigable.reportedLegs;
        Itinerary itinerary = navigable.itinerary;
        NavigationProgressEvent progressEvent = navigable.progressEvent;
        if (progressEvent != null) {
            int legIndex = progressEvent.legIndex;
            // legIndex is assumed to be a valid position in itinerary.legs; an out-of-range index
            // throws.
            Leg leg = (Leg) Collections.unmodifiableList(itinerary.legs).get(legIndex);
            // Only wait legs (3: single line, 10: multiple lines) report an approaching line
            boolean isWaitingLeg = leg.getType() == 3 || leg.getType() == 10;
            // A null schedule, or a time that is missing or invalid, skips this update.
            Schedule schedule = ItineraryUtils.findSchedule(cache, leg, AppSettings.get().scheduleOptions);
            Time time = schedule != null ? schedule.getTime() : null;
            if (NavigationLauncher.canLaunch(navigable.manager) && isWaitingLeg && time != null && time.isValid()) {
                // A leg is reported only once, and only when minutesBetween returns 1 or less. For
                // example, a departure 3 minutes away gives 3 > 1, so the manager is only
                // refreshed.
                if (reportedLegs.get(legIndex) || TimeFormats.minutesBetween(System.currentTimeMillis(), time.getTimeMillis()) > 1) {
                    navigable.manager.refresh();
                    return;
                }
                // The leg is marked before the notice is posted, so every later cache update for
                // this leg takes the refresh-only branch above.
                reportedLegs.put(legIndex, true);
                NavigableManager manager = navigable.manager;
                Leg leg2 = (Leg) Collections.unmodifiableList(itinerary.legs).get(legIndex);
                WaitToTransitLineLeg waitLeg = null;
                if (leg2.getType() == 3) {
                    waitLeg = (WaitToTransitLineLeg) leg2;
                } else if (leg2.getType() == 10) {
                    // For a multi-line wait leg, the notice uses the line returned by getPrimaryAlternative().
                    waitLeg = ((WaitToMultiTransitLinesLeg) leg2).getPrimaryAlternative();
                }
                // If the primary alternative is null, no notice is posted, but the leg stays
                // marked and analytics are still sent.
                if (waitLeg != null) {
                    ItineraryNavigable navigable2 = this.navigable;
                    navigable2.postApproachingLine(manager, new ApproachingLineEvent(manager, waitLeg.line.get()), navigable2.buildApproachingLineInfo(manager, navigable2.progressEvent, legIndex), true);
                }
                NavigableManager manager2 = this.navigable.manager;
                AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.NAVIGATION_PROGRESS_CHANGED);
                analyticsEventBuilder.putString(AnalyticsAttributeKey.NAVIGABLE_ID, this.navigable.navigableId);
                analyticsEventBuilder.putString(AnalyticsAttributeKey.NAVIGATION_PROGRESS_TYPE, "line_is_approaching");
                analyticsEventBuilder.putString(AnalyticsAttributeKey.ITINERARY_STEP_TYPE, "wait_step");
                // The step index is 1-based: leg 0 is reported as step 1.
                analyticsEventBuilder.putInt(AnalyticsAttributeKey.ITINERARY_STEP_INDEX, legIndex + 1);
                analyticsEventBuilder.putNumber(AnalyticsAttributeKey.BATTERY_CONSUMPTION, CommonUtils2.getBatteryLevel(this.navigable.manager));
                manager2.sendAnalytics(analyticsEventBuilder);
                // The manager is refreshed after reporting as well, the same as in the
                // early-return branch.
                navigable.manager.refresh();
            }
        }
    }
}
