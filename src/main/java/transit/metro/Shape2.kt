package transit.metro

import com.cytadex.commons.geo.Polyline

/**
 * The model for a shape, described by a polyline.
 * @param metroId The ID of the metro this model belongs to.
 * @param metroRevision The revision of the metro this model belongs to.
 * @param metroLanguage The language of the metro this model belongs to.
 * @property polyline The polyline which contains the location points.
 */
public class Shape(
    override val metroId: String,
    override val metroRevision: String,
    public val metroLanguage: String,
    override val id: String,
    public val polyline: Polyline,
) : TransitLineElement {

    /**
     * Delegates to the constructor field, so the interface view and metroLanguage always match.
     */
    override val language: String get() = metroLanguage

    public val revision: String get() = metroRevision

    public val metro: String get() = metroId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Shape) return false

        if (metroId != other.metroId) return false
        if (metroRevision != other.metroRevision) return false
        if (metroLanguage != other.metroLanguage) return false
        if (id != other.id) return false
        // Two shapes with the same metro, revision, language and id are still unequal when their
        // polylines differ.
        if (polyline != other.polyline) return false

        return true
    }

    override fun hashCode(): Int {
        var result = metroId.hashCode()
        result = 31 * result + metroRevision.hashCode()
        result = 31 * result + metroLanguage.hashCode()
        result = 31 * result + id.hashCode()
        // Stays consistent with equals as long as the polyline's hashCode agrees with its equals.
        result = 31 * result + polyline.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("Shape(")
            append("metroId=").append(metroId)
            append(", metroRevision=").append(metroRevision)
            append(", metroLanguage=").append(metroLanguage)
            append(", id=").append(id)
            append(", polyline=").append(polyline)
            append(')')
        }
    }
}
