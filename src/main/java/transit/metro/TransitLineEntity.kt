/*
 * Holds one line row as stored. It points at its group only through lineGroupId, with
 * lineGroupOrderIndex giving its position there, whereas TransitLine2 holds a direct reference to
 * its group. Equality and hashing cover all ten fields.
 */
package transit.metro

class TransitLineEntity(
    val metroId: String,
    val metroRevision: String,
    val metroLanguage: String,
    override val id: String,
    val lineGroupId: String,
    val lineGroupOrderIndex: Int,
    val origin: String?,
    val destination: String,
    val longName: String?,
    val directionName: String?
) : Identifiable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransitLineEntity) return false
        if (metroId != other.metroId) return false
        if (metroRevision != other.metroRevision) return false
        if (metroLanguage != other.metroLanguage) return false
        if (id != other.id) return false
        if (lineGroupId != other.lineGroupId) return false
        // Two rows that differ only in order index are unequal, so the same line at two positions
        // counts as two entities.
        if (lineGroupOrderIndex != other.lineGroupOrderIndex) return false
        if (origin != other.origin) return false
        if (destination != other.destination) return false
        if (longName != other.longName) return false
        if (directionName != other.directionName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = metroId.hashCode()
        result = 31 * result + metroRevision.hashCode()
        result = 31 * result + metroLanguage.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + lineGroupId.hashCode()
        // The index is added as a raw Int, and four more multiplications by 31 follow it. So
        // entities that differ only by index 0 versus 1 have hashes exactly 31^4 = 923521 apart,
        // modulo Int overflow.
        result = 31 * result + lineGroupOrderIndex
        result = 31 * result + (origin?.hashCode() ?: 0)
        result = 31 * result + destination.hashCode()
        result = 31 * result + (longName?.hashCode() ?: 0)
        result = 31 * result + (directionName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TransitLineEntity(metroId=$metroId, metroRevision=$metroRevision, metroLanguage=$metroLanguage, id=$id, lineGroupId=$lineGroupId, lineGroupOrderIndex=$lineGroupOrderIndex, origin=$origin, destination=$destination, longName=$longName, directionName=$directionName)"
    }
}
