package app.favorites.mapper

import com.cytadex.app.useraccount.manager.favorites.FavoriteLocation
import com.cytadex.core.model.image.PersistentImage
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.favorites.FavoriteSource
import com.cytadex.data.favorites.location.FavoriteLocation2
import com.cytadex.transit.LocationDescriptor
import android.content.Context
import com.cytadex.app.useraccount.manager.favorites.FavoriteLineGroup
import com.cytadex.app.useraccount.manager.favorites.FavoriteStop
import com.cytadex.data.favorites.routes.FavoriteRouteCoordinatedLocation
import com.cytadex.data.favorites.routes.FavoriteRouteLocation
import com.cytadex.data.favorites.routes.FavoriteRouteSequenceLocation
import com.cytadex.data.favorites.routes.FavoriteRouteStep
import com.cytadex.data.favorites.routes.FavoriteRouteStop
import com.cytadex.network.model.ServerId
import transit.metro.TransitStop
import com.cytadex.data.favorites.linegroup.FavoriteLineGroup as StoredFavoriteLineGroup
import com.cytadex.data.favorites.stop.FavoriteStop as StoredFavoriteStop
import com.cytadex.app.useraccount.manager.favorites.FavoriteSource as AppFavoriteSource

/**
 * Converts favorites between the app's older model (com.cytadex.app.useraccount.manager.favorites)
 * and the stored one (com.cytadex.data.favorites).
 */
object FavoriteConverters {

    /**
     * The stored model knows no FREQUENT source: a frequent place is found by the app, not chosen
     * by the rider, so it is stored as AUTOMATIC. A missing source is UNKNOWN.
     */
    @JvmStatic
    fun asFavoriteSource(source: AppFavoriteSource?): FavoriteSource = when (source) {
        AppFavoriteSource.MANUAL -> FavoriteSource.MANUAL
        AppFavoriteSource.AUTOMATIC, AppFavoriteSource.FREQUENT -> FavoriteSource.AUTOMATIC
        AppFavoriteSource.UNKNOWN, null -> FavoriteSource.UNKNOWN
    }

    @JvmStatic
    fun toAppFavoriteSource(source: FavoriteSource): AppFavoriteSource = when (source) {
        FavoriteSource.MANUAL -> AppFavoriteSource.MANUAL
        FavoriteSource.AUTOMATIC -> AppFavoriteSource.AUTOMATIC
        FavoriteSource.UNKNOWN -> AppFavoriteSource.UNKNOWN
    }

    /**
     * The stored location, created at creationTime (epoch milliseconds), with a new id. Its address
     * lines are the place's title and subtitle, those that are set. A place without coordinates
     * can't be stored and gives null.
     */
    @JvmStatic
    fun toStoredFavoriteLocation(location: FavoriteLocation, creationTime: Long): FavoriteLocation2? {
        val place = location.value
        val coordinates = place.location ?: return null
        return FavoriteLocation2(
            UtcTime(creationTime),
            coordinates,
            listOfNotNull(place.title, place.subtitle),
            asFavoriteSource(location.source),
            location.name,
            place.image as? PersistentImage,
        )
    }

    /**
     * The older model's favorite: a coordinate place titled with the first address line and
     * subtitled with the others, joined by ", ".
     */
    @JvmStatic
    fun toFavoriteLocation(location: FavoriteLocation2): FavoriteLocation {
        val subtitle = location.addressLines.drop(1).joinToString(", ").ifEmpty { null }
        val place = LocationDescriptor(
            LocationDescriptor.LocationType.COORDINATE, null, null, null,
            location.addressLines.firstOrNull(), null, location.coordinates, subtitle, location.icon, null,
        )
        return FavoriteLocation(place, toAppFavoriteSource(location.source), location.name)
    }

    /** The older model's favorite stop: the stop's server id with its source. */
    @JvmStatic
    fun toFavoriteStop(stop: StoredFavoriteStop): FavoriteStop =
        FavoriteStop(ServerId.parse(stop.stop.id), toAppFavoriteSource(stop.source))

    /** The older model's favorite line group: the group's server id with its source. */
    @JvmStatic
    fun toFavoriteLineGroup(lineGroup: StoredFavoriteLineGroup): FavoriteLineGroup =
        FavoriteLineGroup(ServerId.parse(lineGroup.lineGroup.id), toAppFavoriteSource(lineGroup.source))

    /** Whether the place is a stop, which is kept as a favorite stop rather than a location. */
    @JvmStatic
    fun isStop(location: LocationDescriptor): Boolean = location.type == LocationDescriptor.LocationType.STOP

    /** The places a route's intermediate steps pass through, in order; transport steps carry none. */
    @JvmStatic
    fun sequenceLocations(steps: List<FavoriteRouteStep>): List<FavoriteRouteLocation> =
        steps.filterIsInstance<FavoriteRouteSequenceLocation>().map { it.location }

    /**
     * The stored route location of a place: a stop found among the stops by its id, else the place's
     * coordinates with its title and subtitle, those that are set, as address lines.
     */
    @JvmStatic
    fun toRouteLocation(stops: Map<String, TransitStop>, location: LocationDescriptor): FavoriteRouteLocation =
        location.serverId?.takeIf { isStop(location) }?.let { stops[it.toString()] }?.let { FavoriteRouteStop(it) }
            ?: FavoriteRouteCoordinatedLocation(location.location!!, listOfNotNull(location.title, location.subtitle))

    /**
     * A stop becomes a stop place with its server id, name, coordinates and image; an address
     * becomes a coordinate place titled with its first line and subtitled with the others.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun toLocationDescriptor(context: Context, location: FavoriteRouteLocation): LocationDescriptor = when (location) {
        is FavoriteRouteStop -> LocationDescriptor(
            LocationDescriptor.LocationType.STOP, null, ServerId.parse(location.stop.id), null,
            location.stop.name, null, location.stop.location, null, location.stop.image, null,
        )
        is FavoriteRouteCoordinatedLocation -> LocationDescriptor(
            LocationDescriptor.LocationType.COORDINATE, null, null, null,
            location.addressLines.firstOrNull(), null, location.coordinates,
            location.addressLines.drop(1).joinToString(", ").ifEmpty { null }, null, null,
        )
    }
}
