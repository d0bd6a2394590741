/*
 * Serializable travel options that hold only the travel class level.
 */
package com.zalririx.sdk.internal.adapters.https.model

import com.zalririx.sdk.api.domains.user.ClassLevel
import kotlinx.serialization.Serializable

@Serializable
internal data class TravelOptions(
    val classLevel: ClassLevel,
)
