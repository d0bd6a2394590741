package com.zalririx.sdk.api.domains.user

import kotlinx.serialization.Serializable

/** The travel class a pass or a user's default is for. */
@Serializable
enum class ClassLevel {
    FIRST,
    SECOND,
}
