/*
 * Declares a suspending check that takes a context, a possibly null transit type and two flags,
 * and returns an Intent.
 */
package com.cytadex.data.gtfs.transittype

import android.content.Context
import android.content.Intent
import com.cytadex.data.gtfs.TransitType

interface TransitTypeVisibilityChecker {
    suspend fun isTransitTypeVisible(
        context: Context,
        transitType: TransitType?,
        showDisabled: Boolean,
        toShowFavorites: Boolean,
    ): Intent
}
