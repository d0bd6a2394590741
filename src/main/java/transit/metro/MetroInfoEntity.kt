package transit.metro

import com.cytadex.commons.geo.LatLonE6
import com.cytadex.commons.geo.Polylon
import com.cytadex.data.gtfs.MetroReportCategory

/**
 * A row of the GTFS database's metro_info table: a metro at one revision, in one language.
 */
data class MetroInfoEntity(
    val metroId: String,
    val metroRevision: String,
    val metroLanguage: String,
    val metroName: String,
    val metroClassKey: String,
    val timeZoneName: String,
    val bounds: Polylon,
    val defaultLocation: LatLonE6,
    val countryId: String,
    val countryName: String,
    val countryCode: String,
    val localDayChangeTime: Long,
    val lineReportCategories: List<MetroReportCategory>,
    val stopReportCategories: List<MetroReportCategory>,
)
