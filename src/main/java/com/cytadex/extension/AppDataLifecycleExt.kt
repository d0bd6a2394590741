package com.cytadex.extension

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asLiveData
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.loadCatchingAsFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * Goes through the Context from getApplication(), so the CytadexApplication cast in appDataManager2 applies here
 * too.
 */
val AndroidViewModel.ownerAppDataManager: AppDataManager
    get() = getApplication<android.app.Application>().appDataManager2

/**
 * Gets the app data part as a flow running on [Dispatchers.IO].
 */
inline fun <reified T : Any> AndroidViewModel.getAppDataPartFlow(partId: String) =
    ownerAppDataManager.loadCatchingAsFlow<T>(partId).flowOn(Dispatchers.IO)

/**
 * Gets the app data part as a [androidx.lifecycle.LiveData] of data results.
 */
inline fun <reified T : Any> AndroidViewModel.getAppDataPartLiveData(partId: String) =
    getAppDataPartFlow<T>(partId).asDataResult().asLiveData()
