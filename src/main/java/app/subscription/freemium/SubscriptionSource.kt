package app.subscription.freemium

/**
 * Where an offer to subscribe comes from: the premium popup or the freemium presenter.
 */
sealed interface SubscriptionSource
