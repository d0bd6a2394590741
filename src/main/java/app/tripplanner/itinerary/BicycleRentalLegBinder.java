/*
 * Binds a bike rental leg row much like the plain bicycle binder, but the icon comes from a rental
 * stop and the duration is worked out from the leg's own start and end times. It claims
 * itineraries for which hasLegType matches 12 and keeps the fare layout and card binding of its
 * parent.
 */
package app.tripplanner.itinerary;

import android.content.Context;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytadex.app.AttrIds;
import com.cytadex.app.DrawableResources2;
import com.cytadex.app.StringResourceIds;
import com.cytadex.core.model.image.ResourceImage;
import com.cytadex.itinerary.model.Itinerary;
import com.cytadex.itinerary.model.leg.BicycleRentalLeg;
import com.cytadex.transit.BicycleStop;
import com.cytadex.util.DistanceUtils;
import com.cytadex.util.time.TimeFormats;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.accessibility.AccessibilityHelper;
import app.converters2.ItineraryUtils;
import app.image.glide2.ImageLoader;
import app.itinerary.legs2.LegItemBinder;
import app.resources4.MetroContext;
import app.util3.StringUtils2;

public final class BicycleRentalLegBinder extends FareItineraryBinder {

    @Override
    public final void bindHolder(@NonNull LegItemBinder.LegViewHolder holder, @NonNull Itinerary itinerary) {
        final View root = holder.root;
        final TextView duration = holder.duration;
        final TextView distance = holder.distance;

        final Context context = root.getContext();
        // getLeg must return a BicycleRentalLeg here, otherwise the cast throws
        // ClassCastException.
        final BicycleRentalLeg leg = (BicycleRentalLeg) getLeg(itinerary);

        root.setVisibility(View.VISIBLE);

        TextView title = holder.title;
        title.setText(StringResourceIds.tripplan_itinerary_rent_label);

        ResourceImage icon;
        // The destination stop's image is preferred over the origin's; only when both refs are
        // null is the default bicycle drawable used. Whatever get() returns must be a BicycleStop
        // or the cast throws.
        if (leg.getDestinationRef() != null) {
            icon = ((BicycleStop) leg.getDestinationRef().get()).getImage();
        } else if (leg.getOriginRef() != null) {
            icon = ((BicycleStop) leg.getOriginRef().get()).getImage();
        } else {
            icon = new ResourceImage(DrawableResources2.ic_bicycle_24_on_surface_emphasis_high);
        }

        ImageLoader.setImage(holder.icon, icon);

        // Distance and duration here come from the rental leg, not from the whole itinerary.
        int meters = (int) DistanceUtils.toDisplayUnits(context, leg.polyline.getLengthInMeters());
        distance.setText(DistanceUtils.formatDistance(context, (MetroContext) context.getSystemService("metro_context"), meters));
        // A distance truncated to 0 by the int cast hides the text with INVISIBLE, keeping its
        // space.
        distance.setVisibility(meters > 0 ? View.VISIBLE : View.INVISIBLE);

        // The millisecond gap is truncated to whole minutes: 119,999 ms gives 1, while anything
        // under 60,000 ms, or an end before the start, gives zero or less and leaves the duration
        // INVISIBLE.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(leg.getEndTime().getTimeMillis() - leg.getStartTime().getTimeMillis());
        TextAppearanceSpan spBodyColorOnSurface =
                StringUtils2.createTextAppearanceSpan(context, AttrIds.textAppearanceSupportive, AttrIds.colorOnSurface);
        duration.setText(TimeFormats.regularSpanFormatter.formatRange(context, minutes, Collections.singleton(spBodyColorOnSurface)));
        duration.setVisibility(minutes > 0 ? View.VISIBLE : View.INVISIBLE);

        // Hide the secondary text view.
        holder.extra.setVisibility(View.GONE);

        // Spoken in the order title, duration, distance.
        AccessibilityHelper.setContentDescriptionFrom(root, title.getText(), duration.getText(), distance.getText());
    }

    @Override
    public final boolean accepts(@NonNull Itinerary itinerary) {
        return ItineraryUtils.hasLegType(itinerary, 12);
    }

    @Override
    public final int getType() {
        return 12;
    }

    public BicycleRentalLegBinder(int type) {
        super(type);
    }
}
