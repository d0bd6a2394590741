/*
 * Builds the state of the home screen's chip row by merging four streams tied to the user's
 * current metro: transit types, favorite line groups, favorite home and work locations, and four
 * boolean configuration options. Each stream recomputes or restarts when the metro id changes (the
 * first two also when the metro revision changes) and drops repeated equal values.
 * calculateUiState turns each set of latest values into Hide or Show. uiStateFlow exposes that
 * result as a StateFlow held in viewModelScope.
 */
package com.cytadex.app.home.homepage2.homechips

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cytadex.app.home.homepage2.homechips.ChipType.AllLinesChip
import com.cytadex.app.home.homepage2.homechips.ChipType.FavoriteLocationChip
import com.cytadex.app.home.homepage2.homechips.ChipType.FavoritesChip
import com.cytadex.app.home.homepage2.homechips.ChipType.DordeNexChip
import com.cytadex.app.home.homepage2.homechips.ChipType.TransitTypeChip
import com.cytadex.data.configuration.ConfigurationRepository
import com.cytadex.data.configuration.ConfigurationValues
import com.cytadex.data.favorites.linegroup.FavoriteLineGroups
import com.cytadex.data.favorites.linegroup.FavoriteLineGroupsRepository
import com.cytadex.data.favorites.location.FavoriteLocations
import com.cytadex.data.favorites.location.FavoriteLocationsDao
import com.cytadex.data.gtfs.TransitType
import com.cytadex.data.gtfs.transittype.TransitTypeRepository
import com.cytadex.data.gtfs.userpreferences.GtfsUserPreferencesRepository
import com.cytadex.domain.gtfs.metro.MetroRevisionStreamUseCase
import com.cytadex.domain.gtfs.metro.UserMetroIdStreamUseCase
import app.config.BooleanOption
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import logging.Logger

class HomeChipsViewModel(
    metroIdStreamUseCase: UserMetroIdStreamUseCase,
    metroRevisionStreamUseCase: MetroRevisionStreamUseCase,
    private val gtfsUserPreferencesRepository: GtfsUserPreferencesRepository,
    private val transitTypeRepository: TransitTypeRepository,
    private val lineGroupsRepository: FavoriteLineGroupsRepository,
    private val configurationRepository: ConfigurationRepository,
    private val favoriteLocationsRepository: FavoriteLocationsDao,
) : ViewModel() {

    /**
     * Options read per metro through configurationRepository. The defaults apply when the
     * configuration holds no value for a key.
     */
    private val isDordeNexTabSupported = BooleanOption(key = "SUPPORT_SERVICE_ALERTS_TAB", defaultValue = false)
    private val isHomepageLinesSupported = BooleanOption(key = "IS_HOMEPAGE_LINES_SUPPORTED", defaultValue = true)
    private val isHomeFavoriteSupported = BooleanOption(key = "IS_HOME_FAVORITE_SUPPORTED", defaultValue = true)
    private val isWorkFavoriteSupported = BooleanOption(key = "IS_WORK_FAVORITE_SUPPORTED", defaultValue = true)

    /**
     * map recomputes the list on each metro id and revision pair, looking up the metro's language
     * key first, so the labels follow the user's language preference for that metro.
     */
    private val transitTypesFlow = metroRevisionStreamUseCase
        .metroRevisionStream(metroIdStreamUseCase.metroIdStream())
        .map { (metroId, metroRevision) ->
            val lang = gtfsUserPreferencesRepository.getMetroLanguageKey(metroId)
            transitTypeRepository.getTransitTypes(metroId, metroRevision, lang)
        }
        .distinctUntilChanged()

    /**
     * flatMapLatest cancels the repository stream for the previous metro or revision as soon as a
     * new pair arrives, so stale favorites never reach the UI.
     */
    private val lineGroupsFlow = metroRevisionStreamUseCase
        .metroRevisionStream(metroIdStreamUseCase.metroIdStream())
        .flatMapLatest { (metroId, metroRevision) ->
            lineGroupsRepository.getFavoriteLinesGroupStream(metroId, metroRevision)
        }
        .distinctUntilChanged()

    /**
     * Emits nullable FavoriteLocations, which calculateUiState handles with safe calls.
     */
    private val favoriteLocationsFlow = metroIdStreamUseCase.metroIdStream()
        .flatMapLatest { metroId -> favoriteLocationsRepository.observeLocations(metroId) }
        .distinctUntilChanged()

    private val configurationFlow = metroIdStreamUseCase.metroIdStream()
        .flatMapLatest { configurationRepository.getConfigurationKeysStream(it, isDordeNexTabSupported, isHomepageLinesSupported, isHomeFavoriteSupported, isWorkFavoriteSupported) }
        .distinctUntilChanged()

    /**
     * combine emits only after all four streams have produced at least once. Until then, and while
     * no one collects, the state is Hide. catch logs and ends the flow, leaving the last state in
     * place. WhileSubscribed keeps upstreams alive 5 seconds after the last collector leaves, so a
     * short configuration change does not restart them.
     */
    val uiStateFlow = combine(transitTypesFlow, lineGroupsFlow, favoriteLocationsFlow, configurationFlow, ::calculateUiState)
        .catch { Logger.d("HomeChipsViewModel", "Failed to calculate UI state.") }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), UiState.Hide)

    private fun calculateUiState(
        transitTypes: List<TransitType>,
        lineGroups: FavoriteLineGroups,
        favoriteLocations: FavoriteLocations?,
        configurationResult: ConfigurationValues,
    ): UiState {

        // The test is != true, so both false and a null lookup hide the whole chip row.
        if (configurationResult[isHomepageLinesSupported] != true) {
            return UiState.Hide
        }

        val transitTypesChips = transitTypes.map { TransitTypeChip(it) }
        // A null chip here means the UI shows no chip for it, while the rest of Show is still
        // built.
        val dordeNexChip = if (configurationResult[isDordeNexTabSupported] == true) DordeNexChip else null

        // Home comes before work. For example, with home enabled and work disabled, the list holds
        // one HOME chip whose location may be null if none is saved.
        val favoriteLocationsChips = buildList {
            if (configurationResult[isHomeFavoriteSupported] == true) {
                add(FavoriteLocationChip(FavoriteLocationChipType.HOME, favoriteLocations?.home))
            }
            if (configurationResult[isWorkFavoriteSupported] == true) {
                add(FavoriteLocationChip(FavoriteLocationChipType.WORK, favoriteLocations?.work))
            }
        }

        return UiState.Show(
            transitTypesChips = transitTypesChips,
            allLinesChip = AllLinesChip,
            favoriteLineChips = if (lineGroups.lineGroups.isEmpty()) emptyList() else listOf(FavoritesChip()),
            dordeNexChip = dordeNexChip,
            favoriteLocationsChips = favoriteLocationsChips,
        )
    }

    /**
     * Hide covers both the switched-off feature and the time before data arrives. Show always
     * carries the all-lines chip.
     */
    sealed interface UiState {
        data object Hide : UiState

        data class Show(
            val transitTypesChips: List<TransitTypeChip>,
            val allLinesChip: AllLinesChip,
            val favoriteLineChips: List<FavoritesChip>,
            val dordeNexChip: DordeNexChip?,
            val favoriteLocationsChips: List<FavoriteLocationChip>
        ) : UiState
    }
}
