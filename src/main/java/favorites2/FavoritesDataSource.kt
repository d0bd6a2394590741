package favorites2

import com.cytadex.data.favorites.frequentlinegroups.FrequentLineGroupsRepository
import com.cytadex.data.favorites.linegroup.FavoriteLineGroupsRepository
import com.cytadex.data.favorites.location.FavoriteLocationsDao
import com.cytadex.data.favorites.routes.FavoriteRoutesDataSource
import com.cytadex.data.favorites.stop.FavoriteStopsRepository

/**
 * A single access point for each favorites store. Each getter returns a different kind of
 * accessor: repository, data source or DAO.
 */
interface FavoritesDataSource {
    fun getFrequentLineGroups(): FrequentLineGroupsRepository
    fun getRoutes(): FavoriteRoutesDataSource
    fun getStops(): FavoriteStopsRepository
    fun getLocations(): FavoriteLocationsDao
    fun getLineGroups(): FavoriteLineGroupsRepository
}
