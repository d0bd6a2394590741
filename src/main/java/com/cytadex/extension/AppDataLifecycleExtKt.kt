package com.cytadex.extension

import androidx.lifecycle.a_2
import androidx.lifecycle.k_2
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.loadCatchingAsFlow
import kotlinx.coroutines.flow.f_2
import kotlinx.coroutines.u0_2

/**
 * Goes through the Context from a(), so the CytadexApplication cast in appDataManager2 applies here
 * too.
 */
val a_2.ownerAppDataManager: AppDataManager
    get() = a().appDataManager2

/**
 * Gets the app data part as a flow running on [u0_2.a].
 */
inline fun <reified T : Any> a_2.getAppDataPartFlow(partId: String) =
    f_2.o(ownerAppDataManager.loadCatchingAsFlow<T>(partId), u0_2.a)

/**
 * Gets the app data part as a [androidx.lifecycle.f_2] of data results.
 */
inline fun <reified T : Any> a_2.getAppDataPartLiveData(partId: String) =
    k_2.b(getAppDataPartFlow<T>(partId).asDataResult())
