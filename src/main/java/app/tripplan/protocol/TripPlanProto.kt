/*
 * Converts trip-plan models into protocol objects. A location becomes an MVLocationDescriptor with
 * coordinates, type, caption and ids, and toLocationTarget adds how the location was chosen. A
 * step list becomes an MVRouteSequence, with location steps reusing toLocationDescriptor and
 * transport steps reusing toRouteType. All of these are extension functions with no shared state.
 */
package app.tripplan.protocol

import com.cytadex.core.model.geo.LocationSourceType
import com.cytadex.core.model.geo.LocationType
import com.cytadex.data.tripplan.model.TripPlanRouteSequenceLocationStep
import com.cytadex.data.tripplan.model.TripPlanRouteSequenceTransportStep
import com.cytadex.data.tripplan.model.TripPlanLocation
import com.cytadex.data.tripplan.preferences.TripPlanTransportType
import com.telmezo.cytadex.protocol.common.MVLocationDescriptor
import com.telmezo.cytadex.protocol.common.MVLocationType
import com.telmezo.cytadex.protocol.common.MVRouteType
import com.telmezo.cytadex.protocol.tripplanner.MVLocationSourceType
import com.telmezo.cytadex.protocol.tripplanner.MVLocationTarget
import com.telmezo.cytadex.protocol.tripplannerroute.MVIntermediateLocation
import com.telmezo.cytadex.protocol.tripplannerroute.MVIntermediateLocationType
import com.telmezo.cytadex.protocol.tripplannerroute.MVIntermediateRoute
import com.telmezo.cytadex.protocol.tripplannerroute.MVRouteSequence
import com.telmezo.cytadex.protocol.tripplannerroute.MVRouteSequenceStep
import app.convert.parseIntString
import app.convert.toMVLatLon
import app.tripplan.itinerary.TripPlanRouteStep

fun TripPlanLocation.toLocationDescriptor(): MVLocationDescriptor = MVLocationDescriptor(
    coordinates.toMVLatLon(),
    when (locationType) {
        // There is no else branch, so a new LocationType value will not compile here until it is
        // given a mapping.
        LocationType.CITY -> MVLocationType.City
        LocationType.STREET -> MVLocationType.Street
        // POI and EVENT both become Site, so the descriptor no longer tells them apart.
        LocationType.POI -> MVLocationType.Site
        LocationType.EVENT -> MVLocationType.Site
        LocationType.STOP -> MVLocationType.Stop
        LocationType.COORDINATE -> MVLocationType.LatLon
        // CURRENT is sent as UserLocation, and its coordinates still come from
        // coordinates.toMVLatLon().
        LocationType.CURRENT -> MVLocationType.UserLocation
        LocationType.BICYCLE_STOP -> MVLocationType.BicycleStop
    },
).apply {
    caption = description
    // Without an entityId, the id and metro id stay unset. With one, each is parsed by
    // parseIntString and paired with its is-set call.
    entityId?.let {
        id = it.id.parseIntString()
        setIdIsSet(true)
        metroId = it.metroId.parseIntString()
        setMetroIdIsSet(true)
    }
}

/**
 * Steps keep their list order, and an empty list gives an MVRouteSequence with no steps.
 */
fun List<TripPlanRouteStep>.toRouteSequence() = MVRouteSequence(
    map { step ->
        MVRouteSequenceStep().apply {
            // For a transport step, personal modes such as CAR or BICYCLE map to a null route
            // type, which MVIntermediateRoute receives as it is.
            when (step) {
                is TripPlanRouteSequenceLocationStep ->
                    setLocation(
                        MVIntermediateLocation(
                            step.location.toLocationDescriptor(),
                            when (step.type) {
                                TripPlanRouteSequenceLocationStep.Type.IMPLICIT -> MVIntermediateLocationType.IMPLICIT
                                TripPlanRouteSequenceLocationStep.Type.EXPLICIT -> MVIntermediateLocationType.EXPLICIT
                            },
                        ),
                    )
                is TripPlanRouteSequenceTransportStep ->
                    setRoute(
                        MVIntermediateRoute(
                            step.transportType.toRouteType(),
                        ),
                    )
            }
        }
    },
)

/**
 * Wraps the same descriptor with the source of the location; for example, a map tap gives
 * TapOnMap.
 */
fun TripPlanLocation.toLocationTarget() = MVLocationTarget(
    toLocationDescriptor(),
    when (locationSourceType) {
        LocationSourceType.LOCATION_SEARCH -> MVLocationSourceType.LocationSearch
        LocationSourceType.TAP_ON_MAP -> MVLocationSourceType.TapOnMap
        // EXTERNAL is the only source whose protocol name differs: ExternalRequest.
        LocationSourceType.EXTERNAL -> MVLocationSourceType.ExternalRequest
        LocationSourceType.GEOCODER -> MVLocationSourceType.Geocoder
        LocationSourceType.USER_LOCATION -> MVLocationSourceType.UserLocation
    },
)

/**
 * Returns null for the five personal modes listed last, so callers must accept a null route type.
 */
fun TripPlanTransportType.toRouteType(): MVRouteType? = when (this) {
    TripPlanTransportType.TRAM -> MVRouteType.Tram
    TripPlanTransportType.SUBWAY -> MVRouteType.Subway
    // TRAIN is the only public mode that is renamed, to Rail.
    TripPlanTransportType.TRAIN -> MVRouteType.Rail
    TripPlanTransportType.BUS -> MVRouteType.Bus
    TripPlanTransportType.FERRY -> MVRouteType.Ferry
    TripPlanTransportType.CABLE -> MVRouteType.Cable
    TripPlanTransportType.GONDOLA -> MVRouteType.Gondola
    TripPlanTransportType.FUNICULAR -> MVRouteType.Funicular
    TripPlanTransportType.PERSONAL_CAR,
    TripPlanTransportType.BICYCLE,
    TripPlanTransportType.SCOOTER,
    TripPlanTransportType.MOPED,
    TripPlanTransportType.CAR,
    -> null
}
