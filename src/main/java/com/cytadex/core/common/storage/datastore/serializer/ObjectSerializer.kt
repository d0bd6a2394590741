/*
 * Builds DataStore serializers that use one ValueSerializer for both reading and writing.
 */
package com.cytadex.core.common.storage.datastore.serializer

import serialization.ValueSerializer

fun <T> ValueSerializer<T>.objectSerializer(): ObjectDataStoreSerializer<T> =
    ObjectDataStoreSerializer(objectReader = this, objectWriter = this)

/**
 * Use this when reads should fall back to a non-null default.
 */
fun <T : Any> ValueSerializer<T>.objectSerializerWithDefault(
    default: T,
): DefaultObjectDataStoreSerializer<T> =
    DefaultObjectDataStoreSerializer(objectReader = this, objectWriter = this, default = default)
