/*
 * Binds a bicycle leg row: title, bicycle icon, distance and duration taken from the leg itself,
 * with the extra text hidden and one combined spoken description. It claims itineraries for which
 * hasLegType matches 11 and keeps the fare layout and card binding of its parent.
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
import com.cytadex.itinerary.model.Itinerary;
import com.cytadex.itinerary.model.leg.BicycleLeg;
import com.cytadex.util.DistanceUtils;
import com.cytadex.util.time.TimeFormats;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.accessibility.AccessibilityHelper;
import app.converters2.ItineraryUtils;
import app.resources4.MetroContext;
import app.itinerary.legs2.LegItemBinder;
import app.util3.StringUtils2;

public final class BicycleLegBinder extends FareItineraryBinder {

    @Override
    public final void bindHolder(@NonNull LegItemBinder.LegViewHolder holder, @NonNull Itinerary itinerary) {
        final View itemView = holder.root;
        final TextView duration = holder.duration;

        final Context context = itemView.getContext();
        // getLeg must return a BicycleLeg here, otherwise the cast throws ClassCastException.
        final BicycleLeg leg = (BicycleLeg) getLeg(itinerary);

        // The row is made visible on every bind, whatever state the reused view was in.
        itemView.setVisibility(View.VISIBLE);

        TextView title = holder.title;
        title.setText(StringResourceIds.tripplan_itinerary_bike_label);

        holder.icon.setImageResource(DrawableResources2.ic_bicycle_24_on_surface_emphasis_high);

        // The polyline length is converted to display units and truncated by the int cast, so 0.7
        // becomes 0 and the distance turns INVISIBLE, which, unlike GONE, keeps its space in the
        // row.
        int meters = (int) DistanceUtils.toDisplayUnits(context, leg.polyline.getLengthInMeters());
        holder.distance.setText(DistanceUtils.formatDistance(context, (MetroContext) context.getSystemService("metro_context"), meters));
        holder.distance.setVisibility(meters > 0 ? View.VISIBLE : View.INVISIBLE);

        // Zero or negative minutes also leave the duration INVISIBLE; the span styles the
        // formatted range with the supportive text appearance and on-surface colour.
        long minutes = ItineraryUtils.getLegDuration(leg, TimeUnit.MINUTES);
        TextAppearanceSpan spBodyColorOnSurface =
                StringUtils2.createTextAppearanceSpan(context, AttrIds.textAppearanceSupportive, AttrIds.colorOnSurface);
        duration.setText(TimeFormats.regularSpanFormatter.formatRange(context, minutes, Collections.singleton(spBodyColorOnSurface)));
        duration.setVisibility(minutes > 0 ? View.VISIBLE : View.INVISIBLE);

        // Hide the secondary text view.
        holder.extra.setVisibility(View.GONE);

        // Spoken in the order title, duration, distance, using the texts just set.
        AccessibilityHelper.setContentDescriptionFrom(itemView, title.getText(), duration.getText(), holder.distance.getText());
    }

    @Override
    public final boolean accepts(@NonNull Itinerary itinerary) {
        return ItineraryUtils.hasLegType(itinerary, 11);
    }

    @Override
    public final int getType() {
        return 11;
    }

    public BicycleLegBinder(int type) {
        super(type);
    }
}
