/*
 * Builds LineGroupItems for a list of line group ids off the main thread and exposes them as
 * LiveData. setLineGroupIds launches the load in viewModelScope, and createLineGroupItems runs on
 * the Default dispatcher inside runCatching. Any exception therefore becomes a null value, which
 * the fragment hides like an empty list.
 */
package com.cytadex.app.home.dashboard.suggestions.line

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cytadex.network.model.ServerId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LinesSuggestionsViewModel(application: Application) :
    AndroidViewModel(application) {

    private val mutableLineGroupItems = MutableLiveData<List<LineGroupItem>>()
    val lineGroupItems: LiveData<List<LineGroupItem>> = mutableLineGroupItems

    /**
     * Each call starts its own coroutine, so with overlapping calls the one that finishes last
     * sets the value.
     */
    fun setLineGroupIds(lineGroupIds: List<ServerId>) {
        viewModelScope.launch {
            // Runs on viewModelScope's main dispatcher, so assigning value directly is allowed.
            mutableLineGroupItems.value = loadLineGroupItems(lineGroupIds).getOrNull()
        }
    }

    private suspend fun loadLineGroupItems(lineGroupIds: List<ServerId>): Result<List<LineGroupItem>> =
        withContext(Dispatchers.Default) {
            runCatching { createLineGroupItems(getApplication(), lineGroupIds) }
        }
}
