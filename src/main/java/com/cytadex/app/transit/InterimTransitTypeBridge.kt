package com.cytadex.app.transit

import android.content.Context
import android.content.Intent
import app.resources4.MetroContext
import com.cytadex.app.ads.lines.DefaultSearchLinesPagedListAdapterDecorator
import com.cytadex.app.home.lines.search.SearchLinePagerActivity
import com.cytadex.commons.appdata.loadPart
import com.cytadex.data.gtfs.TransitType
import com.cytadex.data.gtfs.transittype.TransitTypeVisibilityChecker
import com.cytadex.extension.appDataManager2
import com.cytadex.network.model.ServerId

/**
 * Interim, until TransitTypeBridgeImpl builds: that bridge also gives the line search the
 * locations empty-view factory when IS_LOCATIONS_PAGER_EMPTY_SEARCH_LINE_ENABLED asks for it, and
 * that factory's click case is in no source. This one opens the line search as that bridge does
 * when the setting is off (its default): no empty-view factory, the transit type the METRO_CONTEXT
 * part holds under the same id.
 */
class InterimTransitTypeBridge : TransitTypeVisibilityChecker {

    override suspend fun isTransitTypeVisible(context: Context, transitType: TransitType?, showDisabled: Boolean, toShowFavorites: Boolean): Intent =
        SearchLinePagerActivity.createStartIntent(context,
            transitType?.let { context.appDataManager2.loadPart<MetroContext>("METRO_CONTEXT").getTransitType(ServerId(it.id.toInt())) },
            null, DefaultSearchLinesPagedListAdapterDecorator(), showDisabled, toShowFavorites)
}
