package com.cytadex.app.reports.requests

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cytadex.app.reports.service.CreateReportRequestData
import com.cytadex.extension.requestContext2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReportRequestViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * A live data to indicate whether the send request is in progress
     */
    private val mutableLoading = MutableLiveData<Boolean>()
    /**
     * Read-only view so only the view model changes the loading state.
     */
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * The failure of the last send, kept until the fragment has shown it.
     */
    var error: Exception? = null

    /**
     * Runs in viewModelScope, so it is cancelled when the view model is cleared; loading goes
     * true, the report is sent to the server (a failure is kept in error, for the fragment to
     * show), then false.
     */
    fun setReportRequestData(data: CreateReportRequestData?) {
        viewModelScope.launch {
            mutableLoading.value = true
            if (data != null) {
                try {
                    withContext(Dispatchers.IO) { CreateReportRequest(getApplication<Application>().requestContext2, data).execute() }
                } catch (e: Exception) {
                    error = e
                }
            }
            mutableLoading.value = false
        }
    }
}
