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
) {
    // SparseIntArray compares by identity, so two reads of the same row would differ; the inner
    // image ids compare by their keys and values instead.
    private fun content() = listOf(
        metroId, metroRevision, metroLanguage, id, agencyId, type, lineNumber, primaryCaption,
        secondaryCaption, color, nightColor, imageRefSet,
        (0 until innerImageIds.size()).map { innerImageIds.keyAt(it) to innerImageIds.valueAt(it) },
    )

    override fun equals(other: Any?) = other is TransitLineGroupEntity && content() == other.content()

    override fun hashCode() = content().hashCode()
}
