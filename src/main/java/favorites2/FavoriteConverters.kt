/*
 * Converts favorites data models into protocol messages. Route endpoints become location
 * descriptors, saved locations become favorite location messages, and the source enum maps one to
 * one.
 */
package favorites2

import app.convert.parseIntString
import app.convert.toMVLatLon
import com.cytadex.data.favorites.FavoriteSource
import com.cytadex.data.favorites.location.FavoriteLocation2
import com.cytadex.data.favorites.routes.FavoriteRouteCoordinatedLocation
import com.cytadex.data.favorites.routes.FavoriteRouteLocation
import com.cytadex.data.favorites.routes.FavoriteRouteStop
import com.telmezo.cytadex.protocol.common.MVLocationDescriptor
import com.telmezo.cytadex.protocol.common.MVLocationType
import com.telmezo.cytadex.protocol.favorites.MVFavoriteLocation
import com.telmezo.cytadex.protocol.favorites.MVFavoriteLocationType
import com.telmezo.cytadex.protocol.favorites.MVFavoriteSource

/**
 * A stop becomes a Stop descriptor with its name as caption and its id parsed to an integer. A
 * coordinate location becomes a LatLon descriptor captioned with only its first address line.
 */
fun FavoriteRouteLocation.toLocationDescriptor(): MVLocationDescriptor {
    return when (this) {
        is FavoriteRouteStop -> {
            val stop = this.stop
            MVLocationDescriptor(stop.location.toMVLatLon(), MVLocationType.Stop).apply {
                caption = stop.name
                id = stop.id.parseIntString()
                setIdIsSet(true)
            }
        }
        is FavoriteRouteCoordinatedLocation -> {
            val address = addressLines
            MVLocationDescriptor(coordinates.toMVLatLon(), MVLocationType.LatLon).apply {
                // With no address lines, the caption is left unset.
                if (address.isNotEmpty())
                    caption = address.first()
            }
        }
    }
}

fun FavoriteLocation2.toFavoriteLocation(type: MVFavoriteLocationType): MVFavoriteLocation {
    val address = addressLines
    val location = MVLocationDescriptor(coordinates.toMVLatLon(), MVLocationType.LatLon).apply {
        if (address.isNotEmpty())
            // Unlike route locations, this joins all address lines. For example, ["Main St 5",
            // "Springfield"] becomes "Main St 5, Springfield".
            caption = address.joinToString(", ")
    }
    return MVFavoriteLocation(type, name, location, source.toFavoriteSource())
}

fun FavoriteSource.toFavoriteSource(): MVFavoriteSource {
    // The when has no else branch, so adding a FavoriteSource value stops this from compiling
    // until the new value is mapped.
    return when (this) {
        FavoriteSource.UNKNOWN -> MVFavoriteSource.UNKNOWN
        FavoriteSource.MANUAL -> MVFavoriteSource.MANUAL
        FavoriteSource.AUTOMATIC -> MVFavoriteSource.AUTOMATIC
    }
}
