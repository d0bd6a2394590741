/*
 * Holds, in a singleton, a read-only set of eight Leg2 subclass references covering transit, taxi,
 * carpool, bicycle, dockless and car legs, and setOf keeps their listed iteration order.
 */
package app.tripplan.itinerary

import kotlin.reflect.KClass
import leg.BicycleLeg2
import leg.BicycleRentalLeg2
import leg.CarLeg2
import leg.CarpoolLeg2
import leg.DocklessLeg
import leg.Leg2
import leg.MultiTransitLinesLeg
import leg.TaxiLeg2
import leg.TransitLineLeg2

object LegTypes
{
    val legTypes: Set<KClass<out Leg2>> = setOf(
        TransitLineLeg2::class,
        MultiTransitLinesLeg::class,
        TaxiLeg2::class,
        CarpoolLeg2::class,
        BicycleLeg2::class,
        BicycleRentalLeg2::class,
        DocklessLeg::class,
        CarLeg2::class)
}
