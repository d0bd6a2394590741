/*
 * Captures a taxi provider, itinerary, leg index and wait-to-taxi leg as a function value;
 * invoking it with a listener forwards all four to onWaitTaxiClick.
 */
package app.itinerary.taxi

import com.cytadex.app.itinerary2.view.ItineraryLegsView
import com.cytadex.app.taxi.providers.TaxiProvider
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.leg.WaitToTaxiLeg

class WaitToTaxiLegInvoker(
    val taxiProvider: TaxiProvider,
    val itinerary: Itinerary,
    val legIndex: Int,
    val leg: WaitToTaxiLeg
) : (ItineraryLegsView.ItineraryLegsListener) -> Unit {

    override operator fun invoke(listener: ItineraryLegsView.ItineraryLegsListener) {
        listener.onWaitTaxiClick(taxiProvider, itinerary, legIndex, leg)
    }
}
