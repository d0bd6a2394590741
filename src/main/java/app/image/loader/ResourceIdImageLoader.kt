/*
 * Forwards non-raw ResourceImage models to the Glide loader registered for Int resource ids and
 * the requested data class, passing only the resource id with size and options.
 */
package app.image.loader

import android.content.res.Resources
import com.cytadex.core.model.image.ResourceImage
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

internal class ResourceIdImageLoader<Data : Any>(
    private val resources: Resources,
    private val delegate: ModelLoader<Int, Data>
) : ModelLoader<ResourceImage, Data> {
    override fun handles(model: ResourceImage) =
        "raw" != resources.getResourceTypeName(model.resourceId)

    /**
     * The delegate's LoadData, including its key and any null result, is returned unchanged.
     */
    override fun buildLoadData(model: ResourceImage, width: Int, height: Int, options: Options) =
        delegate.buildLoadData(model.resourceId, width, height, options)

    class Factory<Data : Any>(
        private val resources: Resources,
        private val dataClass: Class<Data>
    ) : ModelLoaderFactory<ResourceImage, Data> {

        // Int::class.javaPrimitiveType selects loaders registered for primitive int models.
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<ResourceImage, Data> =
            ResourceIdImageLoader(resources, multiFactory.build(Int::class.javaPrimitiveType!!, dataClass))
    }
}
