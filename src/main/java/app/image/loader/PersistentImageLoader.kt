/*
 * Adapts LocalImage models that ResourceImageCache resolves to type 1 onto the Glide loader for
 * Int resource ids and the model class, then tags the fetched data with the image's anchor.
 * Factory.build obtains that Int-keyed delegate from the MultiModelLoaderFactory. buildLoadData
 * resolves the model and hands the resource id to the delegate. It then wraps the delegate's
 * fetcher in an AnchoredDataFetcher that combines dataClass, dataFactory and the anchor.
 */
package app.image.loader

import app.image.anchor.AnchoredData
import app.image.anchor.ResourceImageCache
import com.cytadex.core.image.glide.data.AnchoredDataFetcher
import com.cytadex.core.model.image.Anchor
import com.cytadex.core.model.image.LocalImage
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

internal class PersistentImageLoader<T : Any, Data : AnchoredData<T>>(
    private val resolver: ResourceImageCache,
    private val dataClass: Class<Data>,
    private val dataFactory: (T, Anchor?) -> Data,
    private val delegate: ModelLoader<Int, T>
) : ModelLoader<LocalImage, Data> {
    // Images resolved with type 1 are loaded by resource id through the delegate loader
    override fun handles(model: LocalImage): Boolean =
        resolver.getResourceImage(model).type == 1

    /**
     * Resolves the image again instead of relying on handles(); any type other than 1 yields null.
     */
    override fun buildLoadData(model: LocalImage, width: Int, height: Int, options: Options): ModelLoader.LoadData<Data>? {
        val qualifiedImage = resolver.getResourceImage(model)
        if (qualifiedImage.type != 1)
            return null

        val resourceId = qualifiedImage.value
        // When the delegate yields no load data for the id, null is returned and this loader
        // offers nothing for the model.
        val loadData = delegate.buildLoadData(resourceId, width, height, options) ?: return null
        // Pairs the delegate's loadData.fetcher with the resolved anchor, wrapped through dataFactory
        // into dataClass.
        val fetcher = AnchoredDataFetcher(dataClass, dataFactory, loadData.fetcher, qualifiedImage.anchor)
        // The cache key is the resolved image, not the model, so its equality decides cache hits;
        // the delegate's key and alternate keys are not carried over.
        return ModelLoader.LoadData(qualifiedImage, fetcher)
    }

    class Factory<D : Any, AD : AnchoredData<D>>(
        private val resolver: ResourceImageCache,
        private val modelClass: Class<D>,
        private val dataClass: Class<AD>,
        private val dataFactory: (D, Anchor?) -> AD
    ) : ModelLoaderFactory<LocalImage, AD> {

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<LocalImage, AD> {
            // javaPrimitiveType gives the primitive int class, matching loaders registered for Int
            // ids; the !! cannot fail for Int.
            val delegate = multiFactory.build(Int::class.javaPrimitiveType!!, modelClass)
            return PersistentImageLoader(resolver, dataClass, dataFactory, delegate)
        }
    }
}
