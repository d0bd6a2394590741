package com.zalririx.sdk.internal.domains

import com.zalririx.sdk.api.domains.UserClientOption
import kotlinx.serialization.Serializable

/**
 *  Describes additional options upon processing of user request by SDK.
 */
@Serializable
@JvmInline
internal value class UserClientOptionRest(val value: String): UserClientOption {
    /**
     * As a serializable inline class, it is encoded as the bare string, not as an object.
     */
    override fun value(): String = value
}
