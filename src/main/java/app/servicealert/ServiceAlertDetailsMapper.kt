/*
 * Converts one server service alert into the app's ServiceAlert2 through a top-level function
 * named like the type, so callers build it as if calling a constructor. Optional times and ids are
 * taken only when their isSet flag is on, so the default value of an unset field never becomes a
 * time or id. A null status description becomes an empty string, and null affected lines stay null
 * rather than an empty list.
 */
package app.servicealert

import app.dordenex.model.ServiceAlertAffectedTransitLineGroup
import app.styledtext.HtmlStyledText
import com.cytadex.core.model.image.toPersistentImage
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.dordenex.model.ServiceAlertCategory
import com.cytadex.data.dordenex.model.ServiceAlertStatus
import com.telmezo.cytadex.protocol.dordeNex.MVServiceAlertDetails
import com.telmezo.cytadex.protocol.dordeNex.MVServiceStatusCategory

/**
 * The server's service alert details as the app's alert. Ids are the alert's metro's; unset times,
 * agency, lines, description and links stay null.
 */
fun ServiceAlert2(details: MVServiceAlertDetails): ServiceAlert2 {
    // Read once and paired with the alert, agency and line group ids, so every MetroEntityId built
    // here carries the alert's own metro. The agency and line group ids are turned into strings
    // first, while the alert id is passed as it comes.
    val metroId = details.metroId
    return ServiceAlert2(
        alertId = MetroEntityId(metroId, details.alertId),
        status = ServiceAlertStatus(details.status.category.toServiceAlertCategory(), details.status.description.orEmpty()),
        title = details.title,
        publicationTime = if (details.isSetPublicationTime) UtcTime(details.publicationTime) else null,
        startTime = if (details.isSetStartTime) UtcTime(details.startTime) else null,
        endTime = if (details.isSetEndTime) UtcTime(details.endTime) else null,
        agencyId = if (details.isSetAgencyId) MetroEntityId(metroId, details.agencyId.toString()) else null,
        affectedLineGroups = details.affectedLines?.mapTo(ArrayList()) { line ->
            ServiceAlertAffectedTransitLineGroup(
                lineGroupId = if (line.isSetLineGroupId) MetroEntityId(metroId, line.lineGroupId.toString()) else null,
                name = line.name,
                icon = line.icon.toPersistentImage(),
            )
        },
        previewText = details.previewText,
        description = details.descriptionHtml?.let { HtmlStyledText(it, null) },
        infoUrl = details.infoUrl,
        shareUrl = details.shareUrl,
    )
}

/**
 * The receiver is nullable so that a missing category yields UNKNOWN instead of throwing; every
 * other listed case maps to the app's same-named category.
 */
private fun MVServiceStatusCategory?.toServiceAlertCategory(): ServiceAlertCategory = when (this) {
    MVServiceStatusCategory.CRITICAL -> ServiceAlertCategory.CRITICAL
    MVServiceStatusCategory.MODIFIED -> ServiceAlertCategory.MODIFIED
    MVServiceStatusCategory.INFO -> ServiceAlertCategory.INFO
    MVServiceStatusCategory.REGULAR -> ServiceAlertCategory.REGULAR
    null -> ServiceAlertCategory.UNKNOWN
}
