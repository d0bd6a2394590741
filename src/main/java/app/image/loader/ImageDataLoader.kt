/*
 * Lets Glide take ImageData as a model once Factory is registered. buildLoadData keys each load
 * with an ImageCacheKey built from the model and pairs it with a Fetcher. The Fetcher returns that
 * same object as the data, so decoders registered for ImageData receive it unchanged.
 */
package app.image.loader

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.cytadex.core.image.glide.data.ImageCacheKey
import com.cytadex.core.model.image.ImageData

/**
 * Image data already in hand is its own data: the loader passes it on, keyed by its id.
 */
internal class ImageDataLoader : ModelLoader<ImageData, ImageData> {

    /**
     * Every ImageData is accepted; there is no case this loader declines.
     */
    override fun handles(model: ImageData): Boolean = true

    override fun buildLoadData(model: ImageData, width: Int, height: Int, options: Options): ModelLoader.LoadData<ImageData> =
        ModelLoader.LoadData(ImageCacheKey(model), Fetcher(model))

    private class Fetcher(private val imageData: ImageData) : DataFetcher<ImageData> {
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in ImageData>) {
            // Delivers the data at once on the calling thread. Nothing is opened or read, so
            // cleanup and cancel have nothing to undo.
            callback.onDataReady(imageData)
        }

        override fun cleanup() = Unit

        override fun cancel() = Unit

        override fun getDataClass(): Class<ImageData> = ImageData::class.java

        override fun getDataSource(): DataSource = DataSource.LOCAL
    }

    class Factory : ModelLoaderFactory<ImageData, ImageData> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<ImageData, ImageData> = ImageDataLoader()
    }
}
