package imagecache

import androidx.collection.LruCache

/**
 * The bytes of raw image resources, by resource id, shared by every fetcher; made on first use.
 */
object RawResourceCache {
    @JvmStatic
    @Volatile
    var cache: LruCache<Int, ByteArray>? = null
}
