/*
 * Supplies notification footer content for a dockless car leg, adding a timing subtitle and a live
 * indicator to the shared base behaviour. Its title puts the provider name into a drive label and
 * appends the destination name. Distance and time describe the whole leg, from its polyline and
 * scheduled start and end, until a progress event exists; then both come from the event's
 * remaining distance and remaining seconds. The live icon follows the base isAccurate rule.
 */
package app.navigation.notification2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.app.StringResourceIds;
import com.cytadex.app.DrawableResources2;
import app.converters2.AbstractItineraryUpdater;
import app.resources4.MetroContext;
import com.cytadex.itinerary.model.leg.DocklessCarLeg;
import com.cytadex.itinerary.model.leg.Leg;
import com.cytadex.navigation.Navigable;
import com.cytadex.navigation.NavigationListener;
import com.cytadex.navigation.event.NavigationProgressEvent;
import com.cytadex.util.DistanceUtils;
import com.cytadex.util.time.TimeFormats;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

public final class DocklessCarNotificationItem extends LegNotificationItem {

    public DocklessCarNotificationItem(Context context, Navigable navigable, @NonNull Leg leg, NavigationProgressEvent event, NavigationListener navigator, AbstractItineraryUpdater.ItineraryCache docksProvider) {
        // No cast happens here; a leg that is not a DocklessCarLeg fails at the first cast in
        // buildTitle, formatDistance or formatTime.
        super(context, navigable, leg, event, navigator, docksProvider);
    }

    @Override
    public final int getPipIcon() {
        return DrawableResources2.img_pip_car;
    }

    @Override
    public final int getStateIcon(boolean isActive) {
        return isActive ? DrawableResources2.notificaiton_center_car : DrawableResources2.notificaiton_center_car_disable;
    }

    @Override
    public final CharSequence buildTitle(@NonNull Leg leg) {
        return new StringBuilder()
                .append(context.getResources().getString(StringResourceIds.tripplan_itinerary_drive_with, ((DocklessCarLeg)leg).provider.name))
                .append(" ")
                .append(((DocklessCarLeg)leg).destination.getName())
                .toString();
    }

    @Override
    public final String formatDistance(@NonNull Leg leg, NavigationProgressEvent event) {
        final Context context = this.context;
        final DocklessCarLeg docklessCarLeg = (DocklessCarLeg) leg;
        // Both branches obtain MetroContext from the context's "metro_context" system service;
        // only the source of the metres differs.
        if (event == null) {
            int distance = (int) DistanceUtils.toDisplayUnits(context, docklessCarLeg.polyline.getLengthInMeters());
            return DistanceUtils.formatDistance(context, (MetroContext) context.getSystemService("metro_context"), distance);
        } else {
            int distance = (int) DistanceUtils.toDisplayUnits(context, event.remainingDistance);
            return DistanceUtils.formatDistance(context, (MetroContext) context.getSystemService("metro_context"), distance);
        }
    }

    @Override
    public final CharSequence formatTime(@NonNull Leg leg, NavigationProgressEvent event) {
        final Context context = this.context;
        final DocklessCarLeg docklessLeg = (DocklessCarLeg) leg;
        if (event == null) {
            return TimeFormats.activeSpanFormatter.formatSpan(context, docklessLeg.startTime.getTime(), docklessLeg.endTime.getTime()).toString();
        } else {
            // Seconds become whole minutes by truncation: 119 seconds gives 1 minute, and 59 gives
            // 0.
            int remainingMinutes = (int) TimeUnit.SECONDS.toMinutes(event.remainingTimeSeconds);
            return TimeFormats.activeSpanFormatter.formatMinutes(context, remainingMinutes, Collections.emptySet()).toString();
        }
    }

    @Override
    public final int getLiveIndicatorIcon() {
        // Returns the live icon only when isAccurate holds, which needs a navigator reporting
        // accurate and a progress event; otherwise 0, as in the base class.
        return isAccurate() ? DrawableResources2.ic_real_time_12_live : 0;
    }
}
