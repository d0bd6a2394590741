package com.cytadex.app.home.homepage2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.cytadex.commons.appdata.loadCatching
import com.cytadex.extension.ownerAppDataManager
import config.AppConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn

/**
 * What the home page shows in its sheet: the metro's configuration (null while it fails to load) and
 * the dashboard sections whose fragments are part of the app.
 */
class Homepage2ViewModel(application: Application) : AndroidViewModel(application) {

    data class UiState(
        val conf: AppConfiguration? = null,
        val sections: List<HomepageSections> = emptyList(),
    )

    val uiState: StateFlow<UiState> = flow {
        emit(
            UiState(
                conf = ownerAppDataManager.loadCatching<AppConfiguration>("CONFIGURATION").getOrNull(),
                sections = HomepageSections.ALL.filter { it.isAvailable(getApplication()) },
            ),
        )
    }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), UiState())
}
