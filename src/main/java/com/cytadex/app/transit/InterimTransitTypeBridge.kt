package com.cytadex.app.transit

import android.content.Context
import android.content.Intent
import com.cytadex.data.gtfs.TransitType
import com.cytadex.data.gtfs.transittype.TransitTypeVisibilityChecker

/**
 * Interim, until TransitTypeBridgeImpl builds: that bridge opens the line search
 * (SearchLinePagerActivity with its search page), which no source holds. Asking for it fails
 * here, naming what is missing.
 */
class InterimTransitTypeBridge : TransitTypeVisibilityChecker {

    override suspend fun isTransitTypeVisible(context: Context, transitType: TransitType?, showDisabled: Boolean, toShowFavorites: Boolean): Intent =
        throw IllegalStateException("The line search (SearchLinePagerActivity) is not in the build")
}
