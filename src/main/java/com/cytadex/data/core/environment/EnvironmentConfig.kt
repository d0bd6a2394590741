/*
 * Serializable pairing of environment and user type with a string host map; the map defaults empty
 * and editing defaults off.
 */
package com.cytadex.data.core.environment

import kotlinx.serialization.Serializable

@Serializable
data class EnvironmentConfig(
    val environment: Environment,
    val userType: UserType,
    val backendHostMap: Map<String, String> = mapOf(),
    val isEditable: Boolean = false,
)
