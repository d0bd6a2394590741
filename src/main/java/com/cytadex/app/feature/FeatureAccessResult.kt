package com.cytadex.app.feature

import resolution.ResolutionAction

/**
 * Allowed and Disallowed are singletons, so comparing by equality is enough; only
 * ResolutionRequired carries data.
 */
sealed class FeatureAccessResult {
    object Allowed : FeatureAccessResult()
    object Disallowed : FeatureAccessResult()
    class ResolutionRequired(val resolution: ResolutionAction) : FeatureAccessResult()
}
