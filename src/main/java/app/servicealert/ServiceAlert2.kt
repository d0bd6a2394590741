/*
 * Holds one service alert as a value object whose equality and hash code follow its data rather
 * than its identity, so two alerts built from the same fields compare equal and hash alike. The
 * constructor takes the affected line groups as a nullable ArrayList and exposes them through a
 * read-only List property. The description holds styled text as a LineGroup. equals, hashCode and
 * toString each cover the same twelve properties in the same order, so a new property must be
 * added to all three.
 */
package app.servicealert

import app.dordenex.model.ServiceAlertAffectedTransitLineGroup
import app.styledtext.LineGroup
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.dordenex.model.ServiceAlertStatus

public class ServiceAlert2(
    public val alertId: MetroEntityId,
    public val status: ServiceAlertStatus,

    public val title: String, // headline

    public val publicationTime: UtcTime?,
    public val startTime: UtcTime?,
    public val endTime: UtcTime?,

    public val agencyId: MetroEntityId?, // optional
    affectedLineGroups: ArrayList<ServiceAlertAffectedTransitLineGroup>?,

    public val previewText: String,
    /** Detailed message as styled text. Optional (can be null). */
    public val description: LineGroup?,
    public val infoUrl: String?,
    public val shareUrl: String?,
) {
    /** Affected line groups. Can be null or empty. */
    public val affectedLineGroups: List<ServiceAlertAffectedTransitLineGroup>? = affectedLineGroups

    /**
     * Every property takes part in the comparison. affectedLineGroups uses List equality, so its
     * elements are compared one by one; two null lists are equal, but a null list and an empty
     * list are not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceAlert2) return false
        if (alertId != other.alertId) return false
        if (status != other.status) return false
        if (title != other.title) return false
        if (publicationTime != other.publicationTime) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (agencyId != other.agencyId) return false
        if (affectedLineGroups != other.affectedLineGroups) return false
        if (previewText != other.previewText) return false
        if (description != other.description) return false
        if (infoUrl != other.infoUrl) return false
        if (shareUrl != other.shareUrl) return false
        return true
    }

    /**
     * This is consistent with equals: the hash is built from the same fields, multiplying by 31 at
     * each step, and each null field adds 0. For example, if alertId hashes to 1 and status to 2,
     * the value after the second step is 31 * 1 + 2 = 33.
     */
    override fun hashCode(): Int {
        var result = alertId.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (publicationTime?.hashCode() ?: 0)
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + (agencyId?.hashCode() ?: 0)
        result = 31 * result + (affectedLineGroups?.hashCode() ?: 0)
        result = 31 * result + previewText.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (infoUrl?.hashCode() ?: 0)
        result = 31 * result + (shareUrl?.hashCode() ?: 0)
        return result
    }

    /**
     * The output starts with the label "ServiceAlert(" and includes the full description and list
     * contents, so it can be long.
     */
    override fun toString(): String =
        "ServiceAlert(alertId=$alertId, status=$status, title=$title, publicationTime=$publicationTime, " +
            "startTime=$startTime, endTime=$endTime, agencyId=$agencyId, affectedLineGroups=$affectedLineGroups, " +
            "previewText=$previewText, description=$description, infoUrl=$infoUrl, shareUrl=$shareUrl)"
}
