package com.cytadex.core.common.flow

/**
 * The upstream failed with [throwable]; collectors that see this state rethrow it.
 */
internal class Error<T> internal constructor(
    override val version: Int,
    val throwable: Throwable,
): VersionedState<T> {
    override fun toString(): String = "Error(version=$version, throwable=$throwable)"
}
