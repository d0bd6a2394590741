/*
 * Outcome of an access check; ResolutionRequired carries the subscription popup to present.
 */
package com.cytadex.app.feature

import app.subscription.freemium.SubscriptionSource

sealed class FeatureAccessResult {
    object Allowed : FeatureAccessResult()
    object Disallowed : FeatureAccessResult()
    class ResolutionRequired(val resolution: SubscriptionSource) : FeatureAccessResult()
}
