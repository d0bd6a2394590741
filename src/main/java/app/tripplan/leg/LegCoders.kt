/*
 * Builds the two polymorphic serializers for this package. One maps thirteen leg entity classes to
 * keys 0 through 12, and the other maps three leg location classes to keys 0 through 2. Each
 * registration pairs a class with its own codec, passed in both codec positions. Leg codecs such
 * as the carpool one use LOCATION_CODERS for their origin and destination fields.
 */
package app.tripplan.leg

import serialization.ObjectSerializer

/**
 * Internal visibility keeps these serializers reachable only from within this module.
 */
internal object LegCoders {
    /**
     * Every key here is distinct, and a key identifies its class within this serializer.
     * Renumbering or reusing a key would change which class that key selects.
     */
    val LEG_CODERS: ObjectSerializer<Leg2> = ObjectSerializer.Builder<Leg2>()
        .register(0, BicycleLegEntity::class.java, BicycleLegEntity.serializer, BicycleLegEntity.serializer)
        .register(1, BicycleRentalLegEntity::class.java, BicycleRentalLegEntity.serializer, BicycleRentalLegEntity.serializer)
        .register(2, CarLegEntity::class.java, CarLegEntity.serializer, CarLegEntity.serializer)
        .register(3, CarpoolLegEntity::class.java, CarpoolLegEntity.CODER, CarpoolLegEntity.CODER)
        .register(4, DocklessLegEntity::class.java,DocklessLegEntity.CODER,DocklessLegEntity.CODER)
        .register(5, TaxiLegEntity::class.java, TaxiLegEntity.CODER, TaxiLegEntity.CODER)
        .register(6, WaitToTaxiLegEntity::class.java, WaitToTaxiLegEntity.SERIALIZER, WaitToTaxiLegEntity.SERIALIZER)
        .register(7, TransitLineLegEntity::class.java, TransitLineLegEntity.CODER, TransitLineLegEntity.CODER)
        .register(8, MultiTransitLinesLegEntity::class.java, MultiTransitLinesLegEntity.CODER, MultiTransitLinesLegEntity.CODER)
        .register(9, WaitToTransitLineLegEntity::class.java, WaitToTransitLineLegEntity.SERIALIZER, WaitToTransitLineLegEntity.SERIALIZER)
        .register(10, WaitToMultiTransitLinesLegEntity::class.java, WaitToMultiTransitLinesLegEntity.SERIALIZER, WaitToMultiTransitLinesLegEntity.SERIALIZER)
        .register(11, WalkLegEntity::class.java, WalkLegEntity.SERIALIZER, WalkLegEntity.SERIALIZER)
        .register(12, PathwayWalkLegEntity::class.java, PathwayWalkLegEntity.CODER, PathwayWalkLegEntity.CODER)
        .build()


    /**
     * Location keys are numbered apart from leg keys, so key 0 here means a coordinates location,
     * not a bicycle leg.
     */
    val LOCATION_CODERS: ObjectSerializer<LegLocation2> =
        ObjectSerializer.Builder<LegLocation2>()
            .register(
                0,
                CoordinatesLegLocationEntity::class.java,
                CoordinatesLegLocationEntity.CODER,
                CoordinatesLegLocationEntity.CODER
            )
            .register(
                1,
                StopLegLocationEntity::class.java,
                StopLegLocationEntity.CODER,
                StopLegLocationEntity.CODER
            )
            .register(
                2,
                BicycleStopLegLocationEntity::class.java,
                BicycleStopLegLocationEntity.serializer,
                BicycleStopLegLocationEntity.serializer,
            )
            .build()
}
