package transit.metro

import android.util.SparseArray

/**
 * The tags a line group's image refs are built with: the group's color as eight hex digits, the
 * inner image id per image type, and the agency's image id ("0" when there is none).
 */
data class TransitLineGroupImageRefParams(
    val colorHexArgb: String,
    val innerImageParamByIndex: SparseArray<String>,
    val agencyImageId: String,
)
