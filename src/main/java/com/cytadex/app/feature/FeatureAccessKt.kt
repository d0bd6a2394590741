/*
 * Extension helpers on FeatureAccessResult. fold maps each of the three outcomes through its own
 * callback, and isNotDisallowed is true for both Allowed and ResolutionRequired.
 */
package com.cytadex.app.feature

fun <R> FeatureAccessResult.fold(
    onAllowed: (FeatureAccessResult.Allowed) -> R,
    onDisallowed: (FeatureAccessResult.Disallowed) -> R,
    onResolutionRequired: (FeatureAccessResult.ResolutionRequired) -> R,
): R {
    return when (this) {
        is FeatureAccessResult.Allowed -> onAllowed(this)
        is FeatureAccessResult.Disallowed -> onDisallowed(this)
        is FeatureAccessResult.ResolutionRequired -> onResolutionRequired(this)
    }
}

fun FeatureAccessResult.isNotDisallowed() = this != FeatureAccessResult.Disallowed
