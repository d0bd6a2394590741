package com.cytadex.braze

/**
 * Determine whether a given screen name is included in the comma separated screen names where an
 * in-app message should be displayed.
 */
fun isScreenNameListed(inAppMessageScreenNames: String, screenName: String): Boolean {
    // Quick check whether the screen names contain the given screen name, ignoring case
    if (inAppMessageScreenNames.contains(screenName, ignoreCase = true)) {

        // Check whether the screen name is one of the names between the commas.
        return inAppMessageScreenNames.split(',').any { it.equals(screenName, ignoreCase = true) }

    }
    // With no substring match, no listed entry can match. Entries are not trimmed, so "a, b" never
    // matches "b".
    return false
}
