/*
 * Groups the favorites stores (frequent line groups, routes, stops, locations and line groups)
 * behind one interface, so a caller takes a single dependency and picks the store it needs.
 */
package favorites2

import com.cytadex.data.favorites.frequentlinegroups.FrequentLineGroupsRepository
import com.cytadex.data.favorites.linegroup.FavoriteLineGroupsRepository
import com.cytadex.data.favorites.location.FavoriteLocationsDao
import com.cytadex.data.favorites.routes.FavoriteRoutesDataSource
import com.cytadex.data.favorites.stop.FavoriteStopsRepository

interface FavoritesDataSource {
    val frequentLineGroups: FrequentLineGroupsRepository
    val routes: FavoriteRoutesDataSource
    val stops: FavoriteStopsRepository
    val locations: FavoriteLocationsDao
    val lineGroups: FavoriteLineGroupsRepository
}
