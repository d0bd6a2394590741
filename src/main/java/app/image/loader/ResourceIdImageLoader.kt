package app.image.loader

import android.content.res.Resources
import com.cytadex.core.model.image.ResourceImage
import ea.e_2
import ka.r_2
import ka.s_2
import ka.v_2

internal class ResourceIdImageLoader<Data : Any>(
    private val resources: Resources,
    private val delegate: r_2<Int, Data>
) : r_2<ResourceImage, Data> {
    /**
     * Mirror of RawResourceImageLoader: every non-raw resource type is accepted here.
     */
    override fun a(model: ResourceImage) =
        "raw" != resources.getResourceTypeName(model.resourceId)

    /**
     * Passes the id straight through; a null from the delegate is returned unchanged.
     */
    override fun b(model: ResourceImage, width: Int, height: Int, options: e_2) =
        delegate.b(model.resourceId, width, height, options)

    class Factory<Data : Any>(
        private val resources: Resources,
        private val dataClass: Class<Data>
    ) : s_2<ResourceImage, Data> {

        override fun c(multiFactory: v_2): r_2<ResourceImage, Data> =
            ResourceIdImageLoader(resources, multiFactory.b(Int::class.javaPrimitiveType!!, dataClass))
    }
}
