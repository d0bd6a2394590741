/*
 * Click handler for a taxi leg's booking action. The provider, itinerary, leg index and leg are
 * fixed at construction, and each click builds an invoker from them and passes it to the leg view.
 */
package app.itinerary.taxi;

import android.view.View;

import com.cytadex.app.itinerary2.view.leg.taxi.ItineraryWaitToTaxiLegView;
import com.cytadex.app.taxi.providers.TaxiProvider;
import com.cytadex.itinerary.model.Itinerary;
import com.cytadex.itinerary.model.leg.WaitToTaxiLeg;

/**
 * Calls {@link ItineraryWaitToTaxiLegView#withParentView} with a new {@link app.itinerary.taxi.WaitToTaxiLegInvoker} for the
 * corresponding taxi provider
 */
public final class TaxiBookingClickListener implements View.OnClickListener {

    public final ItineraryWaitToTaxiLegView view;
    public final TaxiProvider taxiProvider;
    public final Itinerary itinerary;
    public final int legIndex;
    public final WaitToTaxiLeg leg;

    public TaxiBookingClickListener(ItineraryWaitToTaxiLegView view, TaxiProvider taxiProvider,
                                    Itinerary itinerary, int legIndex, WaitToTaxiLeg leg) {
        this.view = view;
        this.taxiProvider = taxiProvider;
        this.itinerary = itinerary;
        this.legIndex = legIndex;
        this.leg = leg;
    }

    @Override
    public final void onClick(View v) {
        // A new invoker is built on every click rather than kept in a field, so each tap hands the
        // view its own instance. Because the fields are final, every instance gets the same
        // inputs.
        WaitToTaxiLegInvoker invoker = new WaitToTaxiLegInvoker(taxiProvider, itinerary, legIndex, leg);
        view.withParentView(invoker);
    }
}
