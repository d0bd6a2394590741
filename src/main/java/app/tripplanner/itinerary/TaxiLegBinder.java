/*
 * Binds a taxi itinerary card on its own single-taxi layout. It extends the base binder directly,
 * so the price comes from the taxi leg rather than the itinerary fare, and it sets up an order
 * button from the leg's provider. bind runs the base binding first, then fills price and button.
 */
package app.tripplanner.itinerary;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytadex.app.StringResourceIds;
import com.cytadex.app.taxi.TaxiUtils;
import com.cytadex.app.taxi.providers.TaxiProvider;
import com.cytadex.app.taxi.providers.TaxiProvidersManager;
import com.cytadex.app.LayoutIds;
import com.cytadex.app.ViewIds;
import com.cytadex.itinerary.model.Itinerary;
import com.cytadex.itinerary.model.leg.TaxiLeg;
import com.cytadex.taxi.TaxiPrice;
import com.cytadex.tripplanner.TripPlannerLocations;

import app.converters2.ItineraryUtils;
import ticketholder.SparseViewHolder;

public final class TaxiLegBinder extends BaseItineraryBinder {

    @Override
    public final void bind(@NonNull SparseViewHolder holder, @NonNull Itinerary itinerary, TripPlannerLocations tripPlannerLocations) {
        super.bind(holder, itinerary, tripPlannerLocations);

        // getLeg must return a TaxiLeg here, otherwise the cast throws ClassCastException.
        TaxiLeg leg = (TaxiLeg) getLeg(itinerary);

        final TextView fare = (TextView) holder.findView(ViewIds.fare);
        TaxiPrice price = leg.price;
        // No price hides the fare; a metered price shows a fixed string instead of an amount, and
        // any other type shows the leg's preformatted price.
        if (price == null) {
            fare.setVisibility(View.GONE);
        } else {
            if (TaxiPrice.TaxiPriceType.METERED.equals(price.type)) {
                fare.setText(StringResourceIds.taxi_metered);
            } else {
                String priceStr = price.formattedPrice;
                fare.setText(priceStr);
            }
            fare.setVisibility(View.VISIBLE);
        }

        TextView orderButton = (TextView) holder.findView(ViewIds.order_button);

        Context context = orderButton.getContext();
        TaxiProvidersManager manager = TaxiProvidersManager.getInstance(context);
        TaxiProvider taxiProvider = manager.getProvider(leg.providerId);
        // An unknown provider id returns early, so this bind does not set up the order button.
        if (taxiProvider == null) {
            return;
        }
        TaxiUtils.setupOrderButton(orderButton, taxiProvider.features.deeplinkFormat);
    }

    @Override
    public final boolean accepts(@NonNull Itinerary itinerary) {
        return ItineraryUtils.hasLegType(itinerary, 5);
    }

    @Override
    public final int getLayoutId() {
        return LayoutIds.arriva_suggested_routes_single_taxi_leg_result;
    }

    @Override
    public final int getType() {
        return 5;
    }

    public TaxiLegBinder(int type) {
        super(type);
    }
}
