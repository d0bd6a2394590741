/*
 * Builds the accessibility preferences screen state from the stream of the user's metro. For each
 * metro it looks up the train assistance URL and the notify-driver payment context once. It then
 * combines the metro's accessibility types, the stored preferences and the payment account status
 * into one AccessibilityPreferencesUiState. flatMapLatest drops the previous metro's combination
 * whenever the metro changes. The result is a StateFlow that starts at the default state and keeps
 * its upstream running for 5 seconds after the last subscriber leaves.
 */
package com.cytadex.feature.accessibility

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cytadex.data.accessibility.AccessibilityBridge
import com.cytadex.data.accessibility.AccessibilityConfigRepository
import com.cytadex.data.accessibility.AccessibilityType
import com.cytadex.data.accessibility.preferences.AccessibilityPreferencesRepository
import com.cytadex.domain.gtfs.metro.UserMetroIdStreamUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn

/**
 * Drives [AccessibilityPreferencesActivity]: a row is shown (non-null) only when the user's metro
 * offers its accessibility type, and a stored choice that was never set shows as off.
 */
class AccessibilityPreferencesViewModel(
    dispatcher: CoroutineDispatcher,
    accessibilityConfigRepository: AccessibilityConfigRepository,
    val preferences: AccessibilityPreferencesRepository,
    metroIdStreamUseCase: UserMetroIdStreamUseCase,
    val navigator: AccessibilityBridge,
) : ViewModel() {

    val uiState: StateFlow<AccessibilityPreferencesUiState> = metroIdStreamUseCase.metroIdStream()
        .flatMapLatest { metroId ->
            val trainAssistanceUrl = navigator.getTrainAssistanceUrl(metroId)
            // These lookups run once per metro emission, not on each preference change, and flowOn
            // moves them onto the given dispatcher.
            val paymentContext = navigator.getNotifyDriverPaymentContext(metroId)
            // combine emits only after each of the three flows has emitted at least once, and
            // until then uiState holds the default state. With no payment context, flowOf(null)
            // supplies that first value.
            combine(
                accessibilityConfigRepository.getAccessibilityTypes(metroId),
                preferences.preferences,
                paymentContext?.let { navigator.getPaymentAccountStatus(it) } ?: flowOf(null),
            ) { types, userPreferences, paymentAccountStatus ->
                AccessibilityPreferencesUiState(
                    isTripPlanAccessibleRouteOn = if (AccessibilityType.TRIP_PLAN_ACCESSIBILITY_ROUTES in types) userPreferences.isTripPlanAccessibleRouteOn == true else null,
                    isHideFenteTixOn = if (AccessibilityType.TRIP_PLAN_HIDE_MICRO_MOBILITY in types) userPreferences.isHideFenteTixOn == true else null,
                    trainAssistanceState = if (AccessibilityType.TRIP_PLAN_TRAIN_ASSISTANCE in types && trainAssistanceUrl != null) {
                        // This row needs both the type and a non-null URL, so a metro that offers
                        // the type but has no URL gets no row.
                        TrainAssistanceUiState(userPreferences.isTrainAssistanceOn == true, trainAssistanceUrl)
                    } else null,
                    // The row needs the payment context it opens.
                    notifyDriverState = if (AccessibilityType.SERVICES_NOTIFY_DRIVER in types && paymentContext != null) {
                        // The payment context doubles as the row's accountId, and any change in
                        // account status rebuilds the whole state.
                        NotifyDriverUiState(paymentAccountStatus, paymentContext)
                    } else null,
                )
            }
        }
        .flowOn(dispatcher)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), AccessibilityPreferencesUiState())
}
