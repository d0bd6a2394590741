package imagecache

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import androidx.collection.LruCache

/**
 * Empties the raw resource cache when the system is low on memory or the app goes to the
 * background, and when the configuration changes, since a resource id may then read other bytes.
 */
class RawResourceCacheCallbacks(private val cache: LruCache<Int, ByteArray>) : ComponentCallbacks2 {

    override fun onTrimMemory(level: Int) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            cache.evictAll()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        cache.evictAll()
    }

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() {
        cache.evictAll()
    }
}
