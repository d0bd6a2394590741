/*
 * Serializable set of three environments, each mapped to its own built-in host table.
 */
package com.cytadex.data.core.environment

import kotlinx.serialization.Serializable

@Serializable
enum class Environment {
    PROD,
    STAGE,
    QA
}
