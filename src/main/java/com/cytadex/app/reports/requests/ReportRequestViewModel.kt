package com.cytadex.app.reports.requests

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cytadex.app.reports.service.CreateReportRequestData
import kotlinx.coroutines.launch

class ReportRequestViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * A live data to indicate whether the send request is in progress
     */
    private val mutableLoading = MutableLiveData<Boolean>()
    /**
     * Read-only view so only the view model changes the loading state.
     */
    val loading: LiveData<Boolean> = mutableLoading

    var errorMessage: String? = null

    /**
     * Runs in viewModelScope, so it is cancelled when the view model is cleared; loading goes
     * true, then false.
     */
    fun setReportRequestData(data: CreateReportRequestData?) {
        viewModelScope.launch {
            mutableLoading.value = true
            mutableLoading.value = false
        }
    }
}
