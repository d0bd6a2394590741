/*
 * Supplies notification footer content for a bicycle rental leg, with the same bicycle icons and
 * destination title as the plain bicycle item. When the item's leg ends at a bicycle stop and the
 * docks cache reports a dock count for that stop, the count drives both the distance text and the
 * accuracy flag. Otherwise distance falls back to the full route or remaining distance, and
 * accuracy to the base rule. The cache is queried on every call, so results follow whatever it
 * holds at that moment.
 */
package app.navigation.notification2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.app.PluralIds;
import com.cytadex.app.StringResourceIds;
import com.cytadex.app.DrawableResources2;
import app.clicks4.StopInfo;
import app.converters2.AbstractItineraryUpdater;
import app.converters2.ItineraryUtils;
import app.converters2.MultiConverter;
import app.resources4.MetroContext;
import com.cytadex.itinerary.model.leg.BicycleRentalLeg;
import com.cytadex.itinerary.model.leg.Leg;
import com.cytadex.navigation.Navigable;
import com.cytadex.navigation.NavigationListener;
import com.cytadex.navigation.event.NavigationProgressEvent;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.util.DistanceUtils;

public final class BicycleRentalNotificationItem extends LegNotificationItem<BicycleRentalLeg> {

    public BicycleRentalNotificationItem(Context context, Navigable navigable, @NonNull Leg leg, NavigationProgressEvent event, NavigationListener navigator, AbstractItineraryUpdater.ItineraryCache docksProvider) {
        super(context, navigable, (BicycleRentalLeg) leg, event, navigator, docksProvider);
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
    public final String formatDistance(@NonNull Leg leg, NavigationProgressEvent event) {
        final Context context = this.context;
        final BicycleRentalLeg bicycleRentalLeg = (BicycleRentalLeg) leg;
        final MultiConverter converter = ItineraryUtils.converter;

        // Docks availability is taken from the item's own leg, not from the given one
        if (this.leg.getDestination().isOfType(LocationDescriptor.LocationType.BICYCLE_STOP)) {
            // A missing cache and an unknown stop both collapse to -1, which the next check treats
            // as no dock information.
            final StopInfo stopInfo = docksProvider != null ? docksProvider.getStop(((BicycleRentalLeg) this.leg).getDestination().id) : null;
            int availableDocks = stopInfo != null ? stopInfo.availableDocks : -1;
            if (availableDocks != -1) {
                // The plural form is chosen by the count, so 1 and 5 available docks can use
                // different wording; the same count is also passed as the format argument.
                return context.getResources().getQuantityString(PluralIds.available_bicycle_docks, availableDocks, availableDocks);
            }
        }

        if (event == null) {
            int distance = (int) DistanceUtils.toDisplayUnits(context, bicycleRentalLeg.polyline.getLengthInMeters());
            return DistanceUtils.formatDistance(context, MetroContext.get(context), distance);
        } else {
            int distance = (int) DistanceUtils.toDisplayUnits(context, event.remainingDistance);
            return DistanceUtils.formatDistance(context, (MetroContext) context.getSystemService("metro_context"), distance);
        }
    }

    @Override
    public final CharSequence buildTitle(@NonNull Leg leg) {
        return context.getResources().getString(StringResourceIds.tripplan_itinerary_minimized_bike, ((BicycleRentalLeg)leg).getDestination().getName());
    }

    @Override
    public final boolean isAccurate() {
        final MultiConverter converter = ItineraryUtils.converter;
        // Only a destination that is a bicycle stop can gain accuracy from dock data; any other
        // destination keeps the base rule.
        if (!leg.getDestination().isOfType(LocationDescriptor.LocationType.BICYCLE_STOP)) {
            return super.isAccurate();
        }
        final StopInfo stopInfo = docksProvider != null ? docksProvider.getStop(((BicycleRentalLeg) leg).getDestination().id) : null;
        int availableDocks = stopInfo != null ? stopInfo.availableDocks : -1;
        // A known dock count makes the item accurate even without a progress event or navigator,
        // which gives getTextColor in LegNotificationItem its good colour.
        return availableDocks != -1 || super.isAccurate();
    }
}
