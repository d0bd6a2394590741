/*
 * Serializable set of two user kinds, REGULAR and DEVELOPER, carried by EnvironmentConfig.
 */
package com.cytadex.data.core.environment

import kotlinx.serialization.Serializable

@Serializable
enum class UserType {
    REGULAR,
    DEVELOPER
}
