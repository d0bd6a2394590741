package com.cytadex.feature.tripplan.model

import app.styledtext.TextResource
import com.cytadex.data.tripplan.model.TripPlanLocation
import com.cytadex.data.tripplan.model.TripPlanParams
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.data.tripplan.preferences.TripPlanRouteType
import com.cytadex.data.tripplan.preferences.TripPlanTransportType
import image.ImageSource
import kotlinx.collections.immutable.ImmutableList

/**
 * What the content part of the trip plan screen shows: nothing yet, the wait for a route search,
 * the results, an error, or a search the server hands on elsewhere. TripPlanUiStateFlow and the
 * trip plan search results produce these five; the screens draw each one.
 */
sealed interface TripPlanContentUiState {

    /** Nothing to show under the map yet (map mode). */
    data object Loading : TripPlanContentUiState

    /** The search runs and has no results yet; the locations come from the screen's input. */
    data class LocationsMissing(
        val fromLocation: TripPlanParamLocation?,
        val toLocation: TripPlanParamLocation?,
    ) : TripPlanContentUiState

    /** The results of one trip plan, as rows. */
    data class TripPlanResults(
        val tripPlanId: String,
        val items: ImmutableList<TripPlanResultItem>,
        val isRequestFinished: Boolean = true,
        val searchParams: TripPlanParams? = null,
    ) : TripPlanContentUiState

    /** A failed search: image, texts and what the user may do next. */
    data class Error(
        val errorCode: Int? = null,
        val isRetryAllowed: Boolean = false,
        val errorImage: ImageSource,
        val errorTitle: TextResource? = null,
        val errorMessage: TextResource,
        val errorAction: TextResource? = null,
        val errorActionImage: ImageSource? = null,
        val errorEntryPoint: TripPlanErrorAction? = null,
    ) : TripPlanContentUiState

    /** A search the server does not plan here; the screen passes its parameters on. */
    data class Results(
        val metroId: String,
        val origin: TripPlanLocation,
        val destination: TripPlanLocation,
        val transportTypes: Set<TripPlanTransportType>,
        val showTimes: TripPlanTime,
        val tripPlanOptions: TripPlanRouteType,
    ) : TripPlanContentUiState
}
