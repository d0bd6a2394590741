/*
 * Backs the CommunityId interface with a serializable inline value class, so only the raw string
 * is stored.
 */
package com.zalririx.sdk.api.services.tracking.domain

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
internal value class CommunityIdRest(
    @Keep val value: String,
) : CommunityId {
    override fun value(): String {
        return value
    }
}
