/*
 * Holds one carpool leg as an immutable value implementing Leg2. Its times, endpoints, provider,
 * pricing, driver and deep links are supplied directly through the constructor rather than derived
 * from a route. Equality, hashing and text form are written by hand over all twelve properties, so
 * any property added later must be added to all three methods to keep equal legs hashing alike.
 */
package leg

import com.cytadex.core.model.time.TimeInterval
import com.cytadex.data.tripplan.model.leg.CarpoolAttribute
import com.cytadex.data.tripplan.model.leg.CarpoolProvider
import com.cytadex.data.tripplan.model.leg.CarpoolType
import com.cytadex.data.tripplan.model.leg.LegLocation
import currency.CurrencyAmount
import app.core.model.AppDeepLink2 as AppDeepLink

/**
 * Each nullable property, such as price, actualPrice, driverInfo, attributes and the two deep
 * links, may be absent on its own; nothing here checks them against each other.
 */
public class CarpoolLeg2(
    public override val timeInterval: TimeInterval,
    public override val origin: LegLocation,
    public override val destination: LegLocation,
    /**
     * Whether the leg times are estimated rather than actual.
     */
    public val isEstimatedTimes: Boolean,
    public val provider: CarpoolProvider,
    public val carpoolType: CarpoolType,
    public val price: CurrencyAmount?,
    public val actualPrice: CurrencyAmount?,
    public val driverInfo: CarpoolDriverInfo?,
    public val attributes: List<CarpoolAttribute>?,
    public val deepLink: AppDeepLink?,
    public val installDeepLink: AppDeepLink?,
) : Leg2 {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarpoolLeg2) return false

        if (timeInterval != other.timeInterval) return false
        if (origin != other.origin) return false
        if (destination != other.destination) return false
        if (isEstimatedTimes != other.isEstimatedTimes) return false
        if (provider != other.provider) return false
        if (carpoolType != other.carpoolType) return false
        if (price != other.price) return false
        if (actualPrice != other.actualPrice) return false
        if (driverInfo != other.driverInfo) return false
        // List equality is order-sensitive, so the same attributes in a different order make two
        // legs unequal, and a null list differs from an empty one.
        if (attributes != other.attributes) return false
        if (deepLink != other.deepLink) return false
        if (installDeepLink != other.installDeepLink) return false

        return true
    }

    /**
     * Folds each property hash in as result = 31 * result + h, so the order of the steps matters.
     * A null optional adds 0, and isEstimatedTimes adds Boolean.hashCode, which is 1231 for true
     * and 1237 for false.
     */
    public override fun hashCode(): Int {
        var result: Int = timeInterval.hashCode()
        result = 31 * result + origin.hashCode()
        result = 31 * result + destination.hashCode()
        result = 31 * result + isEstimatedTimes.hashCode()
        result = 31 * result + provider.hashCode()
        result = 31 * result + carpoolType.hashCode()
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (actualPrice?.hashCode() ?: 0)
        result = 31 * result + (driverInfo?.hashCode() ?: 0)
        result = 31 * result + (attributes?.hashCode() ?: 0)
        result = 31 * result + (deepLink?.hashCode() ?: 0)
        result = 31 * result + (installDeepLink?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String {
        return "CarpoolLeg(timeInterval=$timeInterval, origin=$origin, destination=$destination," +
                " isEstimatedTimes=$isEstimatedTimes, provider=$provider, carpoolType=$carpoolType," +
                " price=$price, actualPrice=$actualPrice, driverInfo=$driverInfo, attributes=$attributes," +
                " deepLink=$deepLink, installDeepLink=$installDeepLink)"
    }
}
