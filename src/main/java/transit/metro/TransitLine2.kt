/*
 * Models one line of a line group, with its destination, optional origin and naming, and a
 * back-link to the TransitLineGroup2 that contains it. The back-link is set by that group's
 * constructor, so a line is only complete once a group has been built around it.
 */
package transit.metro

class TransitLine2(
    override val metroId: String,
    override val metroRevision: String,
    override val language: String,
    override val id: String,
    val origin: String?,
    val destination: String,
    val longName: String?,
    val directionName: String?
) : TransitLineElement {
    /**
     * Reading this before the line has been passed to a TransitLineGroup2 constructor throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lineGroup: TransitLineGroup2

    /**
     * lineGroup is left out here and in hashCode because TransitLineGroup2.equals compares its
     * lines, so including the group would make each equals call the other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransitLine2) return false
        if (metroId != other.metroId) return false
        if (metroRevision != other.metroRevision) return false
        if (language != other.language) return false
        if (id != other.id) return false
        if (origin != other.origin) return false
        if (destination != other.destination) return false
        if (longName != other.longName) return false
        if (directionName != other.directionName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = metroId.hashCode()
        result = 31 * result + metroRevision.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (origin?.hashCode() ?: 0)
        result = 31 * result + destination.hashCode()
        result = 31 * result + (longName?.hashCode() ?: 0)
        result = 31 * result + (directionName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TransitLine(metroId=$metroId, metroRevision=$metroRevision, metroLanguage=$language, id=$id, origin=$origin, destination=$destination, longName=$longName, directionName=$directionName)"
    }
}
