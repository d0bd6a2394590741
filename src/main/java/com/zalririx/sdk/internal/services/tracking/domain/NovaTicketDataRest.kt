/*
 * Wraps a nullable string as serializable NovaTicketData and exposes it through data().
 */
package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.services.tracking.domain.NovaTicketData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nova")
data class NovaTicketDataRest(
    val data: String?
) : NovaTicketData {

    /**
     * Returns the property unchanged, so a missing or null payload stays null.
     */
    override fun data() = data
}
