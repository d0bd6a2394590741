/*
 * Models a taxi leg over a LegRoute, with an optional provider configuration, price and deep-link
 * parameters, plus an order waiting estimate. Time and endpoints come from the route, and equality
 * and hashing cover all five constructor properties.
 */
package leg

import com.cytadex.core.model.time.TimeInterval
import com.cytadex.data.taxiconfig.model.TaxiProviderConfiguration
import com.cytadex.data.tripplan.model.leg.LegLocation
import com.cytadex.data.tripplan.model.leg.TaxiPrice

public class TaxiLeg2(
    public val route: LegRoute,
    public val taxiProvider: TaxiProviderConfiguration?,
    public val price: TaxiPrice?,
    public val approximateOrderWaitingTime: Int,
    public val deepLinkParameters: Map<String, String>?
) : Leg2 {
    public override val timeInterval: TimeInterval = route.timeInterval

    public override val origin: LegLocation = route.origin

    public override val destination: LegLocation = route.destination

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaxiLeg2) return false

        if (route != other.route) return false
        if (taxiProvider != other.taxiProvider) return false
        if (price != other.price) return false
        if (approximateOrderWaitingTime != other.approximateOrderWaitingTime) return false
        // Map equality ignores entry order but requires the same keys and values; a null map and
        // an empty map differ.
        if (deepLinkParameters != other.deepLinkParameters) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = route.hashCode()
        result = 31 * result + (taxiProvider?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        // The Int is added as its own hash. For example, a route hash of 10 with a null provider
        // and price and a waiting time of 5 gives ((10*31+0)*31+0)*31+5 = 297915 before the last
        // step.
        result = 31 * result + approximateOrderWaitingTime
        result = 31 * result + (deepLinkParameters?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String =
        "TaxiLeg(route=$route, taxiProvider=$taxiProvider, price=$price, approximateOrderWaitingTime=$approximateOrderWaitingTime," +
                " deepLinkParameters=$deepLinkParameters)"
}
