/*
 * Builds HomeChipsViewModel on hand-written repositories and use cases, so the chips depend only
 * on two flows the test controls: properties, read as the metro's configuration, and
 * favouriteGroups, the saved line groups. Everything else is fixed: one user, revision "7" for any
 * metro, language "en", the bus as the only transit type, and a favourite home location. Each test
 * sets the options and keeps a collector on uiStateFlow. It then reads the state through shown,
 * which sets the options and idles the main looper before taking the current value.
 */
package com.cytadex.app.home.homepage2.homechips

import android.net.Uri
import android.os.Looper
import android.util.SparseArray
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.common.flow.CachedUpstreamFlow
import com.cytadex.core.common.flow.shareAsCachedState
import com.cytadex.core.model.image.PersistentImageRefSet
import com.cytadex.core.model.image.UriImage
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.configuration.ConfigurationKey
import com.cytadex.data.configuration.ConfigurationRepository
import com.cytadex.data.configuration.ConfigurationValues
import com.cytadex.data.favorites.FavoriteSource
import com.cytadex.data.favorites.linegroup.FavoriteLineGroup
import com.cytadex.data.favorites.linegroup.FavoriteLineGroups
import com.cytadex.data.favorites.linegroup.FavoriteLineGroupsRepository
import com.cytadex.data.favorites.location.FavoriteLocation2
import com.cytadex.data.favorites.location.FavoriteLocations
import com.cytadex.data.favorites.location.FavoriteLocationsDao
import com.cytadex.data.gtfs.TransitType
import com.cytadex.data.gtfs.metrorevision.MetroRevisionInfoRepository
import com.cytadex.data.gtfs.transittype.TransitTypeRepository
import com.cytadex.data.gtfs.userpreferences.GtfsUserPreferencesRepository
import com.cytadex.data.user.UserRepository
import com.cytadex.data.user.local.UserEntity
import com.cytadex.domain.gtfs.metro.MetroRevisionStreamUseCase
import com.cytadex.domain.gtfs.metro.UserMetroIdStreamUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import transit.metro.MetroRevisionInfo
import transit.metro.TransitAgency2
import transit.metro.TransitLineGroup2
import transit.metro.TransitLineGroupImageRefParams

@RunWith(RobolectricTestRunner::class)
class HomeChipsViewModelTest {

    /**
     * Scope for sharing the user flow; with Unconfined, work starts in the caller's thread without
     * a queued dispatch.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    /**
     * Every TransitTypeRepository call returns this one type, so the bus is the only possible
     * transit type chip.
     */
    private val bus = TransitType("3", "Bus", TransitType.VehicleType.BUS, UriImage(Uri.parse("file:///bus.png")))
    /**
     * The DAO reports this home for any metro and never reports a work location.
     */
    private val home = FavoriteLocation2(UtcTime(0), LatLonE6(1, 2), listOf("Home st. 1"), FavoriteSource.MANUAL, null, null)
    /**
     * Configuration source: each new map re-emits from getConfigurationKeysStream, with every
     * requested key parsed from it. Values are the strings "1" or "0".
     */
    private val properties = MutableStateFlow(mapOf<String, String>())
    /**
     * Saved line groups: each change re-emits from getFavoriteLinesGroupStream, wrapped with the
     * requested metro id, whatever revision was asked for.
     */
    private val favouriteGroups = MutableStateFlow(emptyList<FavoriteLineGroup>())

    private val viewModel = HomeChipsViewModel(
        UserMetroIdStreamUseCase(object : UserRepository {
            // One user, emitted once and shared as cached state in scope, started eagerly.
            override val user: CachedUpstreamFlow<UserEntity?> =
                flowOf<UserEntity?>(UserEntity("user", "token", 0, "1", "1", "1", UtcTime(0)))
                    .shareAsCachedState("user", scope, SharingStarted.Eagerly)
            override suspend fun setHomeLocation(location: LatLonE6) = Unit
            // Creating a user always answers null, and the setters do nothing.
            override suspend fun createUser(metroId: String) = null
            override suspend fun createUser(location: LatLonE6) = null
            override suspend fun setUserToken(userToken: String) = Unit
            override suspend fun setUserId(userId: String) = Unit
            override suspend fun setMetroId(metroId: String) = Unit
            override suspend fun setUserPercentageBucket(userPercentageBucket: Int) = Unit
        }),
        MetroRevisionStreamUseCase(object : MetroRevisionInfoRepository {
            // Answers revision "7" for whatever metro is asked.
            override fun getMetroRevisionInfo(metroId: String) = flowOf(MetroRevisionInfo(metroId, "7", null))
        }),
        object : GtfsUserPreferencesRepository {
            override suspend fun getMetroLanguageKey(metroId: String) = "en"
            override fun getMetroLanguageKeyStream(metroId: String) = flowOf("en")
            override suspend fun setMetroLanguageKey(metroId: String, metroLanguageKey: String?) = Unit
        },
        object : TransitTypeRepository {
            override suspend fun getTransitTypes(metroId: String, language: String, region: String) = listOf(bus)
            override suspend fun getFilteredTransitTypes(metroId: String, language: String, region: String, transitTypeIds: Set<String>) = listOf(bus)
            override suspend fun getTransitType(metroId: String, language: String, region: String, transitTypeId: String) = bus
        },
        object : FavoriteLineGroupsRepository {
            override suspend fun addFavoriteLineGroup(metroId: String, lineGroupId: String, source: FavoriteSource) = Unit
            override fun getFavoriteLinesGroupStream(metroId: String, metroRevision: String) =
                favouriteGroups.map { FavoriteLineGroups(metroId, it) }
            override suspend fun removeFavoriteLineGroup(metroId: String, lineGroupId: String) = Unit
        },
        object : ConfigurationRepository {
            // The single-key reads throw if called, so options can only be answered through the
            // multi-key stream below.
            override fun <T> getConfigurationKeyStream(metroId: String, key: ConfigurationKey<T>): Flow<T> = throw UnsupportedOperationException()
            override suspend fun <T> getConfigurationKey(metroId: String, key: ConfigurationKey<T>): T = throw UnsupportedOperationException()
            override fun getConfigurationKeysStream(metroId: String, vararg keys: ConfigurationKey<*>): Flow<ConfigurationValues> =
                properties.map { props -> ConfigurationValues(keys.associateWith { it.parse(props) }) }
        },
        object : FavoriteLocationsDao {
            override fun observeLocations(metroId: String): Flow<FavoriteLocations?> = flowOf(FavoriteLocations(metroId, home = home))
            // The DAO's writes do nothing, and observeLocations always gives the same home.
            override suspend fun addLocation(metroId: String, location: FavoriteLocation2) = Unit
            override suspend fun updateLocation(location: FavoriteLocation2, metroId: String) = Unit
            override suspend fun renameLocation(location: FavoriteLocation2, newName: String) = Unit
            override suspend fun setHome(metroId: String, location: FavoriteLocation2?) = Unit
            override suspend fun setWork(metroId: String, location: FavoriteLocation2?) = Unit
            override suspend fun removeLocation(metroId: String, location: FavoriteLocation2) = Unit
        },
    )

    /**
     * Setting the map re-emits the configuration, and idling the main looper runs the work that
     * queued there, so the returned value is the state after the change. A map equal to the
     * current one causes no emission, since a StateFlow skips equal values.
     */
    private fun shown(props: Map<String, String>): HomeChipsViewModel.UiState {
        properties.value = props
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.uiStateFlow.value
    }

    @Test
    fun chipsFollowTheMetroOptionsAndFavourites() {
        val options = mapOf(
            "SUPPORT_SERVICE_ALERTS_TAB" to "1",
            "IS_HOMEPAGE_LINES_SUPPORTED" to "1",
            "IS_HOME_FAVORITE_SUPPORTED" to "1",
            "IS_WORK_FAVORITE_SUPPORTED" to "0",
        )
        // Set before the collector starts, so the first configuration the view model reads already
        // holds these options.
        properties.value = options
        // Launched on the main dispatcher and never cancelled, this collector keeps uiStateFlow
        // collected while the test reads its value.
        CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.uiStateFlow.collect {} }
        // The expected Show holds the bus chip, the all lines chip, no favourite lines because
        // favouriteGroups is empty, DordeNexChip with SUPPORT_SERVICE_ALERTS_TAB at "1", and the
        // home chip. In the second assert, the map plus replaces the existing key, so only the
        // lines option changes.
        assertEquals(
            HomeChipsViewModel.UiState.Show(
                transitTypesChips = listOf(ChipType.TransitTypeChip(bus)),
                allLinesChip = ChipType.AllLinesChip,
                favoriteLineChips = emptyList(),
                dordeNexChip = ChipType.DordeNexChip,
                // Work is switched off, so only home shows, with the stored location.
                favoriteLocationsChips = listOf(ChipType.FavoriteLocationChip(FavoriteLocationChipType.HOME, home)),
            ),
            shown(options),
        )
        // With the lines option off nothing shows, whatever the other options say.
        assertEquals(HomeChipsViewModel.UiState.Hide, shown(options + ("IS_HOMEPAGE_LINES_SUPPORTED" to "0")))
    }

    @Test
    fun aSavedFavouriteLineGroupShowsTheFavouritesChip() {
        // The agency carries the bus as its transit type and is passed in as the group's agency.
        val agency = TransitAgency2("1", "7", "en", "11", bus, "Agency", null)
        val group = TransitLineGroup2("1", "7", "en", "g1", agency, 3, "12", null, null, arrayListOf(), null, null,
            PersistentImageRefSet(SparseArray()), TransitLineGroupImageRefParams("00000000", SparseArray(), "0"))
        // One saved group, set before the view model's state is collected.
        favouriteGroups.value = listOf(FavoriteLineGroup(UtcTime(1), group, FavoriteSource.MANUAL))
        // Only the lines option is on, so service alerts and both favourite places are off. Only
        // the count of favourite line chips is checked.
        val options = mapOf(
            "SUPPORT_SERVICE_ALERTS_TAB" to "0",
            "IS_HOMEPAGE_LINES_SUPPORTED" to "1",
            "IS_HOME_FAVORITE_SUPPORTED" to "0",
            "IS_WORK_FAVORITE_SUPPORTED" to "0",
        )
        properties.value = options
        CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.uiStateFlow.collect {} }
        // The cast throws if the state is Hide.
        val state = shown(options) as HomeChipsViewModel.UiState.Show
        // One saved group gives exactly one favourite line chip.
        assertEquals(1, state.favoriteLineChips.size)
    }
}
