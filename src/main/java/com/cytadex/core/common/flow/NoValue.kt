package com.cytadex.core.common.flow

/**
 * Default empty instance, used as initial value of a [CachedUpstreamFlow].
 *
 * Its [version] is always 0.
 * */
class NoValue<T>: VersionedState<T> {
    /**
     * Zero is lower than any version from an update, which starts at 1.
     */
    override val version: Int
        get() = 0

    override fun toString(): String = "NoValue(version=0)"
}
