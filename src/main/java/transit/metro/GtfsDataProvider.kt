/*
 * Bundles the GTFS stores for transit stops, metro languages and user preferences, along with a
 * GtfsBridge helper, behind one interface.
 */
package transit.metro

import com.cytadex.data.gtfs.metrolanguage.MetroLanguageRepository
import com.cytadex.data.gtfs.transitstop.TransitStopRepository
import com.cytadex.data.gtfs.userpreferences.GtfsUserPreferencesRepository
import com.cytadex.data.gtfs.utils.GtfsBridge

interface GtfsDataProvider {
    val transitStopStore: TransitStopRepository

    val metroLanguageStore: MetroLanguageRepository

    val userPreferencesStore: GtfsUserPreferencesRepository

    val gtfsUtils: GtfsBridge
}
