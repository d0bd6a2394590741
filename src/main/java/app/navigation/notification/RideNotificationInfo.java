/*
 * Builds the content of an ongoing ride notification for one transit leg: a title, a subtitle,
 * icons, an elapsed-time text and colors. Every value is derived from the leg, from the
 * navigable's stops, from an optional progress event and from an optional navigation listener. The
 * two optional fields give three states. When both are present, the notification shows the live
 * icon and the good color. When only progress is present, it shows the battery warning and the
 * high-emphasis color. When progress is absent, it shows the disabled icon, a live-navigation
 * subtitle, and null text and color. The fields are final and set only in the constructor, so
 * getters can be called in any order and return the same result each time.
 */
package app.navigation.notification;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.app.AttrIds;
import com.cytadex.app.DrawableResources2;
import com.cytadex.app.StringResourceIds;
import com.cytadex.app.TripPlanPreferencesEvent;
import com.cytadex.navigation.Navigable;
import com.cytadex.navigation.NavigationLeg;
import com.cytadex.navigation.NavigationListener;
import com.cytadex.navigation.event.NavigationProgressEvent;
import com.cytadex.transit.TransitAgency;
import com.cytadex.transit.TransitLine;
import com.cytadex.transit.TransitStop;
import com.cytadex.transit.TransitType;
import com.cytadex.util.time.MinutesSpanFormatter;
import com.cytadex.util.time.TimeFormats;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.notification.NotificationInfo;
import app.util3.AttributeUtils;
import app.util3.Preconditions2;
import ui.animation.ThemedContext;

public final class RideNotificationInfo implements NotificationInfo {

    /**
     * Every string and theme attribute lookup below goes through this context, which the
     * constructor builds from the given context and a fixed theme constant.
     */
    public final ThemedContext themedContext;

    public final NavigationLeg navigationLeg;
    /**
     * May be null; whether it is null, together with navigationSession, decides which of the three
     * states every getter reports.
     */
    public final NavigationProgressEvent progressEvent;
    public final Navigable navigable;
    /**
     * May be null; when it is non-null and progress is present, the live icon and the good color
     * are selected and the battery warning is suppressed.
     */
    public final NavigationListener<?> navigationSession;

    /**
     * Only the context is checked here; navigationLeg and navigable are first dereferenced later,
     * in getTitle and getPipIconResId.
     */
    public RideNotificationInfo(@NonNull Context context, @NonNull NavigationLeg navigationLeg, @NonNull Navigable navigable, NavigationProgressEvent navigationProgressEvent, NavigationListener<?> navigationListener) {
        Preconditions2.checkNotNull(context, "context");
        this.themedContext = new ThemedContext(context, TripPlanPreferencesEvent.CytadexTheme);
        this.navigationLeg = navigationLeg;
        this.progressEvent = navigationProgressEvent;
        this.navigable = navigable;
        this.navigationSession = navigationListener;
    }

    @Override
    public final int getBatteryIconResId() {
        // Returns the same green battery drawable in every state; only the warning icon below
        // depends on state.
        return DrawableResources2.ic_battery_16_green;
    }

    @Override
    public final String getBatteryWarningText() {
        // The warning text appears only when progress is present and no session is attached; for
        // example, a null session with an event returns the string, while a non-null session
        // returns null.
        if (this.navigationSession == null && this.progressEvent != null) {
            return this.themedContext.getString(StringResourceIds.tripplan_itinerary_notification_battery);
        }
        return null;
    }

    @Override
    public final int getBatteryWarningIconResId() {
        // Uses the same condition as getBatteryWarningText so the icon and the text appear
        // together; 0 means no icon.
        if (this.navigationSession == null && this.progressEvent != null) {
            return DrawableResources2.ic_battery_16_green;
        }
        return 0;
    }

    @Override
    public final int getIcon() {
        // A missing progress event selects the disabled variant of the ride drawable.
        return this.progressEvent != null ? DrawableResources2.notification_center_ride : DrawableResources2.notification_center_ride_disable;
    }

    @Override
    public final CharSequence getTitle() {
        // Precondition: the leg's stopId must resolve to a stop in getStops(). The result is cast
        // to TransitStop, and a null result makes the next line throw when it reads stop.name.
        TransitStop stop = (TransitStop) this.navigable.getStops().get(this.navigationLeg.stopId);
        // Joins the localized ride label and the stop name with a single space.
        return this.themedContext.getResources().getString(StringResourceIds.tripplan_itinerary_ride) + " " + stop.name;
    }

    @Override
    public final CharSequence getSubtitle() {
        ThemedContext themedContext = this.themedContext;
        NavigationProgressEvent navigationProgressEvent = this.progressEvent;
        // Without progress there is no stop count to show, so the live-navigation text is used
        // instead.
        if (navigationProgressEvent == null) {
            return themedContext.getText(StringResourceIds.ride_mode_notification_live_navigation).toString();
        }
        int remainingStops = navigationProgressEvent.remainingStops;
        // Exactly one remaining stop uses the singular string. Every other count, including 0,
        // fills the plural format; for example, 3 produces disembark_stops with 3 as its argument.
        if (remainingStops == 1) {
            return this.themedContext.getResources().getString(StringResourceIds.tripplan_itinerary_disembark_stop);
        }
        return this.themedContext.getResources().getString(StringResourceIds.tripplan_itinerary_disembark_stops, Integer.valueOf(remainingStops));
    }

    @Override
    public final int getPipIconResId() {
        // Maps the leg type to its pip drawable; any type not listed falls to default and returns
        // 0.
        switch (this.navigationLeg.type) {
            case WALK:
                return DrawableResources2.img_pip_walk;
            case WAIT:
                return DrawableResources2.img_pip_wait_clock;
            case CAR:
                return DrawableResources2.img_pip_car;
            case TAXI:
                return DrawableResources2.img_pip_taxi;
            case BICYCLE:
                return DrawableResources2.img_pip_bicycle;
            case DOCKLESS:
                return DrawableResources2.img_pip_scotter;
            case TRANSIT:
                // For a transit leg the type is resolved through line, then group, then agency,
                // then type. A null line, agency or type falls back to the bus drawable.
                TransitType transitType = null;
                TransitLine line = this.navigationLeg.line;
                TransitAgency transitAgency = line != null ? line.getGroup().agency.get() : null;
                if (transitAgency != null) {
                    transitType = transitAgency.type.get();
                }
                if (transitType != null) {
                    return transitType.appearance.pipIconResId;
                }
                return DrawableResources2.img_pip_bus;
            default:
                return 0;
        }
    }

    @Override
    public final int getLiveIconResId() {
        // Uses the same condition as the good color in getPrimaryColor, so the live icon appears
        // only when both optional fields are present.
        if (this.navigationSession != null && this.progressEvent != null) {
            return DrawableResources2.ic_real_time_12_live;
        }
        return 0;
    }

    @Override
    public final CharSequence getElapsedMinutesText() {
        NavigationProgressEvent navigationProgressEvent = this.progressEvent;
        if (navigationProgressEvent == null) {
            return null;
        }
        // Converts the duration to whole minutes, truncating; for example, 150 seconds gives 2 and
        // 59 seconds gives 0.
        int minutes = (int) TimeUnit.SECONDS.toMinutes(navigationProgressEvent.durationSeconds);
        // Formats the minutes with the shared active span formatter and an empty set, then
        // converts the result to a plain String.
        MinutesSpanFormatter minutesSpanFormatter = TimeFormats.activeSpanFormatter;
        Set<Integer> set = Collections.EMPTY_SET;
        return minutesSpanFormatter.format(this.themedContext, minutes, set).toString();
    }

    @Override
    public final Integer getPrimaryColor() {
        // The attribute's data field is returned as the color value. Both fields present gives
        // colorGood, progress alone gives colorOnSurfaceEmphasisHigh, and no progress gives null.
        if (this.navigationSession != null && this.progressEvent != null) {
            return AttributeUtils.requireAttribute(this.themedContext, AttrIds.colorGood).data;
        }
        if (this.navigationSession == null && this.progressEvent != null) {
            return AttributeUtils.requireAttribute(this.themedContext, AttrIds.colorOnSurfaceEmphasisHigh).data;
        }
        return null;
    }

    @Override
    public final Integer getTintColor() {
        // Always returns null, whatever the state.
        return null;
    }
}
