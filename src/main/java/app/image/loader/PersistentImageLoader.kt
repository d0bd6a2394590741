package app.image.loader

import app.image.anchor.AnchoredData
import app.image.anchor.ResourceImageCache
import com.cytadex.core.image.glide.data.AnchoredDataFetcher
import com.cytadex.core.model.image.Anchor
import com.cytadex.core.model.image.LocalImage
import ea.e_2
import ka.r_2
import ka.s_2
import ka.v_2

internal class PersistentImageLoader<T : Any, Data : AnchoredData<T>>(
    private val resolver: ResourceImageCache,
    private val dataClass: Class<Data>,
    private val dataFactory: (T, Anchor?) -> Data,
    private val delegate: r_2<Int, T>
) : r_2<LocalImage, Data> {
    // Images resolved with type 1 are loaded by resource id through the delegate loader
    override fun a(model: LocalImage): Boolean =
        resolver.getResourceImage(model).type == 1

    /**
     * Resolves the image again instead of relying on a(); any type other than 1 yields null.
     */
    override fun b(model: LocalImage, width: Int, height: Int, options: e_2): r_2.a_2<Data>? {
        val qualifiedImage = resolver.getResourceImage(model)
        if (qualifiedImage.type != 1)
            return null

        val resourceId = qualifiedImage.value
        // If the delegate has nothing for this resource id, this image has nothing either.
        val loadData = delegate.b(resourceId, width, height, options) ?: return null
        // Pairs the delegate's loadData.c with the resolved anchor, wrapped through dataFactory
        // into dataClass.
        val fetcher = AnchoredDataFetcher(dataClass, dataFactory, loadData.c, qualifiedImage.anchor)
        return r_2.a_2(qualifiedImage, fetcher)
    }

    class Factory<D : Any, AD : AnchoredData<D>>(
        private val resolver: ResourceImageCache,
        private val modelClass: Class<D>,
        private val dataClass: Class<AD>,
        private val dataFactory: (D, Anchor?) -> AD
    ) : s_2<LocalImage, AD> {

        override fun c(multiFactory: v_2): r_2<LocalImage, AD> {
            // Int::class.javaPrimitiveType is never null for Int, so the !! cannot throw.
            val delegate = multiFactory.b(Int::class.javaPrimitiveType!!, modelClass)
            return PersistentImageLoader(resolver, dataClass, dataFactory, delegate)
        }
    }
}
