/*
 * Models waiting at one place for a taxi as a Leg2. Unlike the route-based legs, its time interval
 * is passed in directly, and both ends are the same waiting location. Provider, price and
 * deep-link parameters are optional. All six constructor values take part in equality, hash and
 * text.
 */
package leg

import com.cytadex.core.model.time.TimeInterval
import com.cytadex.data.taxiconfig.model.TaxiProviderConfiguration
import com.cytadex.data.tripplan.model.leg.LegLocation
import com.cytadex.data.tripplan.model.leg.TaxiPrice

public class WaitToTaxiLeg2(

        override val timeInterval: TimeInterval,

        public val taxiProvider: TaxiProviderConfiguration?,

        public val waitAtLocation: LegLocation,

        public val price: TaxiPrice?,

        /**
         * The approximate waiting time in seconds for the order.
         */
        public val approximateOrderWaitingTimeSeconds: Int,

        /**
         * Parameters for the deep link.
         */
        public val deepLinkParameters: Map<String, String>?

) : Leg2 {
    /**
     * Both ends are waitAtLocation, so origin always equals destination for this leg.
     */
    public val startLocation: LegLocation = waitAtLocation
    public val endLocation: LegLocation = waitAtLocation
    override val origin: LegLocation
        get() = startLocation
    override val destination: LegLocation
        get() = endLocation

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is WaitToTaxiLeg2) return false

        if (timeInterval != other.timeInterval) return false
        if (taxiProvider != other.taxiProvider) return false
        if (waitAtLocation != other.waitAtLocation) return false
        if (price != other.price) return false
        // The waiting time is compared as a plain Int and is stored as given, with no range check,
        // so 0 or negative values pass through unchanged.
        if (approximateOrderWaitingTimeSeconds != other.approximateOrderWaitingTimeSeconds) return false
        if (deepLinkParameters != other.deepLinkParameters) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timeInterval.hashCode()
        result = 31 * result + (taxiProvider?.hashCode() ?: 0)
        result = 31 * result + waitAtLocation.hashCode()
        result = 31 * result + (price?.hashCode() ?: 0)
        // The Int field is added directly; for example, a running result of 10 and a wait of 300
        // seconds give 31 * 10 + 300 = 610.
        result = 31 * result + approximateOrderWaitingTimeSeconds
        // A null map and an empty map both add 0 here, yet equals still tells them apart, which
        // the hash contract allows.
        result = 31 * result + (deepLinkParameters?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WaitToTaxiLeg(" +
                "timeInterval=$timeInterval, " +
                "taxiProvider=$taxiProvider, " +
                "waitAtLocation=$waitAtLocation, " +
                "price=$price, " +
                "approximateOrderWaitingTimeSeconds=$approximateOrderWaitingTimeSeconds, " +
                "deepLinkParameters=$deepLinkParameters" +
                ")"
    }
}
