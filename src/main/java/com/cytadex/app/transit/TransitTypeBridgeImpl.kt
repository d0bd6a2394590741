/*
 * Builds the start Intent for the line-search pager screen, returning an Intent from
 * isTransitTypeVisible rather than a visibility result. The optional transit type is mapped to its
 * legacy counterpart through the metro context, and a configuration flag decides whether an
 * empty-search view factory is supplied. Both helpers suspend because they load parts of app data.
 */
package com.cytadex.app.transit

import android.content.Context
import android.content.Intent
import com.cytadex.app.ads.lines.DefaultSearchLinesPagedListAdapterDecorator
import com.cytadex.app.home.lines.LocationsPagerEmptySearchLineViewFactory
import com.cytadex.app.home.lines.search.SearchLinePagerActivity
import com.cytadex.commons.appdata.loadPart
import com.cytadex.data.gtfs.TransitType
import com.cytadex.data.gtfs.transittype.TransitTypeVisibilityChecker
import com.cytadex.extension.appDataManager2
import com.cytadex.home.lines.search.EmptySearchLineViewFactory
import com.cytadex.network.model.ServerId
import config.AppConfiguration
import app.converters.ConfigKeys
import app.resources4.MetroContext

class TransitTypeBridgeImpl : TransitTypeVisibilityChecker {

    override suspend fun isTransitTypeVisible(context: Context, type: TransitType?, shouldShowTips: Boolean, shouldShowTicket: Boolean): Intent {
        // A null type gives a null legacy type and skips loading the metro context.
        val oldTransitType: com.cytadex.transit.TransitType? = type?.let { asOldTransitType(type, context) }
        val emptyViewFactory: EmptySearchLineViewFactory? = provideEmptySearchLineViewFactory(context)
        return SearchLinePagerActivity.createStartIntent(
            context,
            oldTransitType,
            emptyViewFactory,
            DefaultSearchLinesPagedListAdapterDecorator(),
            shouldShowTips,
            shouldShowTicket
        )
    }

    // Maps the new transit type to the legacy one through its server id in the metro context.
    suspend fun asOldTransitType(type: TransitType, context: Context): com.cytadex.transit.TransitType {
        val metroContext: MetroContext = context.appDataManager2.loadPart("METRO_CONTEXT")
        // The id is converted with toInt before it is wrapped in ServerId for the lookup.
        return metroContext.getTransitType(ServerId(type.id.toInt()))
    }

    suspend fun provideEmptySearchLineViewFactory(context: Context): EmptySearchLineViewFactory? {
        val configuration: AppConfiguration = context.appDataManager2.loadPart("CONFIGURATION")
        // takeIf keeps only true, so true yields a new factory and false yields null.
        return configuration.get(ConfigKeys.IS_LOCATIONS_PAGER_EMPTY_SEARCH_LINE_ENABLED).takeIf { it }?.run { LocationsPagerEmptySearchLineViewFactory() }
    }
}
