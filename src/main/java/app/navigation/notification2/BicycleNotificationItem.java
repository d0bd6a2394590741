/*
 * Supplies the notification footer content for a plain bicycle leg: a bicycle pip and state icon,
 * a title naming the leg's destination, and a distance that covers the whole route before
 * navigation progress exists and the remaining distance once a progress event is present. Colours,
 * status, accuracy, subtitle and live indicator all come from LegNotificationItem unchanged.
 */
package app.navigation.notification2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.app.StringResourceIds;
import com.cytadex.app.DrawableResources2;
import app.converters2.AbstractItineraryUpdater;
import app.resources4.MetroContext;
import com.cytadex.itinerary.model.leg.BicycleLeg;
import com.cytadex.itinerary.model.leg.Leg;
import com.cytadex.navigation.Navigable;
import com.cytadex.navigation.NavigationListener;
import com.cytadex.navigation.event.NavigationProgressEvent;
import com.cytadex.util.DistanceUtils;

public final class BicycleNotificationItem extends LegNotificationItem<BicycleLeg> {

    public BicycleNotificationItem(Context context, Navigable navigable, @NonNull Leg leg, NavigationProgressEvent event, NavigationListener navigator, AbstractItineraryUpdater.ItineraryCache docksProvider) {
        // The leg is cast to BicycleLeg here, so a leg of any other type fails when the item is
        // constructed rather than later in buildTitle or formatDistance.
        super(context, navigable, (BicycleLeg) leg, event, navigator, docksProvider);
    }

    @Override
    public final int getPipIcon() {
        return DrawableResources2.img_pip_bicycle;
    }

    @Override
    public final int getStateIcon(boolean isActive) {
        return isActive ? DrawableResources2.notification_center_bike : DrawableResources2.notification_center_bike_disable;
    }

    @Override
    public final CharSequence buildTitle(@NonNull Leg leg) {
        return context.getResources().getString(StringResourceIds.tripplan_itinerary_minimized_bike, ((BicycleLeg)leg).destination.getName());
    }

    @Override
    public final String formatDistance(@NonNull Leg leg, NavigationProgressEvent event) {
        final Context context = this.context;
        final BicycleLeg bicycleLeg = (BicycleLeg) leg;
        // A null event means no navigation progress yet, so the full polyline length is shown;
        // otherwise the event's remainingDistance is used. Either value is converted to display
        // units and then cast to int, so a display value of 2.7 would be formatted as 2.
        if (event == null) {
            int distance = (int) DistanceUtils.toDisplayUnits(context, bicycleLeg.polyline.getLengthInMeters());
            return DistanceUtils.formatDistance(context, MetroContext.get(context), distance);
        } else {
            int distance = (int) DistanceUtils.toDisplayUnits(context, event.remainingDistance);
            return DistanceUtils.formatDistance(context, (MetroContext) context.getSystemService("metro_context"), distance);
        }
    }
}
