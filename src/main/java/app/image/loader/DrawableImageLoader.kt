package app.image.loader

import android.content.Context
import app.image.anchor.ResourceImageCache
import com.cytadex.core.image.glide.data.ImageDataFetcher
import com.cytadex.core.model.image.ImageData
import com.cytadex.core.model.image.LocalImage
import ea.e_2
import ka.r_2
import ka.s_2
import ka.v_2
import app.cache.key.d_2

internal class DrawableImageLoader(
    private val context: Context,
    private val resolver: ResourceImageCache
) : r_2<LocalImage, ImageData> {
    // Images resolved with type 2 are read directly from their resource
    override fun a(model: LocalImage): Boolean =
        resolver.getResourceImage(model).type == 2

    override fun b(model: LocalImage, width: Int, height: Int, options: e_2): r_2.a_2<ImageData>? {
        // Type and id come from one resolution, so they always agree.
        resolver.getResourceImage(model).let { qualifiedImage ->
            val type = qualifiedImage.type
            val resourceId = qualifiedImage.value
            // Only type 2 is read directly; every other type yields null here.
            if (type != 2)
                return null

            // getResourceName throws Resources.NotFoundException for an unknown id, and nothing
            // here catches it.
            val resourceName = context.resources.getResourceName(resourceId)
            // The resource name is computed once and passed to both d_2 and the fetcher.
            return r_2.a_2(d_2(resourceName), ImageDataFetcher(context, resourceId, resourceName, qualifiedImage.anchor))
        }
    }

    class Factory(
        private val context: Context,
        private val resolver: ResourceImageCache
    ) : s_2<LocalImage, ImageData> {
        override fun c(multiFactory: v_2): r_2<LocalImage, ImageData> {
            return DrawableImageLoader(context, resolver)
        }
    }
}
