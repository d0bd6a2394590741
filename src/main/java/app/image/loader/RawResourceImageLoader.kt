package app.image.loader

import android.content.Context
import com.cytadex.core.image.glide.data.ImageDataFetcher
import com.cytadex.core.model.image.ImageData
import com.cytadex.core.model.image.ResourceImage
import ea.e_2
import ka.r_2
import ka.s_2
import ka.v_2
import app.cache.key.d_2

internal class RawResourceImageLoader(private val context: Context) : r_2<ResourceImage, ImageData> {
    /**
     * Only raw resources are accepted here; ResourceIdImageLoader takes every other type.
     */
    override fun a(model: ResourceImage) =
        "raw" == context.resources.getResourceTypeName(model.resourceId)

    /**
     * Always returns load data; raw resources get no anchor, so null is passed.
     */
    override fun b(model: ResourceImage, width: Int, height: Int, options: e_2): r_2.a_2<ImageData> {
        val resourceName = context.resources.getResourceName(model.resourceId)
        return r_2.a_2(d_2(resourceName), ImageDataFetcher(context, model.resourceId, resourceName, null))
    }

    class Factory(private val context: Context) : s_2<ResourceImage, ImageData> {
        override fun c(multiFactory: v_2): r_2<ResourceImage, ImageData> {
            return RawResourceImageLoader(context)
        }
    }
}
