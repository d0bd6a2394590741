package app.favorites.mapper

import com.cytadex.app.useraccount.manager.favorites.FavoriteLocation
import com.cytadex.core.model.image.PersistentImage
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.favorites.FavoriteSource
import com.cytadex.data.favorites.location.FavoriteLocation2
import com.cytadex.transit.LocationDescriptor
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
}
