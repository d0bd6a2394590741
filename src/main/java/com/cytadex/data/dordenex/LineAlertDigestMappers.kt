/*
 * Turns a protocol line-alert digest into the alerts request model, with every id scoped to the
 * given metro. An unset line group id or icon becomes null, missing alert ids give an empty list,
 * and a missing status description gives an empty string, so only the status category must be
 * present.
 */
package com.cytadex.data.dordenex

import app.dordenex.model.ServiceAlertAffectedTransitLineGroup
import app.dordenex.model.TransitLineGroupAlertsRequest
import com.cytadex.core.model.image.toPersistentImage
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.dordenex.model.ServiceAlertCategory
import com.cytadex.data.dordenex.model.ServiceAlertStatus
import com.telmezo.cytadex.protocol.dordeNex.MVLineAlertDigest
import com.telmezo.cytadex.protocol.dordeNex.MVServiceStatusCategory

/**
 * A line's alerts in short, as a trip-plan wait leg carries them: the line group named, its
 * status, and the alerts (ids of [metroId]) to fetch.
 */
fun MVLineAlertDigest.toTransitLineGroupAlerts(metroId: String): TransitLineGroupAlertsRequest =
    TransitLineGroupAlertsRequest(
        lineGroup = ServiceAlertAffectedTransitLineGroup(
            if (affectedLine.isSetLineGroupId()) MetroEntityId(metroId, affectedLine.lineGroupId.toString()) else null,
            affectedLine.name,
            if (affectedLine.isSetIcon()) affectedLine.icon.toPersistentImage() else null,
        ),
        status = ServiceAlertStatus(
            when (serviceStatus.category!!) {
                // Each of the four protocol categories maps to the app category of the same name;
                // a null category throws at the !! before any branch is chosen.
                MVServiceStatusCategory.CRITICAL -> ServiceAlertCategory.CRITICAL
                MVServiceStatusCategory.MODIFIED -> ServiceAlertCategory.MODIFIED
                MVServiceStatusCategory.INFO -> ServiceAlertCategory.INFO
                MVServiceStatusCategory.REGULAR -> ServiceAlertCategory.REGULAR
            },
            serviceStatus.description.orEmpty(),
        ),
        entityIds = alertIds.orEmpty().map { MetroEntityId(metroId, it) },
    )
