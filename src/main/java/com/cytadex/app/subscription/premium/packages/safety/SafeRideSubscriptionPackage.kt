/*
 * Decides the safe-ride package state from stored configuration, the user's subscription status
 * and whether the payment account has the configured context connected. calculateState gathers all
 * three inputs before a when whose branches are checked in order, so the feature flag check
 * overrides every other input.
 */
package com.cytadex.app.subscription.premium.packages.safety

import config.AppConfiguration
import com.cytadex.CytadexApplication
import com.cytadex.app.feature.FeatureFlag
import com.cytadex.app.subscription.premium.packages.SubscriptionPackage
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageState
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageType
import com.cytadex.commons.appdata.loadPart
import com.cytadex.payment.account.model.PaymentAccount
import com.cytadex.payment.account.model.PaymentAccountContextStatus
import app.converters.ConfigKeys
import app.converter.PaymentAccountManager
import app.subscriptions.SubscriptionManager
import kotlinx.coroutines.tasks.await

class SafeRideSubscriptionPackage(application: CytadexApplication<*, *, *>, type: SubscriptionPackageType) :
    SubscriptionPackage(application, type) {
    override suspend fun calculateState(): SubscriptionPackageState? {
        val config: AppConfiguration = application.appDataManager.loadPart("CONFIGURATION")
        // Suspends until the payment account task completes, so the account is fetched even when
        // the flag later yields INACTIVE.
        val paymentAccount: PaymentAccount = PaymentAccountManager.getInstance().getPaymentAccount(false).await()

        val contextId = config[ConfigKeys.SAFE_RIDE_PAYMENT_CONTEXT]
        val hasSubscription = SubscriptionManager.getInstance(application).hasSubscription()
        val isPaymentAccountConnected: Boolean =
            PaymentAccount.hasContextStatus(paymentAccount, contextId, PaymentAccountContextStatus.CONNECTED)

        // A subscriber becomes active only once the payment account context is connected
        return when {
            config[ConfigKeys.SAFE_RIDE_FEATURE_FLAG] != FeatureFlag.SUBSCRIPTION -> SubscriptionPackageState.INACTIVE
            hasSubscription && isPaymentAccountConnected -> activeState()
            // A subscriber whose context is not yet connected waits here; a non-subscriber always
            // gets OFFER, with no offers-enabled check.
            hasSubscription -> SubscriptionPackageState.PENDING_ACTIVATION
            else -> SubscriptionPackageState.OFFER
        }
    }
}
