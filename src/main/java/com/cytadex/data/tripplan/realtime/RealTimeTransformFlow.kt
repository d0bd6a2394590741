/*
 * Turns a stream of real-time lookups into per-itinerary, per-leg real-time info, or filters a
 * stream by class. In mode 0 each upstream RealTimeCollection is walked itinerary by itinerary and
 * leg by leg. Bicycle-rental and walk legs look up station data directly in the collection's
 * bicycle map, while transit-line wait legs go through the repository's waitToTransitLineInfo.
 * Nothing runs until collect is called, and in mode 0 each upstream value yields one emission.
 */
package com.cytadex.data.tripplan.realtime

import androidx.collection.ArrayMap
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.tripplan.model.leg.BicycleStopLegLocation
import app.tripplan.itinerary.Itinerary2
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import leg.BicycleRentalLeg2
import leg.Leg2
import leg.WaitToMultiTransitLinesLeg2
import leg.WaitToTransitLineLeg2
import leg.WalkLeg2

/**
 * Flow operator: type 0 maps each [RealTimeCollection] from the upstream into
 * [ItinerariesRealTimeInfo] using the repository held in [source]; any other type
 * passes on only values that are instances of the class held in [source].
 */
class RealTimeTransformFlow(
    val upstream: Flow<Any?>,
    val source: Any,
    val flowType: Int
) : Flow<Any?> {
    /**
     * Chooses the mode on each collect: flowType 0 needs source to be a
     * DefaultItineraryRealTimeRepository, any other value needs a KClass, and a mismatch throws
     * ClassCastException only once collection starts.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (flowType) {
            0 -> {
                val repository = source as DefaultItineraryRealTimeRepository
                upstream.collect(object : FlowCollector<Any?> {
                    override suspend fun emit(value: Any?) {
                        // Every upstream value must be a RealTimeCollection; anything else, null
                        // included, makes the cast throw and ends collection with that exception.
                        val realTimeCollection = value as RealTimeCollection
                        val itineraries = realTimeCollection.itineraries
                        val bicycleRentalLegsToIdsMap = realTimeCollection.bicycleRentalLegsToIdsMap
                        // LinkedHashMap keeps itineraries in the order the collection iterates
                        // them, and the leg map below likewise keeps the itinerary's leg order.
                        val realTimeByItinerary = LinkedHashMap<Itinerary2, ItineraryRealTimeInfo>()
                        for (itinerary in itineraries) {
                            val realTimeByLeg =
                                LinkedHashMap<Leg2, Any>()
                            for (leg in itinerary.legs) {
                                // Leg types not listed here, and listed legs with no matching
                                // data, give null and are left out of the leg map.
                                val info: Any? = when (leg) {
                                    is BicycleRentalLeg2 -> {
                                        // The id is built from the station's metroId and id so it
                                        // matches keys of bicycleRentalLegsToIdsMap; a missing
                                        // station gives a null id and no lookup.
                                        val originId =
                                            leg.originStation?.let { MetroEntityId(it.metroId, it.id) }
                                        val destId = leg.destinationStation?.let {
                                            MetroEntityId(it.metroId, it.id)
                                        }
                                        val originInfo = originId?.let { bicycleRentalLegsToIdsMap[it] }
                                        val destInfo = destId?.let { bicycleRentalLegsToIdsMap[it] }
                                        // One side is enough: origin found with destination
                                        // missing gives BicycleRentalLegRealTimeInfo(originInfo,
                                        // null); the leg is skipped only when both miss.
                                        if (originInfo != null || destInfo != null) {
                                            BicycleRentalLegRealTimeInfo(originInfo, destInfo)
                                        } else {
                                            null
                                        }
                                    }
                                    is WaitToTransitLineLeg2 -> {
                                        repository.waitToTransitLineInfo(leg, realTimeCollection)
                                    }
                                    is WaitToMultiTransitLinesLeg2 -> {
                                        val waitLegs = leg.waitLegs
                                        // Sized to the number of wait legs, the most entries it
                                        // can get; wait legs whose lookup returns null are not
                                        // added.
                                        val infoByWaitLeg = ArrayMap<WaitToTransitLineLeg2, WaitToTransitLineLegRealTimeInfo>(waitLegs.size)
                                        for (waitLeg in waitLegs) {
                                            val info = repository.waitToTransitLineInfo(waitLeg, realTimeCollection)
                                            if (info != null) {
                                                infoByWaitLeg.put(waitLeg, info)
                                            }
                                        }
                                        // An empty map means no wait leg had info, so the whole
                                        // leg is dropped instead of storing an empty wrapper.
                                        if (infoByWaitLeg.isEmpty()) {
                                            null
                                        } else {
                                            WaitToMultiTransitLinesLegRealTimeInfo(infoByWaitLeg)
                                        }
                                    }
                                    is WalkLeg2 -> {
                                        val endLoc = leg.endLocation
                                        // Only walks ending at a bicycle stop can carry info; any
                                        // other end location makes stop null and the leg gets no
                                        // entry.
                                        val stop = endLoc as? BicycleStopLegLocation
                                        val stopInfo = stop?.let {
                                            MetroEntityId(it.bicycleStop.metroId, it.bicycleStop.id)
                                        }?.let { bicycleRentalLegsToIdsMap[it] }
                                        if (stop != null && stopInfo != null) WalkLegRealTimeInfo(stopInfo) else null
                                    }
                                    else -> null
                                }
                                if (info != null) {
                                    realTimeByLeg[leg] = info
                                }
                            }
                            // Every itinerary gets an entry even when none of its legs had info,
                            // so consumers see an empty ItineraryRealTimeInfo rather than a
                            // missing key.
                            realTimeByItinerary[itinerary] = ItineraryRealTimeInfo(realTimeByLeg)
                        }
                        // The downstream collector runs inside the upstream's emit call, so the
                        // upstream is suspended until the downstream has handled the value.
                        collector.emit(ItinerariesRealTimeInfo(realTimeByItinerary))
                    }
                })
            }
            else -> {
                // Here source acts as the class filter; values failing isInstance, null included,
                // are dropped without error.
                val klass = source as KClass<*>
                upstream.collect(object : FlowCollector<Any?> {
                    override suspend fun emit(value: Any?) {
                        if (klass.isInstance(value)) {
                            collector.emit(value)
                        }
                    }
                })
            }
        }
    }
}
