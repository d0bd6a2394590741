package com.cytadex.data.gtfs.utils

import androidx.collection.LruCache
import androidx.collection.MutableScatterMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen
import transit.metro.TransitLineElement

/**
 * Compared with ==, so only a zero-length string matches; whitespace does not.
 */
internal fun isEmptyString(value: String): Boolean = value == ""

/**
 * Retrieve an object from the cache by key.
 * This synchronizes on the map to maintain consistency.
 *
 * @return An object from the map or null
 */
@Suppress("UNCHECKED_CAST")
internal fun <D : TransitLineElement> MutableScatterMap<String, List<D>>.getEntities(
    metroId: String,
    metroRevision: String,
    metroLanguage: String,
): List<D>? {
    // The key is "metroId@metroRevision@metroLanguage", e.g. metro "1", revision "5", language
    // "en" gives "1@5@en". Parts containing '@' can make different triples share a key.
    return synchronized(this) {
        get("$metroId@$metroRevision@$metroLanguage")
    }
}

/**
 * Replace an object in the cache by key.
 * This synchronizes on the map to maintain consistency.
 */
internal fun <D : TransitLineElement> MutableScatterMap<String, List<D>>.putEntities(
    metroId: String,
    metroRevision: String,
    metroLanguage: String,
    value: List<D>,
) {
    synchronized(this) {
        put("$metroId@$metroRevision@$metroLanguage", value)
    }
}

/**
 * Retrieve an object from the cache by key.
 * This synchronizes on the map to maintain consistency.
 *
 * @return An object from the map or null
 */
@Suppress("UNCHECKED_CAST")
internal fun <D : TransitLineElement> MutableScatterMap<String, D>.getEntity(
    metroId: String,
    metroRevision: String,
    metroLanguage: String,
    id: String,
): D? {
    // This must match the key built in putEntity: the list key plus "@id".
    return synchronized(this) {
        get("$metroId@$metroRevision@$metroLanguage@$id")
    }
}

/**
 * Replace an object in the cache by key.
 * This synchronizes on the map to maintain consistency.
 *
 * @return The previous object for the key or null
 */
internal fun <D : TransitLineElement> MutableScatterMap<String, D>.putEntity(
    id: String,
    data: D,
) = synchronized(this) {
    // The key uses data's own metroId, revision and language, so getEntity finds it only when its
    // arguments equal those fields.
    put("${data.metroId}@${data.metroRevision}@${data.language}@$id", data)
}

/**
 * Replace an object in the cache by the id from the [data].
 * This synchronizes on the map to maintain consistency.
 */
internal fun <D : TransitLineElement> MutableScatterMap<String, D>.putEntityByData(data: D) {
    putEntity(data.id, data)
}

/**
 * Retrieve an object from an LRU cache by the key [getEntity] uses for a map.
 */
internal fun <D : TransitLineElement> LruCache<String, D>.getEntity(
    metroId: String,
    metroRevision: String,
    metroLanguage: String,
    id: String,
): D? = get("$metroId@$metroRevision@$metroLanguage@$id")

/**
 * Replace an object in an LRU cache by the key [putEntity] uses for a map.
 */
internal fun <D : TransitLineElement> LruCache<String, D>.putEntity(id: String, data: D): D? =
    put("${data.metroId}@${data.metroRevision}@${data.language}@$id", data)

/**
 * Replace an object in an LRU cache by the id from the [data].
 */
internal fun <D : TransitLineElement> LruCache<String, D>.putEntityByData(data: D) {
    putEntity(data.id, data)
}

/**
 * Retry this flow a limited number of times, then again whenever [gtfsBridge] finds the error recoverable
 */
internal fun <T> Flow<T>.retryOnMetroRevisionMismatch(gtfsBridge: GtfsBridge): Flow<T> {
    // The first retryWhen retries any error twice, then passes it on. The second re-collects while
    // the bridge calls the error recoverable, with no limit. Each round restarts the first
    // counter.
    val maxAttempts = 2
    return retryWhen { _, attempt -> attempt < maxAttempts }
        .retryWhen { cause, _ -> gtfsBridge.retryOnMetroRevisionMismatch(cause) }
}
