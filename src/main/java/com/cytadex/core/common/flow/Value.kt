package com.cytadex.core.common.flow

/**
 * Normal in-flight state of a [CachedUpstreamFlow] that accepts [version] and the actual value [value]
 * */
internal class Value<T> internal constructor(
    override val version: Int,
    val value: T,
): VersionedState<T> {
    /**
     * Not a data class, so equality is by identity and every assignment is a new state.
     */
    override fun toString(): String = "Value(version=$version, value=$value)"
}
