/*
 * Links a metro revision to the revision before it, with value equality and hashing over the id
 * and both revision strings.
 */
package transit.metro

class MetroRevisionInfo(
    val metroId: String,
    val metroRevision: String,
    val prevMetroRevision: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetroRevisionInfo) return false

        if (metroId != other.metroId) return false
        if (metroRevision != other.metroRevision) return false
        if (prevMetroRevision != other.prevMetroRevision) return false

        return true
    }

    override fun hashCode(): Int {
        var result = metroId.hashCode()
        result = 31 * result + metroRevision.hashCode()
        // A null previous revision contributes 0, so two infos that both lack a previous revision
        // still match in equals and hashCode.
        result = 31 * result + (prevMetroRevision?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MetroRevisionInfoEntity(metroId=$metroId, metroRevision=$metroRevision, prevMetroRevision=$prevMetroRevision)"
    }
}
