/*
 * Describes one transit route received over HTTPS as a serializable data class, so decoded JSON
 * can be passed on directly as a RouteInfo.
 */
package com.zalririx.sdk.internal.adapters.https.model

import androidx.annotation.Keep
import com.zalririx.sdk.api.domains.journey.v3.RouteInfo
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class RouteInfoRest(
    @Keep
    override val agencyId: String,
    @Keep
    override val agencyName: String?,
    @Keep
    override val extendedGtfsType: String?,
    @Keep
    override val gtfsType: String,
    @Keep
    override val name: String,
    @Keep
    override val shortName: String?,
) : RouteInfo
