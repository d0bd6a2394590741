/*
 * Internal serializable StringCodeTicketData whose accessors return the nullable shortCode and
 * rows properties unchanged.
 */
package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.services.tracking.domain.StringCodeTicketData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("stringCode")
internal data class StringCodeTicketDataRest(
    val shortCode: String?,
    val rows: List<String>?
) : StringCodeTicketData {
    /**
     * Returns null rather than an empty list when rows is null, so callers must handle both.
     */
    override fun rows() =
        rows

    override fun shortCode() =
        shortCode
}
