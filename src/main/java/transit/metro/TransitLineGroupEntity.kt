package transit.metro

import android.util.SparseIntArray
import com.cytadex.core.model.image.PersistentImageRefSet

/**
 * A row of the GTFS database's transit_line_groups table. [type] is 1 for a regular group and 2
 * for a directional one.
 */
data class TransitLineGroupEntity(
    val metroId: String,
    val metroRevision: String,
    val metroLanguage: String,
    val id: String,
    val agencyId: String,
    val type: Int,
    val lineNumber: String,
    val primaryCaption: String?,
    val secondaryCaption: String?,
    val color: Int?,
    val nightColor: Int?,
    val imageRefSet: PersistentImageRefSet,
    val innerImageIds: SparseIntArray,
)
