/*
 * Supplies Glide with ImageData read from a raw resource, keeping each resource's bytes in one
 * process-wide LRU cache keyed by resource id. loadData fills the cache on a miss, then
 * synchronously hands the callback either the wrapped bytes or an ImageDataException.
 */
package com.cytadex.core.image.glide.data

import android.content.Context
import androidx.collection.LruCache
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.cytadex.core.image.glide.ImageDataException
import com.cytadex.core.model.image.Anchor
import com.cytadex.core.model.image.ImageData
import imagecache.RawResourceCache
import imagecache.RawResourceCacheCallbacks
import java.io.IOException

internal class ImageDataFetcher(
    private val context: Context,
    private val resourceId: Int,
    private val imageDataId: String,
    private val anchor: Anchor?
) : DataFetcher<ImageData> {

    override fun getDataClass() = ImageData::class.java

    override fun getDataSource() = DataSource.LOCAL

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in ImageData>) {
        // Shared cache, created once and trimmed through the application's component callbacks
        val rawImageCache = RawResourceCache.cache ?: synchronized(RawResourceCache::class.java) {
            // With no sizeOf override each entry counts as one, so the cache holds up to 100
            // resources whatever their byte size.
            RawResourceCache.cache ?: LruCache<Int, ByteArray>(100).also {
                RawResourceCache.cache = it
                context.applicationContext.registerComponentCallbacks(RawResourceCacheCallbacks(it))
            }
        }

        // Keyed only by resource id, so fetchers with different ids or anchors share the same
        // bytes.
        var bytes = rawImageCache.get(resourceId)

        try {
            val resources = context.resources

            if (bytes == null) {
                resources.openRawResource(resourceId).use { stream ->
                    bytes = stream.readBytes()
                }

                // Stored only after a complete read; an IOException skips this put, so partial
                // data is never cached.
                rawImageCache.put(resourceId, bytes!!)
            }
        } catch (e: IOException) {
            bytes = null
        }

        if (bytes != null) {
            callback.onDataReady(ImageData(id = imageDataId, format = ImageData.Format.MVF, data = bytes!!, anchor = anchor))
        } else {
            callback.onLoadFailed(ImageDataException("failed to decode image:$resourceId resource to image data."))
        }
    }

    override fun cleanup() { /* no-op */
    }

    override fun cancel() { /* no-op */
    }
}
