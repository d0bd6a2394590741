package com.cytadex.app.tod.shuttle.booking.passengersselection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * View model for displaying a dialog from which passengers count can be selected.
 */
class PassengersSelectionViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * The currently selected number of passengers.
     */
    val passengersCount: MutableLiveData<Int> = savedStateHandle.getLiveData("passengers_count")

}
