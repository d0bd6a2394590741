package com.cytadex.app.subscription.premium.packages

import androidx.lifecycle.MutableLiveData
import com.cytadex.CytadexApplication
import java.util.concurrent.atomic.AtomicReference

/**
 * One feature package of the premium subscription. Each package works out its own state from the
 * user's configuration and subscription in [calculateState]; a null state is not known yet.
 */
abstract class SubscriptionPackage(
    @JvmField val application: CytadexApplication<*, *, *>,
    @JvmField val type: SubscriptionPackageType,
) {

    abstract suspend fun calculateState(): SubscriptionPackageState?

    /** The state last worked out by [refreshState]; null while it is not known. */
    @JvmField
    val stateData = AtomicReference<SubscriptionPackageState?>()

    /** The same state, for observers. */
    @JvmField
    val stateLiveData = MutableLiveData<SubscriptionPackageState>()

    suspend fun refreshState() {
        val state = calculateState()
        stateData.set(state)
        stateLiveData.postValue(state)
    }

    /** The state of a package the user's subscription includes. */
    protected fun activeState(): SubscriptionPackageState = SubscriptionPackageState.ACTIVE
}
