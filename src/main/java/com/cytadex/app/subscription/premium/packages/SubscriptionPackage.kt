package com.cytadex.app.subscription.premium.packages

import com.cytadex.CytadexApplication

/**
 * One feature package of the premium subscription. Each package works out its own state from the
 * user's configuration and subscription in [calculateState]; a null state is not known yet.
 */
abstract class SubscriptionPackage(
    @JvmField val application: CytadexApplication<*, *, *>,
    @JvmField val type: SubscriptionPackageType,
) {

    abstract suspend fun calculateState(): SubscriptionPackageState?

    /** The state of a package the user's subscription includes. */
    protected fun activeState(): SubscriptionPackageState = SubscriptionPackageState.ACTIVE
}
