/*
 * Loads ResourceImage models whose resource type name is "raw" as ImageData, with no anchor. The
 * resource's full name serves both as the cache key and as the name given to ImageDataFetcher.
 * ResourceIdImageLoader's handles accepts exactly the non-raw type names, so for a valid id one of
 * the two matches.
 */
package app.image.loader

import android.content.Context
import com.cytadex.core.image.glide.data.ImageDataFetcher
import com.cytadex.core.model.image.ImageData
import com.cytadex.core.model.image.ResourceImage
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey

internal class RawResourceImageLoader(private val context: Context) : ModelLoader<ResourceImage, ImageData> {
    override fun handles(model: ResourceImage) =
        "raw" == context.resources.getResourceTypeName(model.resourceId)

    /**
     * Neither the type nor the result is checked here; it never returns null and assumes handles
     * already matched.
     */
    override fun buildLoadData(model: ResourceImage, width: Int, height: Int, options: Options): ModelLoader.LoadData<ImageData> {
        val resourceName = context.resources.getResourceName(model.resourceId)
        return ModelLoader.LoadData(ObjectKey(resourceName), ImageDataFetcher(context, model.resourceId, resourceName, null))
    }

    class Factory(private val context: Context) : ModelLoaderFactory<ResourceImage, ImageData> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<ResourceImage, ImageData> {
            return RawResourceImageLoader(context)
        }
    }
}
