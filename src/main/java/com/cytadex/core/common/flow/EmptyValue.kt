/*
 * A state that holds no value and always reports version 0.
 */
package com.cytadex.core.common.flow

class EmptyValue<T>: VersionedState<T> {
    override val version: Int
        get() = 0
}
