/*
 * Pairs an environment with a map from host keys to base URLs.
 */
package com.cytadex.data.core.environment.backend

import com.cytadex.data.core.environment.Environment

data class BackendConfiguration(
    val environment: Environment,
    val backendHostMapping: Map<String, String>
)
