/*
 * Holds one transit line group's alert summary: its status, alert ids, display fields, and
 * nullable preview text and Twitter feed flag.
 */
package com.cytadex.domain.dordenex

import com.cytadex.core.model.image.Image
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.dordenex.model.ServiceAlertStatus
import app.styledtext.LineGroup

data class TransitLineGroupDordeNexDigest(
    val status: ServiceAlertStatus,
    val alertIds: List<MetroEntityId>,
    val lineGroupId: MetroEntityId?,
    val icon: Image?,
    val title: String?,
    val subtitle: List<LineGroup>?,
    val preview: String?,
    val hasTwitterFeed: Boolean?
)
