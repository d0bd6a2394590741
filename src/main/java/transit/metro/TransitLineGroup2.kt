/*
 * Models a group of lines under one agency and line number, with captions, day and night colors,
 * and the data for rendering its image. Construction links each contained TransitLine2 back to
 * this group. loadImage combines the image reference set with the ref params to build an image for
 * a given kind. Equality and hashing cover every constructor field, and lines are compared element
 * by element through TransitLine2's own equals, which ignores the back-link.
 */
package transit.metro

import com.cytadex.core.common.util.hashSparseArray
import com.cytadex.core.model.image.PersistentImage
import com.cytadex.core.model.image.PersistentImageRefSet

class TransitLineGroup2(
    override val metroId: String,
    override val metroRevision: String,
    override val language: String,
    override val id: String,
    val agency: TransitAgency2,
    val type: Int,
    val lineNumber: String,
    val primaryCaption: String?,
    val secondaryCaption: String?,
    val lines: ArrayList<TransitLine2>,
    val color: Int?,
    val nightColor: Int?,
    val imageRefSet: PersistentImageRefSet,
    val imageRefParams: TransitLineGroupImageRefParams
) : TransitLineElement {
    // lines keyed by their id
    private val lineBySubpatternId: Map<String, TransitLine2> = lines.associateBy { it.id }

    /**
     * This runs after lineBySubpatternId is built. A line passed to several groups keeps the
     * back-link of the last group constructed. lines is the list the caller passed, and the map is
     * filled from its contents at construction, so later edits to the list do not reach the map.
     */
    init {
        lines.forEach { it.lineGroup = this }
    }

    /**
     * The parameter type shadows the property of the same name and selects both the ref and its
     * inner image param. If either is missing for that key, null is returned and nothing is built.
     * The tags go in the order color hex, text, inner param, agency image id.
     */
    fun loadImage(type: Int, text: String): PersistentImage? {
        val ref = imageRefSet.imageRefs[type] ?: return null
        val innerImageParam = imageRefParams.innerImageParamByIndex[type] ?: return null

        return ref.buildWithTags(
            arrayOf(imageRefParams.colorHexArgb,
            text,
            innerImageParam,
            imageRefParams.agencyImageId)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransitLineGroup2) return false
        if (metroId != other.metroId) return false
        if (metroRevision != other.metroRevision) return false
        if (language != other.language) return false
        if (id != other.id) return false
        if (agency != other.agency) return false
        if (type != other.type) return false
        if (lineNumber != other.lineNumber) return false
        if (primaryCaption != other.primaryCaption) return false
        if (secondaryCaption != other.secondaryCaption) return false
        if (lines != other.lines) return false
        if (color != other.color) return false
        if (nightColor != other.nightColor) return false
        if (imageRefSet != other.imageRefSet) return false
        if (imageRefParams != other.imageRefParams) return false
        return true
    }

    override fun hashCode(): Int {
        var result = metroId.hashCode()
        result = 31 * result + metroRevision.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + agency.hashCode()
        result = 31 * result + type
        result = 31 * result + lineNumber.hashCode()
        result = 31 * result + (primaryCaption?.hashCode() ?: 0)
        result = 31 * result + (secondaryCaption?.hashCode() ?: 0)
        result = 31 * result + lines.hashCode()
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + (nightColor?.hashCode() ?: 0)
        // The image set enters the hash through hashSparseArray over its imageRefs rather than
        // through imageRefSet.hashCode().
        result = 31 * result + imageRefSet.imageRefs.hashSparseArray()
        result = 31 * result + imageRefParams.hashCode()
        return result
    }

    override fun toString(): String {
        return "TransitLineGroup(metroId=$metroId, metroRevision=$metroRevision, metroLanguage=$language, id=$id, agency=$agency, type=$type, lineNumber=$lineNumber, primaryCaption=$primaryCaption, secondaryCaption=$secondaryCaption, lines=$lines, color=$color, nightColor=$nightColor, imageRefSet=$imageRefSet, imageRefParams=$imageRefParams)"
    }
}
