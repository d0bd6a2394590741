/*
 * Produces the trip-plan screen's UI state as a cold flow. Each collection reads the shared
 * TripPlanState and emits NotSupported when that state is unsupported or any required input is
 * null. Otherwise it forwards a content flow chosen by the content mode. The trip-plan modes
 * delegate to the active search, passing this object and the data input, while map mode emits a
 * single Loading. createErrorState turns a failed request into an Error state or, for one code, a
 * Results state.
 */
package com.cytadex.feature.tripplan.model

import app.ads4.AdProvider
import com.cytadex.core.model.network.UserRequestError
import com.cytadex.data.tripplan.model.TripPlanParams
import com.cytadex.domain.tripplan.ScheduleTripTimesHolder
import com.cytadex.feature.tripplan.StringResourceIds
import com.cytadex.feature.tripplan.TripPlanDrawableIds
import app.config2.AppTripPlanConfiguration
import format.FormatUseCases
import image.ImageSource
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import app.styledtext.TextResource

class TripPlanUiStateFlow(
    val appConfig: AppTripPlanConfiguration,
    val adsBridge: AdProvider,
    val collectTripPlanTimesUseCase: ScheduleTripTimesHolder,
    val formatUseCases: FormatUseCases,
    val state: TripPlanState,
) : AbstractFlow<TripPlanUiState>() {

    /**
     * AbstractFlow.collect calls this once per collector and checks that emissions stay in the
     * collector's context. Each call re-reads state, so a collector sees whatever the state holds
     * when collect starts, not when the flow was built.
     */
    override suspend fun collectSafely(collector: FlowCollector<TripPlanUiState>) {
        if (state.isSupported) {
            val uiInput = state.uiInput
            if (uiInput != null) {
                val dataInput = state.dataInput
                // optionsUiState and mapUiState are not read here, but both must be non-null for
                // content to be produced. If either is null, control falls through to
                // NotSupported.
                if (dataInput != null && state.optionsUiState != null && state.mapUiState != null) {
                    // The when is an expression over contentUiMode with no else, so a new mode
                    // needs its own branch here before this compiles.
                    val flow = when (uiInput.contentUiMode) {
                        TripPlanContentUiMode.TRIP_PLAN, TripPlanContentUiMode.TRIP_PLAN_AFTER_MAP -> {
                            // The search receives this flow object itself together with the
                            // already null-checked dataInput.
                            state.activeSearch.resolveTripPlanSearchResultsContentUiState(
                                tripPlanUiStateFlow = this,
                                dataInput = dataInput,
                            )
                        }
                        TripPlanContentUiMode.MAP -> {
                            // The single Loading value then completes, so map mode never moves
                            // past Loading through this flow.
                            flowOf(TripPlanContentUiState.Loading)
                        }
                    }
                    flow.collect(CollectSafelyCollector(collector, this))
                    // Returning here keeps NotSupported from being emitted after the content flow
                    // finishes.
                    return
                }
            }
        }
        // Reached when isSupported is false or when uiInput, dataInput, optionsUiState or
        // mapUiState is null.
        collector.emit(TripPlanUiState.NotSupported)
    }

    /**
     * Maps a failed request to a result: `UserRequestError` is branched on its error code, network failures
     * get a fixed no-network error, and anything else gets a generic read error.
     */
    fun createErrorState(
        throwable: Throwable?,
        completeTripPlanParams: TripPlanParams?,
        dataInput: TripPlanDataInput,
    ): TripPlanContentUiState {
        // Branch order matters because UserRequestError is matched first. A null throwable fails
        // every is check, so it lands in the generic read-error branch.
        return when {
            throwable is UserRequestError -> {
                when {
                    // Only code 21 gets string-resource text, an explicit retry flag, an action
                    // with an icon and an entry point of TripPlanErrorAction.None.
                    throwable.code == 21 -> {
                        TripPlanContentUiState.Error(
                            errorCode = throwable.code,
                            isRetryAllowed = true,
                            errorImage = ImageSource.Drawable(TripPlanDrawableIds.img_empty_state_search_location, null),
                            errorTitle = TextResource.ResId(StringResourceIds.favorite_routes_temporarily_unavailable_error_title),
                            errorMessage = TextResource.ResId(StringResourceIds.favorite_routes_temporarily_unavailable_error_message),
                            errorAction = TextResource.ResId(StringResourceIds.favorite_routes_temporarily_unavailable_error_cta),
                            errorActionImage = ImageSource.Drawable(TripPlanDrawableIds.ic_search_16, null),
                            errorEntryPoint = TripPlanErrorAction.None
                        )
                    }
                    // When the code is 19 and the parameters are present, the result is `Results`,
                    // built from the route, transport types, time and route type. When the
                    // parameters are null, the else branch builds an error instead.
                    throwable.code == 19 && completeTripPlanParams != null -> {
                        // origin and destination come from the params' route, while metroId is
                        // taken from dataInput rather than from the params.
                        val origin = completeTripPlanParams.route.origin
                        val destination = completeTripPlanParams.route.destination
                        TripPlanContentUiState.Results(
                            metroId = dataInput.metroId,
                            origin = origin,
                            destination = destination,
                            transportTypes = completeTripPlanParams.transportTypes,
                            showTimes = completeTripPlanParams.time,
                            tripPlanOptions = completeTripPlanParams.routeType,
                        )
                    }
                    else -> {
                        // Title and message come from its title and description as plain text. Retry is left
                        // at its default, unlike the 21 branch, which sets it explicitly.
                        TripPlanContentUiState.Error(
                            errorCode = throwable.code,
                            errorImage = when (throwable.code) {
                                // Example: code 10 shows the near-me image and 11 the
                                // search-location image. Any other code, including 19 with null
                                // params, shows the generic error image.
                                10 -> {
                                    ImageSource.Drawable(TripPlanDrawableIds.img_empty_state_near_me, null)
                                }
                                11 -> {
                                    ImageSource.Drawable(TripPlanDrawableIds.img_empty_state_search_location, null)
                                }
                                else -> {
                                    ImageSource.Drawable(TripPlanDrawableIds.img_empty_error, null)
                                }
                            },
                            errorTitle = TextResource.Text(throwable.title),
                            errorMessage = TextResource.Text(throwable.description),
                        )
                    }
                }
            }
            // Only these two exception types count as no network. Any other exception, such as a
            // socket timeout, falls to the read-error branch.
            throwable is UnknownHostException || throwable is ConnectException -> {
                // No errorCode or title is passed, so both keep the Error constructor's defaults,
                // as in the read-error branch below.
                TripPlanContentUiState.Error(
                    errorImage = ImageSource.Drawable(TripPlanDrawableIds.img_empty_no_network, null),
                    errorMessage = TextResource.ResId(StringResourceIds.request_send_error_message),
                )
            }
            else -> {
                TripPlanContentUiState.Error(
                    errorImage = ImageSource.Drawable(TripPlanDrawableIds.img_empty_error, null),
                    errorMessage = TextResource.ResId(StringResourceIds.response_read_error_message),
                )
            }
        }
    }
}
