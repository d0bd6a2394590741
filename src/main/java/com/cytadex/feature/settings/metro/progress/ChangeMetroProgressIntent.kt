package com.cytadex.feature.settings.metro.progress

import com.cytadex.data.favorites.location.FavoriteLocationsDao
import com.cytadex.data.gtfs.metroareas.MetroAreasRepository
import com.cytadex.data.user.UserRepository
import java.io.Serializable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import logging.Logger

/**
 * Asks for the user's metro to become [metroId]. ChangeMetroActivity carries it as its "intent"
 * extra, which reaches ChangeMetroProgressViewModel's SavedStateHandle.
 */
data class ChangeMetroProgressIntent(val metroId: String) : Serializable

/** How long the welcome of the new metro stays on screen before the app restarts into it. */
private const val COMPLETED_DISPLAY_MILLIS = 1500L

/**
 * The first intent for a metro asks the user to confirm the change; the same intent again, while
 * that confirmation is shown, runs it: in progress, completed, then finished with the new metro id,
 * which logs the user in to it. A failure to read the user or the metro areas ends in Failure.
 */
internal suspend fun onChangeMetroProgressIntent(
    scope: CoroutineScope,
    intent: ChangeMetroProgressIntent,
    userRepository: UserRepository,
    metroAreasRepository: MetroAreasRepository,
    favoriteLocationsRepository: FavoriteLocationsDao,
    mutableState: MutableStateFlow<ChangeMetroProgressState>
) {
    val current = mutableState.value
    if (current is ChangeMetroProgressState.Confirmation && current.toMetroAreaId == intent.metroId) {
        mutableState.value = ChangeMetroProgressState.InProgress(
            current.fromMetroArea, current.toMetroAreaId, current.toMetroArea
        )
        mutableState.value =
            ChangeMetroProgressState.Completed(intent.metroId, current.toMetroArea)
        delay(COMPLETED_DISPLAY_MILLIS)
        mutableState.value = ChangeMetroProgressState.Finished(intent.metroId)
        return
    }
    mutableState.value = try {
        val metroAreas = metroAreasRepository.metroAreaCountries.first().countries
            .flatMap { it.metroAreas }
        val user = userRepository.user.first()
        ChangeMetroProgressState.Confirmation(
            fromMetroArea = metroAreas.find { it.metroId == user?.metroId },
            toMetroAreaId = intent.metroId,
            toMetroArea = metroAreas.find { it.metroId == intent.metroId }
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.e("ChangeMetroViewModel", e, "Failed to read the metro areas: ${e.message}")
        ChangeMetroProgressState.Failure(null, intent.metroId, null)
    }
}
