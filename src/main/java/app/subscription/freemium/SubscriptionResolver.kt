/*
 * Routes a SubscriptionSource to the callback matching its concrete type: Plus popup or freemium
 * presenter.
 */
package app.subscription.freemium

fun SubscriptionSource.resolveSubscription(
    onSubscriptionResolution: (CytadexPlusPopup) -> Unit,
    onSubscriptionFreemiumResolution: (FreemiumPresenter) -> Unit
): Unit = when (this) {
    is CytadexPlusPopup -> onSubscriptionResolution(this)
    is FreemiumPresenter -> onSubscriptionFreemiumResolution(this)
}
