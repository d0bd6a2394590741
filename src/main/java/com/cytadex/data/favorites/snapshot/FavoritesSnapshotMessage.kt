/*
 * Builds a snapshot of one user's favorites and turns it into a Thrift server message for the
 * Kinesis message stream. Callers fill the six fields, either through the secondary constructor or
 * by setting them after the no-arg constructor, and then call createThriftRecord. That method
 * reads every field, maps each favorites collection onto its protocol type and wraps the resulting
 * set-favorites message. getStream returns the stream fixed when the object is created. The metro
 * id for the whole snapshot is taken only from favoriteLocations.
 */
package com.cytadex.data.favorites.snapshot

import app.convert.parseIntString
import com.cytadex.core.aws.kinesis.KinesisStream
import com.cytadex.core.aws.kinesis.ThriftKinesisable
import com.cytadex.data.favorites.frequentlinegroups.FrequentLineGroups
import com.cytadex.data.favorites.linegroup.FavoriteLineGroups
import com.cytadex.data.favorites.location.FavoriteLocations
import com.cytadex.data.favorites.routes.FavoriteRouteLocationType
import com.cytadex.data.favorites.routes.FavoriteRouteTransportType
import com.cytadex.data.favorites.routes.FavoriteRoutes
import com.cytadex.data.favorites.routes.FavoriteRouteSequenceLocation
import com.cytadex.data.favorites.routes.FavoriteRouteSequenceTransport
import com.cytadex.data.favorites.stop.FavoriteStops
import com.telmezo.cytadex.protocol.common.MVRouteType
import com.telmezo.cytadex.protocol.favorites.MVFavoriteLineGroup
import com.telmezo.cytadex.protocol.favorites.MVFavoriteLocationType
import com.telmezo.cytadex.protocol.favorites.MVFavoriteRoute
import com.telmezo.cytadex.protocol.favorites.MVFavoriteSource
import com.telmezo.cytadex.protocol.favorites.MVFavoriteStop
import com.telmezo.cytadex.protocol.favorites.MVSetFavoriteLineGroupsAndStops
import com.telmezo.cytadex.protocol.kinesis.MVServerMessage
import com.telmezo.cytadex.protocol.tripplannerroute.MVIntermediateLocation
import com.telmezo.cytadex.protocol.tripplannerroute.MVIntermediateLocationType
import com.telmezo.cytadex.protocol.tripplannerroute.MVIntermediateRoute
import com.telmezo.cytadex.protocol.tripplannerroute.MVItineraryRoute
import com.telmezo.cytadex.protocol.tripplannerroute.MVRouteSequence
import com.telmezo.cytadex.protocol.tripplannerroute.MVRouteSequenceStep
import favorites2.toFavoriteLocation
import favorites2.toFavoriteSource
import favorites2.toLocationDescriptor

/**
 * The no-arg constructor leaves every field unset, and createThriftRecord reads all of them, so any
 * field still unset throws UninitializedPropertyAccessException.
 */
class FavoritesSnapshotMessage() : ThriftKinesisable<MVServerMessage>() {
    /**
     * Set once at construction to the message stream and returned unchanged by getStream.
     */
    private val stream: KinesisStream = KinesisStream.MESSAGE
    lateinit var userKey: String
    lateinit var favoriteLineGroups: FavoriteLineGroups
    lateinit var frequentLineGroups: FrequentLineGroups
    lateinit var favoriteStops: FavoriteStops
    lateinit var favoriteLocations: FavoriteLocations
    lateinit var favoriteRoutes: FavoriteRoutes

    /**
     * Delegates to the no-arg constructor and then assigns all six fields, so an object built this
     * way can be turned into a record without any unset-field error.
     */
    constructor(
            userKey: String,
            favoriteLineGroups: FavoriteLineGroups,
            frequentLineGroups: FrequentLineGroups,
            favoriteStops: FavoriteStops,
            favoriteLocations: FavoriteLocations,
            favoriteRoutes: FavoriteRoutes
    ) : this() {
        this.userKey = userKey
        this.favoriteLineGroups = favoriteLineGroups
        this.frequentLineGroups = frequentLineGroups
        this.favoriteStops = favoriteStops
        this.favoriteLocations = favoriteLocations
        this.favoriteRoutes = favoriteRoutes
    }

    override fun getStream() = stream

    /** convert to protocol message and wrap it in a ServerMessage. */
    override suspend fun createThriftRecord(): MVServerMessage {
        // Arguments go in this order: metro id, the current wall-clock time in milliseconds, line
        // groups, stops, locations and routes. The timestamp is read when the record is built, so
        // building it twice gives two different times. Favorite line groups keep their own source,
        // and frequent line groups are appended after them with source FREQUENT. Nothing removes
        // duplicates, so a line group found in both lists is sent twice with different sources.
        // String ids are turned into ints with parseIntString.
        val message: MVSetFavoriteLineGroupsAndStops = MVSetFavoriteLineGroupsAndStops(
                favoriteLocations.metroId.parseIntString(),
                System.currentTimeMillis(),
                favoriteLineGroups.lineGroups
                        .map { MVFavoriteLineGroup(it.lineGroup.id.parseIntString(), it.source.toFavoriteSource()) }
                        .plus(
                                frequentLineGroups.lineGroups
                                        .map { MVFavoriteLineGroup(it.lineGroup.id.parseIntString(), MVFavoriteSource.FREQUENT) }
                        ),
                favoriteStops.stops.map { MVFavoriteStop(it.stop.id.parseIntString(), it.source.toFavoriteSource()) },
                buildList {
                    // Home comes first, then work, then plain addresses, each null slot being
                    // skipped. For example, home set, work null and three addresses give four
                    // entries with home first.
                    favoriteLocations.home?.let { add(it.toFavoriteLocation(MVFavoriteLocationType.HOME)) }
                    favoriteLocations.work?.let { add(it.toFavoriteLocation(MVFavoriteLocationType.WORK)) }
                    addAll(favoriteLocations.locations.map { it.toFavoriteLocation(MVFavoriteLocationType.ADDRESS) })
                },
                favoriteRoutes.routes.map {
                    // Declared var so that an optional name can be set on the route after it is
                    // built.
                    var route = MVFavoriteRoute(
                            MVItineraryRoute(
                                    it.id,
                                    it.origin.toLocationDescriptor(),
                                    it.destination.toLocationDescriptor(),
                                    MVRouteSequence(
                                            it.intermediate.map {
                                                // Intermediate steps keep their order. Each location
                                                // entry becomes a location step, and each transport
                                                // entry becomes a route step.
                                                when (it) {
                                                    is FavoriteRouteSequenceLocation -> {
                                                        MVRouteSequenceStep.location(MVIntermediateLocation(
                                                                it.location.toLocationDescriptor(),
                                                                when (it.type) {
                                                                    // Implicit and explicit map one-to-one onto the
                                                                    // protocol location types.
                                                                    FavoriteRouteLocationType.IMPLICIT -> MVIntermediateLocationType.IMPLICIT
                                                                    FavoriteRouteLocationType.EXPLICIT -> MVIntermediateLocationType.EXPLICIT
                                                                }
                                                        ))
                                                    }
                                                    is FavoriteRouteSequenceTransport -> {
                                                        MVRouteSequenceStep.route(MVIntermediateRoute(
                                                                when (it.transportType) {
                                                                    FavoriteRouteTransportType.BUS -> MVRouteType.Bus
                                                                    FavoriteRouteTransportType.TRAM -> MVRouteType.Tram
                                                                    FavoriteRouteTransportType.SUBWAY -> MVRouteType.Subway
                                                                    // TRAIN is the only transport type whose protocol
                                                                    // name differs, since it maps to Rail.
                                                                    FavoriteRouteTransportType.TRAIN -> MVRouteType.Rail
                                                                    FavoriteRouteTransportType.GONDOLA -> MVRouteType.Gondola
                                                                    FavoriteRouteTransportType.FERRY -> MVRouteType.Ferry
                                                                    FavoriteRouteTransportType.FUNICULAR -> MVRouteType.Funicular
                                                                    FavoriteRouteTransportType.CABLE -> MVRouteType.Cable
                                                                }
                                                        ))
                                                    }
                                                }
                                            }
                                    )
                            ),
                            it.source.toFavoriteSource())
                    // The name is only assigned when present, so a route without a name leaves the
                    // protocol name field unset rather than setting it to null.
                    if(it.name != null) {
                        route.name = it.name
                    }
                    route
                }

        )
        // The user key is not one of the constructor arguments used above, so it is set on the
        // message afterwards. It must be set before wrapping so that the wrapped message carries
        // it.
        message.userKey = userKey
        // Wraps the finished message as the set-favorite-line-groups-and-stops variant of the
        // server message union.
        return MVServerMessage.setFavoriteLineGroupsAndStops(message)
    }
}
