/*
 * Serves Glide loads for LocalImage models that the shared ResourceImageCache resolves to type 2,
 * turning them into ImageData through an ImageDataFetcher keyed by the resource's full name. Glide
 * builds this loader through the nested Factory and calls handles to pick it. It then calls
 * buildLoadData, which resolves the model a second time and returns null unless the type is still
 * 2.
 */
package app.image.loader

import android.content.Context
import app.image.anchor.ResourceImageCache
import com.cytadex.core.image.glide.data.ImageDataFetcher
import com.cytadex.core.model.image.ImageData
import com.cytadex.core.model.image.LocalImage
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey

internal class DrawableImageLoader(
    private val context: Context,
    private val resolver: ResourceImageCache
) : ModelLoader<LocalImage, ImageData> {
    // Images resolved with type 2 are read directly from their resource
    override fun handles(model: LocalImage): Boolean =
        resolver.getResourceImage(model).type == 2

    override fun buildLoadData(model: LocalImage, width: Int, height: Int, options: Options): ModelLoader.LoadData<ImageData>? {
        resolver.getResourceImage(model).let { qualifiedImage ->
            val type = qualifiedImage.type
            val resourceId = qualifiedImage.value
            if (type != 2)
                return null

            // getResourceName throws Resources.NotFoundException for an unknown id, so a type-2
            // result must carry a valid resource id in value.
            val resourceName = context.resources.getResourceName(resourceId)
            // The resource name is computed once and passed to both ObjectKey and the fetcher.
            return ModelLoader.LoadData(ObjectKey(resourceName), ImageDataFetcher(context, resourceId, resourceName, qualifiedImage.anchor))
        }
    }

    class Factory(
        private val context: Context,
        private val resolver: ResourceImageCache
    ) : ModelLoaderFactory<LocalImage, ImageData> {
        /**
         * Every loader built here shares the factory's context and cache; multiFactory is not
         * used.
         */
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<LocalImage, ImageData> {
            return DrawableImageLoader(context, resolver)
        }
    }
}
