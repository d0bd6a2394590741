/*
 * Keeps navigation sharing running while the safe ride feature flag is ON or the SAFE_RIDE package
 * is ACTIVE or PENDING_ACTIVATION. The flag is read from the CONFIGURATION part into
 * featureFlagState each time the process reaches STARTED, after that part loads successfully, and
 * when the app-data-loaded broadcast arrives. It is combined with the package state stream into a
 * deduplicated boolean. NavigationShareCollector turns each change into adding or removing a
 * "safe_ride" request on the shared NavigationSharingManager.
 */
package com.cytadex.app.subscription.premium.packages.safety

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cytadex.CytadexApplication
import com.cytadex.app.feature.FeatureFlag
import com.cytadex.app.navigation.share.NavigationSharingManager
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageState
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageType
import com.cytadex.commons.appdata.PartLoadListener
import com.cytadex.commons.appdata.loadCatching
import com.cytadex.extension.appDataManager
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.extension.isAtLeast
import app.converters.ConfigKeys
import config.AppConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.premium.AppComponents
import app.util3.ArgSingletonHolder

private const val TAG = "SafeRideNavigationManager"

class SafeRideNavigationManager(val context: Context) : PartLoadListener {

    /**
     * Starts OFF, so until the first configuration read only the package state can enable sharing.
     */
    private val featureFlagState = MutableStateFlow(FeatureFlag.OFF)

    private val featureReloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Logger.debug(TAG, "new data parts loaded")
            with(context.appDataManager) {
                // remove (if present) and then re-add
                synchronized(this) {
                    // Removing before re-adding keeps a single registration in loadListeners, so
                    // repeated broadcasts do not stack duplicate onSuccess callbacks.
                    loadListeners.remove(this@SafeRideNavigationManager)
                }
                addAppDataLoadListener(this@SafeRideNavigationManager)
            }
            updateSafeRideFeatureState()
        }
    }

    /**
     * Without a SAFE_RIDE entry in the factory's state map, this falls back to a constant INACTIVE
     * stream, so only the feature flag can then turn sharing on.
     */
    private val packageState: Flow<SubscriptionPackageState> =
        (AppComponents.FACTORY.getInstance().state.value[SubscriptionPackageType.SAFE_RIDE]?.stateLiveData
            ?: MutableLiveData(SubscriptionPackageState.INACTIVE))
            .asFlow()

    /**
     * Example: flag OFF with package PENDING_ACTIVATION gives true, and flag ON gives true for any
     * package state; only flag OFF with any other package state gives false.
     */
    private val navigationShareEnabledFlow = combine(featureFlagState, packageState) { featureState, packageState ->
        Logger.debug(TAG, "navigationShareEnabledFlow: featureState=$featureState, packageState=$packageState")
        val isFeatureEnabled = featureState == FeatureFlag.ON
        isFeatureEnabled || packageState == SubscriptionPackageState.ACTIVE || packageState == SubscriptionPackageState.PENDING_ACTIVATION
    }.distinctUntilChanged()
        .stateIn(ProcessLifecycleOwner.get().lifecycleScope, SharingStarted.Eagerly, false)

    init {
        context.appDataManager.addAppDataLoadListener(this)
        CytadexApplication.registerAppDataLoadedReceiver(context, featureReloadReceiver)
        // Re-reads the flag on every entry into STARTED, which catches up on updates that
        // updateSafeRideFeatureState dropped while the process was below STARTED.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            ProcessLifecycleOwner.get().repeatOnLifecycle(Lifecycle.State.STARTED) { updateSafeRideFeatureFlagAsync() }
        }
        /**
         * NOTE: this collector should not be disposed of.
         * we should collect it until the processLifecycle is destroyed.
         */
        navigationShareEnabledFlow.collectWithLifecycle(ProcessLifecycleOwner.get(), Lifecycle.State.STARTED, NavigationShareCollector())
    }

    /**
     * Reached from the broadcast receiver and from onSuccess, which may run while the process is
     * in the background; such calls do nothing then.
     */
    private fun updateSafeRideFeatureState() {
        if (!ProcessLifecycleOwner.get().isAtLeast(Lifecycle.State.STARTED)) return // schedule only when started
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            updateSafeRideFeatureFlagAsync()
        }
    }

    private suspend fun updateSafeRideFeatureFlagAsync() {
        // A failed load, a missing configuration or an unset key all set the flag to OFF rather
        // than keeping the previous value.
        withContext(Dispatchers.Default) {
            featureFlagState.value = context.appDataManager.loadCatching<AppConfiguration>("CONFIGURATION").getOrNull()
                ?.get(ConfigKeys.SAFE_RIDE_FEATURE_FLAG) ?: FeatureFlag.OFF
        }
    }

    override fun onFailure(exception: Any?, appDataPartId: String?) {
        if (appDataPartId == "CONFIGURATION") { // the config/value didn't updated
            Logger.error(TAG, "Failed to load partId: $appDataPartId, reason: $exception")
        }
    }

    override fun onSuccess(appData: Any?, appDataPartId: String?) {
        if (appDataPartId == "CONFIGURATION") { // the config/value did updated
            updateSafeRideFeatureState()
        }
    }

    /**
     * Callers share one instance through this holder; each direct construction would register
     * another load listener and broadcast receiver.
     */
    companion object : ArgSingletonHolder<SafeRideNavigationManager, Context>() {
        override fun create(arg: Context): SafeRideNavigationManager = SafeRideNavigationManager(arg)
    }

    /**
     * Treats sharingRequestIds as a set shared with other requesters. Sharing starts only when
     * "safe_ride" is newly added as the sole id, and it stops only when removing it leaves the set
     * empty, so other requesters keep sharing alive.
     */
    private class NavigationShareCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) {
                // start the navigation sharing
                Logger.debug(TAG, "start the navigation sharing!")
                val manager = NavigationSharingManager.getInstance()
                synchronized(manager) {
                    if (manager.sharingRequestIds.add("safe_ride") && manager.sharingRequestIds.size == 1) {
                        manager.sharingController.startSharing()
                    }
                }
            } else {
                // stop the navigation sharing
                Logger.debug(TAG, "stop the navigation sharing!")
                val manager = NavigationSharingManager.getInstance()
                synchronized(manager) {
                    if (manager.sharingRequestIds.remove("safe_ride") && manager.sharingRequestIds.isEmpty()) {
                        manager.sharingController.stopSharing()
                    }
                }
            }
        }
    }

}
