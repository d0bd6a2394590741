package com.cytadex.app.subscription.premium.packages

/**
 * Where the user stands with a subscription package: not offered, offered, subscribed but waiting
 * for activation, or active.
 */
enum class SubscriptionPackageState {
    INACTIVE,
    OFFER,
    PENDING_ACTIVATION,
    ACTIVE,
}
