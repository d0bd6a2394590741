/*
 * Supplies notification footer content for a car leg: car pip and state icons, a title made of the
 * drive label and the destination name, and a distance that switches from the whole route to the
 * remaining distance once a progress event is present. Colours, status, subtitle and live
 * indicator come from LegNotificationItem unchanged.
 */
package app.navigation.notification2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.app.StringResourceIds;
import com.cytadex.app.DrawableResources2;
import app.converters2.AbstractItineraryUpdater;
import app.resources4.MetroContext;
import com.cytadex.itinerary.model.leg.CarLeg;
import com.cytadex.itinerary.model.leg.Leg;
import com.cytadex.navigation.Navigable;
import com.cytadex.navigation.NavigationListener;
import com.cytadex.navigation.event.NavigationProgressEvent;
import com.cytadex.util.DistanceUtils;

public final class CarNotificationItem extends LegNotificationItem<CarLeg> {

    public CarNotificationItem(Context context, Navigable navigable, @NonNull Leg leg, NavigationProgressEvent event, NavigationListener navigator, AbstractItineraryUpdater.ItineraryCache docksProvider) {
        // Casting here makes a leg that is not a CarLeg fail at construction.
        super(context, navigable, (CarLeg) leg, event, navigator, docksProvider);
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
        // The destination name is appended after a single space rather than inserted through a
        // format argument of the string resource.
        return context.getResources().getString(StringResourceIds.tripplan_itinerary_drive)
                + " " + ((CarLeg)leg).destination.getName();
    }

    @Override
    public final String formatDistance(@NonNull Leg leg, NavigationProgressEvent event) {
        final Context context = this.context;
        final CarLeg carLeg = (CarLeg) leg;
        // With no event the full polyline length is shown; with one, the remaining distance. Both
        // are converted to display units and truncated to int before formatting.
        if (event == null) {
            int distance = (int) DistanceUtils.toDisplayUnits(context, carLeg.polyline.getLengthInMeters());
            return DistanceUtils.formatDistance(context, MetroContext.get(context), distance);
        } else {
            int distance = (int) DistanceUtils.toDisplayUnits(context, event.remainingDistance);
            return DistanceUtils.formatDistance(context, (MetroContext) context.getSystemService("metro_context"), distance);
        }
    }
}
