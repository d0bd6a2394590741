/*
 * Turns one trip-plan protocol itinerary into an itinerary entity with its metadata and a typed
 * entity per leg, and stores it, together with a raw byte copy of the same message, in two
 * repositories. decodeItinerary builds the metadata, maps every leg, reverse geocodes the result,
 * serializes the raw copy, adds both records and then converts them into the returned Itinerary2.
 * Every record added by one decoder is tagged with the same random requestId, so any number of
 * decodeItinerary calls can be made first and committed together by a later persist call. A pooled
 * byte stream is shared by all raw encodings and is used only under a mutex.
 */
package com.cytadex.data.tripplan.itinerary.utils

import android.net.Uri
import app.convert.toCurrencyAmount
import app.convert.toExternalAppData
import app.convert.toLatLonE6
import app.core.model.AppDeepLink2
import entities.ItineraryEntity
import entities.ItineraryEntitySnapshot
import app.itinerary.raw.RawItineraryEntity
import app.tripplan.leg.BicycleLegEntity
import app.tripplan.leg.BicycleRentalLegEntity
import app.tripplan.leg.CarLegEntity
import app.tripplan.leg.CarpoolLegEntity
import app.tripplan.leg.CoordinatesLegLocationEntity
import app.tripplan.leg.DocklessLegEntity
import app.tripplan.leg.MultiTransitLinesLegEntity
import app.tripplan.leg.PathwayWalkLegEntity
import app.tripplan.leg.TaxiLegEntity
import app.tripplan.leg.WaitToMultiTransitLinesLegEntity
import app.tripplan.leg.WaitToTaxiLegEntity
import app.tripplan.leg.WaitToTransitLineLegEntity
import app.tripplan.leg.WalkLegEntity
import leg.CarpoolCar
import leg.CarpoolCompany
import leg.CarpoolDriverInfo
import leg.DeparturesInfo
import app.pool.ObjectPools
import thrift.serialization.serializeToBytes
import com.cytadex.util.CurrencyAmount as CurrencyAmount2
import com.cytadex.core.model.color.ColorRef
import com.cytadex.core.model.image.UriImage
import com.cytadex.core.model.image.toPersistentImage
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.arrivals.model.Schedule
import com.cytadex.data.dordenex.toTransitLineGroupAlerts
import com.cytadex.data.tripplan.itinerary.ItineraryEntitiesRepository
import com.cytadex.data.tripplan.itinerary.toDeepLinkParameters
import com.cytadex.data.tripplan.itinerary.toDeparturesInfo
import com.cytadex.data.tripplan.itinerary.toLegRoute
import com.cytadex.data.tripplan.itinerary.toLine
import com.cytadex.data.tripplan.itinerary.toLocation
import com.cytadex.data.tripplan.itinerary.toFenteTixItem
import com.cytadex.data.tripplan.itinerary.toTaxiPrice
import com.cytadex.data.tripplan.itinerary.toTimeInterval
import com.cytadex.data.tripplan.itinerary.toTurnInstruction
import com.cytadex.data.tripplan.itinerary.toAmount
import app.tripplan.itinerary.Itinerary2
import com.cytadex.data.tripplan.model.EmissionLevel2
import com.cytadex.data.tripplan.model.ItineraryMetadata
import com.cytadex.data.tripplan.model.leg.CarpoolAttribute
import com.cytadex.data.tripplan.model.leg.CarpoolProvider
import com.cytadex.data.tripplan.model.leg.CarpoolType
import com.cytadex.data.tripplan.model.leg.DocklessVehicleInfo
import com.cytadex.data.tripplan.raw.RawItineraryEntitiesRepository
import com.telmezo.cytadex.protocol.tripplanner.MVCarPoolSource
import com.telmezo.cytadex.protocol.tripplanner.MVCarpoolRideAttributes
import com.telmezo.cytadex.protocol.tripplanner.MVCarpoolType
import com.telmezo.cytadex.protocol.tripplanner.MVGroupType
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanItinerary
import com.telmezo.cytadex.protocol.common.MVClientColorScheme
import com.telmezo.cytadex.protocol.mapitems.MVDocklessVehicleType
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A transactional decoder that converts [MVTripPlanItinerary] to [ItineraryEntity].
 */
internal class ItineraryEntitiesDecoder(
    private val itineraryEntitiesRepository: ItineraryEntitiesRepository,
    private val rawItineraryEntitiesRepository: RawItineraryEntitiesRepository,
    private val itineraryDataCollector: ItineraryDataCollector,
    private val itineraryEntityConverter: ItineraryConverter,
    private val itineraryEntityReverseGeocoder: ItineraryEntityReverseGeocoder
) {
    /**
     * Byte buffer that every raw encoding reuses, obtained through the pool delegate; because it
     * is shared between calls, decodeRawItinerary only touches it while holding mutex.
     */
    private val outputStream: ByteArrayOutputStream by ObjectPools.byteStreamPool

    /**
     * Generated once per decoder instance and stamped on every entity and raw entity it adds, so
     * persist can select exactly this decoder's records; a new decoder therefore starts a separate
     * transaction.
     */
    private val requestId = UUID.randomUUID().toString()
    /**
     * Serializes concurrent decodeRawItinerary calls so two itineraries are never written into
     * outputStream at the same time.
     */
    private val mutex = Mutex()

    /**
     * Transactionally decodes [itinerary] into an [ItineraryEntity] which is saved into [itineraryEntitiesRepository].
     *
     * [persist] should be called after this method is called to actually save the transaction changes into storage.
     */
    suspend fun decodeItinerary(itinerary: MVTripPlanItinerary, realtime: Boolean): Itinerary2 {
        // The guid identifies the itinerary in both the decoded entity and its raw copy, so the
        // two records can be matched later.
        val guid = itinerary.guid

        // sectionId is stored as text in the metadata regardless of its wire type.
        val sectionId = itinerary.sectionId.toString()

        // One-to-one mapping by name; the when has no else branch, so every protocol group type
        // must be listed here for this expression to compile.
        val groupType: ItineraryMetadata.GroupType = when (itinerary.groupType) {
            MVGroupType.NONE -> ItineraryMetadata.GroupType.NONE
            MVGroupType.NO_GROUPING -> ItineraryMetadata.GroupType.NO_GROUPING
            MVGroupType.LINE_GROUPING -> ItineraryMetadata.GroupType.LINE_GROUPING
            MVGroupType.STOP_GROUPING -> ItineraryMetadata.GroupType.STOP_GROUPING
        }

        val groupKey = itinerary.groupKey

        // Fare is null whenever isSetItineraryFare() is false. Otherwise only the price is kept from the fare.
        val itineraryFare = when {
            itinerary.isSetItineraryFare() -> itinerary.itineraryFare.run {
                price.toCurrencyAmount().toAmount()
            }
            else -> null
        }

        val hasPrev = itinerary.hasPrev

        val hasNext = itinerary.hasNext

        val accessible = itinerary.isAccessible

        // Emission level is null whenever isSetEmissionLevel() is false. The co2 value passes through unchanged.
        val emissionLevel = when {
            itinerary.isSetEmissionLevel() -> itinerary.emissionLevel.run {
                // Each client colour-scheme constant maps to the ColorRef of the same name, and
                // the when has no else branch, so a new scheme constant must be added here.
                EmissionLevel2(
                    co2 = co2,
                    colorRef = when (color) {
                        MVClientColorScheme.PRIMARY -> ColorRef.PRIMARY
                        MVClientColorScheme.SECONDARY -> ColorRef.SECONDARY
                        MVClientColorScheme.TERTIARY -> ColorRef.TERTIARY
                        MVClientColorScheme.GOOD -> ColorRef.GOOD
                        MVClientColorScheme.PROBLEM -> ColorRef.PROBLEM
                        MVClientColorScheme.CRITICAL -> ColorRef.CRITICAL
                        MVClientColorScheme.INFO -> ColorRef.INFO
                        MVClientColorScheme.SURFACE -> ColorRef.SURFACE
                        MVClientColorScheme.ON_SURFACE -> ColorRef.ON_SURFACE
                        MVClientColorScheme.ON_SURFACE_EMPHASIS_HIGH -> ColorRef.ON_SURFACE_EMPHASIS_HIGH
                        MVClientColorScheme.ON_SURFACE_EMPHASIS_MEDIUM -> ColorRef.ON_SURFACE_EMPHASIS_MEDIUM
                        MVClientColorScheme.ON_SURFACE_EMPHASIS_LOW -> ColorRef.ON_SURFACE_EMPHASIS_LOW
                        MVClientColorScheme.SURFACE_GOOD -> ColorRef.SURFACE_GOOD
                        MVClientColorScheme.SURFACE_PROBLEM -> ColorRef.SURFACE_PROBLEM
                        MVClientColorScheme.SURFACE_CRITICAL -> ColorRef.SURFACE_CRITICAL
                        MVClientColorScheme.SURFACE_INFO -> ColorRef.SURFACE_INFO
                    }
                )
            }
            else -> null
        }

        // Optional fields are read only when their isSet flag is true; otherwise the metadata gets
        // null instead of whatever default the protocol object holds.
        val serverContext = when {
            itinerary.isSetServerContext() -> itinerary.serverContext
            else -> null
        }

        val preferredId = when {
            itinerary.isSetPreferredId() -> itinerary.preferredId
            else -> null
        }

        // This flag comes from the message itself and is separate from the realtime argument,
        // which only selects how the repositories store the entities.
        val relevantForRealtime = itinerary.relevantForRealtime

        // The metadata takes the section id, while the itinerary's own guid goes to
        // ItineraryEntity.
        val metadata = ItineraryMetadata(
            sectionId = sectionId,
            groupType = groupType,
            groupKey = groupKey,
            fare = itineraryFare,
            hasPrev = hasPrev,
            hasNext = hasNext,
            isWheelchairAccessible = accessible,
            emissionLevel = emissionLevel,
            serverContext = serverContext,
            preferredId = preferredId,
            isRelevantForRealTime = relevantForRealtime
        )

        // Each protocol leg carries exactly one of several variants; the isSet checks run in the
        // order below and the first match decides the entity type. A leg matching none throws,
        // which aborts the whole decode before anything is added to a repository.
        val legs = itinerary.legs.map { leg ->
            when {
                // The route is built by toLegRoute from the leg's time, journey and shape, and
                // each cycling instruction becomes a turn instruction in the same order.
                leg.isSetBicycle() -> leg.getBicycle().run {
                    BicycleLegEntity(
                        route = toLegRoute(time, journey, shape),
                        instructions = cyclingInstructions.map { it.toTurnInstruction() }
                    )
                }
                leg.isSetBicycleRental() -> leg.getBicycleRental().run {
                    // The leg's metroId is converted once to text and shadows the field, so every
                    // nearby stop id built below is paired with it.
                    val metroId = metroId.toString()

                    BicycleRentalLegEntity(
                        route = toLegRoute(time, journey, shape),
                        instructions = cyclingInstructions.map { it.toTurnInstruction() },
                        originNearbyBicycleStopsIds = when {
                            // When isSetOriginNearbyBicycleStopIds() or isSetDestNearbyBicycleStopIds()
                            // is false, these become empty lists, not null. Each
                            // stop id is paired with this leg's metroId.
                            isSetOriginNearbyBicycleStopIds() -> originNearbyBicycleStopIds.map { stopId ->
                                MetroEntityId(metroId, stopId.toString())
                            }
                            else -> listOf()
                        },
                        destinationNearbyBicycleStopsIds = when {
                            isSetDestNearbyBicycleStopIds() -> destNearbyBicycleStopIds.map { stopId ->
                                MetroEntityId(metroId, stopId.toString())
                            }
                            else -> listOf()
                        },
                        fenteTixIntegrationItem = when {
                            // The ticketing integration item is optional and only converted when
                            // present.
                            isSetIntegrationItem() -> this.integrationItem.toFenteTixItem()
                            else -> null
                        }
                    )
                }
                leg.isSetCar() -> leg.getCar().run {
                    CarLegEntity(
                        route = toLegRoute(time, journey, shape),
                        fenteTixIntegrationItem = when {
                            isSetIntegrationItem() -> integrationItem.toFenteTixItem()
                            else -> null
                        },
                        fuelCost = when {
                            // Unlike the itinerary fare, the fuel cost is only converted with
                            // toCurrencyAmount and is not passed through toAmount.
                            isSetFuelCost() -> fuelCost.toCurrencyAmount()
                            else -> null
                        }
                    )
                }
                leg.isSetCarpool() -> leg.getCarpool().run {
                    // Only the listed carpool sources are accepted; any other value throws
                    // IllegalArgumentException and fails the decode of the whole itinerary, not
                    // just this leg.
                    val provider = when (carpoolSource) {
                        MVCarPoolSource.CYTADEX -> CarpoolProvider.CYTADEX
                        MVCarPoolSource.WAZE -> CarpoolProvider.WAZE
                        MVCarPoolSource.KLAXIT -> CarpoolProvider.KLAXIT
                        MVCarPoolSource.KAROS -> CarpoolProvider.KAROS
                        MVCarPoolSource.BLABLALINES -> CarpoolProvider.BLABLALINES
                        MVCarPoolSource.BLABLA -> CarpoolProvider.BLABLA
                        MVCarPoolSource.MOBICOOP -> CarpoolProvider.MOBICOOP
                        MVCarPoolSource.CILIGO -> CarpoolProvider.CILIGO
                        MVCarPoolSource.PADAM -> CarpoolProvider.PADAM
                        else -> throw IllegalArgumentException("Unknown carpool source: $carpoolSource")
                    }

                    CarpoolLegEntity(
                        timeInterval = time.toTimeInterval(),
                        isEstimatedTimes = when {
                            // When the server does not send this flag, the times are treated as
                            // exact.
                            isSetIsEstimatedTimes() -> isEstimatedTimes
                            else -> false
                        },
                        origin = ride.journey.pickup.run {
                            // Pickup and dropoff become coordinate locations from the address and
                            // the E6 converted lat/lon; the remaining three location fields are
                            // always null for carpool legs.
                            CoordinatesLegLocationEntity(address, latlon.toLatLonE6(), null, null, null)
                        },
                        destination = ride.journey.dropoff.run {
                            CoordinatesLegLocationEntity(address, latlon.toLatLonE6(), null, null, null)
                        },
                        provider = provider,
                        carpoolType = when (carpoolType) {
                            // Exhaustive mapping with no else branch, so a new carpool type must
                            // be added here.
                            MVCarpoolType.ANONYMOUS -> CarpoolType.ANONYMOUS
                            MVCarpoolType.SINGLE_DRIVER -> CarpoolType.SINGLE_DRIVER
                            MVCarpoolType.NEARBY_DRIVERS -> CarpoolType.NEARBY_DRIVERS
                        },
                        price = when {
                            ride.isSetPrice() -> ride.price.run {
                                // The price arrives in minor units and is shifted two decimal
                                // places: a price of 1250 becomes 12.50 in the given currency
                                // code.
                                CurrencyAmount2(
                                    currencyCode,
                                    BigDecimal(price).movePointLeft(2)
                                )
                            }
                            else -> null
                        },
                        fullPrice = when {
                            // Uses the same two-place shift as price. This value is null whenever
                            // isSetFullPrice() is false, independent of price.
                            ride.isSetFullPrice() -> ride.fullPrice.run {
                                CurrencyAmount2(
                                    currencyCode,
                                    BigDecimal(price).movePointLeft(2)
                                )
                            }
                            else -> null
                        },
                        driverInfo = CarpoolDriverInfo(
                            name = when (carpoolType) {
                                // The driver's first name is only exposed for single-driver rides;
                                // anonymous and nearby-driver rides always get a null name.
                                MVCarpoolType.SINGLE_DRIVER -> driver.firstName
                                else -> null
                            },
                            image = when {
                                // The profile photo URL is parsed into a Uri image only when
                                // present.
                                driver.isSetProfilePhotoUrl() -> UriImage(Uri.parse(driver.profilePhotoUrl))
                                else -> null
                            },
                            rating = when {
                                // Rating and ride count are never null: an unset value falls
                                // through the elvis operator to -1, so -1.0f and -1 mean "not
                                // provided".
                                driver.isSetRating() -> driver.rating.toFloat()
                                else -> null
                            } ?: -1.0f,
                            numberOfRides = when {
                                driver.isSetNumFinishedRides() -> driver.numFinishedRides.toInt()
                                else -> null
                            } ?: -1,
                            car = when {
                                // Each car detail is kept only when its own isSet flag is true, so
                                // a car may exist with all three fields null.
                                driver.isSetCar() -> driver.car.run {
                                    CarpoolCar(
                                        licensePlate = when {
                                            isSetNumber() -> number
                                            else -> null
                                        },
                                        modelName = when {
                                            isSetModel() -> model
                                            else -> null
                                        },
                                        color = when {
                                            isSetColor() -> color
                                            else -> null
                                        }
                                    )
                                }
                                else -> null
                            },
                            company = when {
                                // Company name and email are independently optional inside the
                                // work data.
                                driver.isSetDriversWorkData() -> driver.driversWorkData.run {
                                    CarpoolCompany(
                                        name = when {
                                            isSetWorkName() -> workName
                                            else -> null
                                        },
                                        email = when {
                                            isSetWorkEmail() -> workEmail
                                            else -> null
                                        }
                                    )
                                }
                                else -> null
                            }
                        ),
                        attributes = when {
                            // When isSetAttributes() is false, attributes is null rather than an empty list, so
                            // readers can tell "not sent" from "none".
                            isSetAttributes() -> attributes.map { attribute ->
                                when (attribute) {
                                    // INSTANT is the only attribute mapped, and there is no else
                                    // branch, so each new attribute constant must be added here.
                                    MVCarpoolRideAttributes.INSTANT -> CarpoolAttribute.INSTANT
                                }
                            }
                            else -> null
                        },
                        deepLink = provider.appId?.let { appId ->
                            AppDeepLink2(
                                deepLink = when {
                                    // Both links are built only when the provider has an appId;
                                    // the inner Uri may still be null, giving a link that carries
                                    // just the application id, and for providers without an appId
                                    // both links are null.
                                    isSetDeepLink() -> Uri.parse(deepLink)
                                    else -> null
                                },
                                applicationId = appId
                            )
                        },
                        installDeepLink = provider.appId?.let { appId ->
                            AppDeepLink2(
                                deepLink = when {
                                    // Same pattern as deepLink, using the install link field.
                                    isSetAppInstallDeepLink() -> Uri.parse(appInstallDeepLink)
                                    else -> null
                                },
                                applicationId = appId
                            )
                        }
                    )
                }
                leg.isSetDockless() -> leg.getDockless().run {
                    // The serviceId passed last is the leg's own field, read without an isSet
                    // check, while each vehicle-info branch reads its own optional serviceId
                    // inside its nested run.
                    DocklessLegEntity(
                        route = toLegRoute(time, journey, shape),
                        instructions = instructions.map { it.toTurnInstruction() },
                        vehicleInfo = info.run {
                            // Car details are checked before generic dockless details; info with
                            // neither throws and aborts the decode.
                            when {
                                // Car details always yield type CAR and no helmet count. All three
                                // images are required: if toPersistentImage returns null for any
                                // of them, error throws IllegalStateException.
                                isSetCarDetails() -> carDetails.run {
                                    DocklessVehicleInfo(
                                        type = DocklessVehicleInfo.Type.CAR,
                                        operatorId = operatorId.toString(),
                                        operatorName = operatorName,
                                        serviceId = when {
                                            isSetServiceId() -> serviceId.toString()
                                            else -> null
                                        },
                                        id = id,
                                        name = name,
                                        image = largeImage.toPersistentImage()
                                            ?: error("Unable to decode MVDocklessCarDetails.largeImage!"),
                                        smallImage = smallImage.toPersistentImage()
                                            ?: error("Unable to decode MVDocklessCarDetails.smallImage!"),
                                        mapIcon = mapImage.toPersistentImage()
                                            ?: error("Unable to decode MVDocklessCarDetails.mapImage!"),
                                        fuelLevel = when {
                                            isSetFuelLevel() -> fuelLevel
                                            else -> null
                                        },
                                        batteryLevel = when {
                                            isSetBatteryLevel() -> batteryLevel
                                            else -> null
                                        },
                                        numberOfHelmets = null,
                                        numberOfSeats = when {
                                            isSetNumOfSeats() -> numOfSeats
                                            else -> null
                                        },
                                        drivingRate = when {
                                            isSetDrivingRate() -> drivingRate
                                            else -> null
                                        }
                                    )
                                }
                                // Generic dockless details map the vehicle type by name, take the
                                // name from vehicleName, and never carry a fuel level or seat
                                // count; the same three images are required as for cars.
                                isSetDocklessDetails() -> docklessDetails.run {
                                    DocklessVehicleInfo(
                                        type = when (type) {
                                            MVDocklessVehicleType.BIKE -> DocklessVehicleInfo.Type.BIKE
                                            MVDocklessVehicleType.ELECTRIC_BIKE -> DocklessVehicleInfo.Type.ELECTRIC_BIKE
                                            MVDocklessVehicleType.ELECTRIC_SCOOTER -> DocklessVehicleInfo.Type.ELECTRIC_SCOOTER
                                            MVDocklessVehicleType.KICK_SCOOTER -> DocklessVehicleInfo.Type.KICK_SCOOTER
                                            MVDocklessVehicleType.MOPED -> DocklessVehicleInfo.Type.MOPED
                                            MVDocklessVehicleType.CAR -> DocklessVehicleInfo.Type.CAR
                                        },
                                        operatorId = operatorId.toString(),
                                        operatorName = operatorName,
                                        serviceId = when {
                                            isSetServiceId() -> serviceId.toString()
                                            else -> null
                                        },
                                        id = id,
                                        name = vehicleName,
                                        image = largeImage.toPersistentImage()
                                            ?: error("Unable to decode MVDocklessDetails.largeImage!"),
                                        smallImage = smallImage.toPersistentImage()
                                            ?: error("Unable to decode MVDocklessDetails.smallImage!"),
                                        mapIcon = mapImage.toPersistentImage()
                                            ?: error("Unable to decode MVDocklessDetails.mapImage!"),
                                        fuelLevel = null,
                                        batteryLevel = when {
                                            isSetBatteryLevel() -> batteryLevel
                                            else -> null
                                        },
                                        drivingRate = when {
                                            isSetDrivingRate() -> drivingRate
                                            else -> null
                                        },
                                        numberOfHelmets = when {
                                            isSetNumOfHelmets() -> numOfHelmets
                                            else -> null
                                        },
                                        numberOfSeats = null
                                    )
                                }
                                else -> error("Unknown MVDocklessInfo: $info")
                            }
                        },
                        deepLink = when {
                            // The optional deep link is converted into external-app data.
                            isSetDeepLink() -> deepLink.toExternalAppData()
                            else -> null
                        },
                        integrationItem = when {
                            isSetIntegrationItem() -> this.integrationItem.toFenteTixItem()
                            else -> null
                        },
                        serviceId = serviceId.toString()
                    )
                }
                // The taxi provider is identified by combining the leg's metroId with its taxiId;
                // price and deep-link parameters are optional.
                leg.isSetTaxi() -> leg.getTaxi().run {
                    TaxiLegEntity(
                        route = toLegRoute(time, journey, shape),
                        providerId = MetroEntityId(
                            metroId = metroId.toString(),
                            id = taxiId.toString()
                        ),
                        price = when {
                            this.isSetTaxiPrice() -> this.taxiPrice.toTaxiPrice()
                            else -> null
                        },
                        approximateOrderWaitingTime = approxWaitingSecFromOrdering,
                        deepLinkParameters = when {
                            isSetCustomParameters() -> this.customParameters.toDeepLinkParameters()
                            else -> null
                        }
                    )
                }
                leg.isSetWaitToTaxi() -> leg.getWaitToTaxi().run {
                    val metroId = metroId.toString()

                    // The waiting location is converted with toLocation(null), and the provider id
                    // is built the same way as for a taxi leg.
                    WaitToTaxiLegEntity(
                        timeInterval = time.toTimeInterval(),
                        providerId = MetroEntityId(
                            metroId = metroId,
                            id = taxiId.toString()
                        ),
                        waitAtLocation = waitAtLocation.toLocation(null),
                        price = when {
                            isSetTaxiPrice() -> taxiPrice.toTaxiPrice()
                            else -> null
                        },
                        approximateOrderWaitingTimeSeconds = approxWaitingSecFromOrdering,
                        deepLinkParameters = when {
                            isSetCustomParameters() -> this.customParameters.toDeepLinkParameters()
                            else -> null
                        }
                    )
                }
                // Transit line legs are converted entirely by the shared toLine extension.
                leg.isSetLine() -> leg.getLine().run {
                    toLine()
                }
                // Each alternative line goes through the same toLine conversion, and the server's
                // primary index is passed through unchanged to point into lineLegs.
                leg.isSetLineWithAlternatives() -> leg.getLineWithAlternatives().run {
                    MultiTransitLinesLegEntity(
                        lineLegs = alternativeLines.map { it.toLine() },
                        primaryLineLegIndex = primaryAlternativeIndex
                    )
                }
                // All alternatives share one metroId, one waiting stop and one drop-off stop; each
                // alternative only brings its own line id, time, departures, alert and
                // waitOnVehicle flag.
                leg.isSetWaitToMultiLine() -> leg.getWaitToMultiLine().run {
                    val metroId = metroId.toString()

                    // The initializer reads the leg's raw field of the same name; from here on the
                    // name refers to the composed id.
                    val waitAtStopId = MetroEntityId(
                        metroId = metroId,
                        id = waitAtStopId.toString()
                    )

                    val departOnStopId = MetroEntityId(
                        metroId = metroId,
                        id = departOnStopId.toString()
                    )

                    WaitToMultiTransitLinesLegEntity(
                        waitLegs = alternatives.map { alternative ->
                            val id = alternative.waitToLineId.let {
                                // Each alternative's line id is paired with the shared metroId
                                // before being used for both the leg and its departures lookup.
                                MetroEntityId(
                                    metroId = metroId,
                                    id = it.toString()
                                )
                            }

                            WaitToTransitLineLegEntity(
                                timeInterval = alternative.time.toTimeInterval(),
                                waitToLine = id,
                                waitAtStop = waitAtStopId,
                                dropOffStop = departOnStopId,
                                departuresInfo = when {
                                    // Without future departure times the leg still gets a
                                    // DeparturesInfo, holding an empty schedule and null, so
                                    // readers never see null here.
                                    alternative.isSetFutureDepartureTimes() -> alternative.futureDepartureTimes.toDeparturesInfo(id, waitAtStopId)
                                    else -> DeparturesInfo(Schedule(emptyList()), null)
                                },
                                serviceAlert = when {
                                    // Alerts are grouped using the shared metroId text.
                                    alternative.isSetServiceAlert() -> alternative.serviceAlert.toTransitLineGroupAlerts(metroId)
                                    else -> null
                                },
                                waitOnVehicle = alternative.waitOnVehicle
                            )
                        },
                        primaryWaitLegIndex = primaryAlternativeIndex,
                        customImage = when {
                            // The image is null when isSetMultiLinesImage() is false. A failed image decode here also
                            // yields null rather than throwing, unlike the dockless images.
                            isSetMultiLinesImage() -> multiLinesImage.toPersistentImage()
                            else -> null
                        }
                    )
                }
                // Single-line wait: the line, waiting stop and drop-off stop ids are all paired
                // with the same metroId, as in the multi-line case.
                leg.isSetWaitToLine() -> leg.getWaitToLine().run {
                    val waitToLineId = waitToLineId.let {
                        MetroEntityId(
                            metroId = metroId.toString(),
                            id = it.toString()
                        )
                    }

                    val waitAtStopId = waitAtStopId.let {
                        MetroEntityId(
                            metroId = metroId.toString(),
                            id = it.toString()
                        )
                    }

                    WaitToTransitLineLegEntity(
                        timeInterval = time.toTimeInterval(),
                        waitToLine = waitToLineId,
                        waitAtStop = waitAtStopId,
                        dropOffStop = departOnStopId.let {
                            MetroEntityId(
                                metroId = metroId.toString(),
                                id = it.toString()
                            )
                        },
                        departuresInfo = when {
                            // Departures are looked up by the composed line and waiting-stop ids;
                            // without future times an empty schedule is used as in the multi-line
                            // leg.
                            isSetFutureDepartureTimes() -> futureDepartureTimes.toDeparturesInfo(waitToLineId, waitAtStopId)
                            else -> DeparturesInfo(Schedule(emptyList()), null)
                        },
                        serviceAlert = when {
                            // The alert is optional and grouped by this leg's metroId.
                            isSetServiceAlert() -> serviceAlert.toTransitLineGroupAlerts(metroId.toString())
                            else -> null
                        },
                        waitOnVehicle = waitOnVehicle
                    )
                }
                // The route and instructions are built as for the other route-based legs.
                leg.isSetWalk() -> leg.getWalk().run {
                    WalkLegEntity(
                        route = toLegRoute(time, journey, shape),
                        instructions = walkingInstructoins.map { it.toTurnInstruction() },
                        caloriesBurn = when {
                            // Calories are null when isSetCaloriesBurn() is false.
                            isSetCaloriesBurn() -> caloriesBurn
                            else -> null
                        }
                    )
                }
                // The pathway starts at this leg's stop, paired with its metroId.
                leg.isSetPathwayWalk() -> leg.getPathwayWalk().run {
                    val metroId = metroId.toString()

                    val stopId = MetroEntityId(
                        metroId = metroId,
                        id = stopId.toString()
                    )

                    PathwayWalkLegEntity(
                        timeInterval = time.toTimeInterval(),
                        originStopId = stopId,
                        originPathwayId = when {
                            // Pathway ids are optional and stored as text.
                            isSetOriginPathwayId() -> originPathwayId.toString()
                            else -> null
                        },
                        destinationStopId = when {
                            // Without a destination parent stop the walk ends at the origin stop
                            // id.
                            isSetDestParentStopId() -> MetroEntityId(
                                metroId = metroId.toString(),
                                id = destParentStopId.toString()
                            )
                            else -> stopId
                        },
                        destinationPathwayId = when {
                            isSetDestinationPathwayId() -> destinationPathwayId.toString()
                            else -> null
                        }
                    )
                }
                else -> error("Unsupported leg: $leg")
            }
        }

        // The entity is tagged with this decoder's requestId, and the reverse geocoder's returned
        // entity replaces the freshly built one for everything that follows.
        val itineraryEntity = ItineraryEntity(requestId, guid, metadata, legs)
            .run { itineraryEntityReverseGeocoder.reverseGeocode(this) }

        // decode into raw itinerary entity
        val rawItineraryEntity = decodeRawItinerary(requestId, itinerary)

        // The raw copy is encoded before either repository is touched, so a serialization failure
        // leaves neither repository changed; both adds pass the realtime flag.
        itineraryEntitiesRepository.addItineraryEntity(itineraryEntity, realtime)

        rawItineraryEntitiesRepository.addRawItineraryEntity(rawItineraryEntity, realtime)

        // Data is collected from the geocoded entity, which is the same instance that was added to
        // the repository.
        val itineraryData = itineraryDataCollector.collect(itineraryEntity)

        // The returned itinerary combines the geocoded entity, the collected data and the raw
        // entity.
        return itineraryEntityConverter.convert(itineraryEntity, itineraryData, rawItineraryEntity)
    }

    /**
     * Decodes the given [itinerary] into a raw itinerary entity identified by [requestId].
     */
    suspend fun decodeRawItinerary(requestId: String, itinerary: MVTripPlanItinerary): RawItineraryEntity {
        // Holding the lock covers the whole use of the shared outputStream. A null result from
        // serializeToBytes becomes an IOException. The record is tagged with the given requestId,
        // which decodeItinerary passes as this decoder's own id.
        return mutex.withLock {
            val data = itinerary.serializeToBytes(outputStream)
                ?: throw IOException("Unable to convert MVTripPlanItinerary to bytes!")
            RawItineraryEntity(requestId, itinerary.guid, data)
        }
    }

    /**
     * Persists the changes since this decoder was constructed.
     *
     * @throws IllegalStateException if any of the itinerary entities could not be persisted.
     */
    suspend fun persist(): ItineraryEntitySnapshot {
        // Entities are committed first; if that returns null, error throws IllegalStateException
        // and the raw entities are not committed at all.
        val snapshot = itineraryEntitiesRepository.persistItineraryEntities(requestId)
            ?: error("Unable to persist itinerary entities!")

        // If the raw commit returns null the call throws, even though the entity commit above has
        // already run.
        rawItineraryEntitiesRepository.persistRawItineraryEntities(requestId)
            ?: error("Unable to persist raw itinerary entities!")

        // Only the entity snapshot is returned; the raw commit's result is used only for the null
        // check.
        return snapshot
    }
}
