/*
 * Internal serializable TravelToken.StringCode that carries its token as a single data string,
 * identified by the type name "stringCode" in polymorphic serialization.
 */
package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.services.tracking.domain.TravelToken
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@SerialName("stringCode")
@JsonClassDiscriminator("tokenType")
internal data class StringCodeRest(override val data: String) : TravelToken.StringCode
