/*
 * Caches ResourceImageData by LocalImage id in a 50-entry LRU, loading from resources on a miss.
 */
package app.image.anchor

import android.content.res.Resources
import android.util.LruCache
import com.cytadex.core.model.image.LocalImage

internal class ResourceImageCache(private val resources: Resources) {

    private val cache = LruCache<Int, ResourceImageData>(50)

    fun getResourceImage(image: LocalImage): ResourceImageData {
        cache[image.id]?.let { return it }

        // Checks again under the lock, so two threads missing the same id load it only once.
        return synchronized(cache) {
            cache[image.id] ?: image.loadResourceImageData(resources).also { cache.put(image.id, it) }
        }
    }
}
