package com.cytadex.app.tod.shuttle.booking.subscriptionenroll

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * View model that holds the UI state for a shuttle booking with subscription enroll.
 */
class SubscriptionEnrollViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * The current subscription enroll selection state.
     */
    val selectionState: MutableLiveData<TodShuttleBookingSubscriptionEnrollState> =
        savedStateHandle.getLiveData("selection_state")
}
