/*
 * Adapts Glide request builders to the app's Image types: each request carries disk options that
 * hold the image and a configuration snapshot, and is set to decode at original size.
 */
package app.image

import app.ads.MultiCallbackHandler
import app.cytadex.adapters.ConvertingHandler
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Option
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.cytadex.core.model.image.BarcodeImage
import com.cytadex.core.model.image.Image
import com.cytadex.core.model.image.LocalImage
import com.cytadex.core.model.image.PersistentLocalImage
import com.cytadex.core.model.image.RemoteImage
import com.cytadex.core.model.image.ResourceImage
import com.cytadex.core.model.image.UriImage
import com.cytadex.core.model.image.ViewImage

// Disk option carrying the resource signature of a request.
val signatureCache: Option<ByteArray> = Option.disk(
        "com.cytadex.glide.image_signature", null, MultiCallbackHandler(28))

// Disk option carrying the image being loaded.
val imageCache: Option<Image> = Option.disk(
        "com.cytadex.glide.image", null, ConvertingHandler(16))

/**
 * The load calls are picked by the image's subtype. The signature option then takes
 * ConfigurationSnapshot.instance.data, so two requests for the same image differ when that
 * snapshot differs.
 */
fun <T> RequestBuilder<T>.loadImage(image: Image): RequestBuilder<T> {
    // Every branch ends with load(image), so the image becomes the model. UriImage first loads its
    // uri and sets no imageCache option, and BarcodeImage sets neither.
    val request = when (image) {
        is RemoteImage -> set(imageCache, image).load(image)
        is ResourceImage -> set(imageCache, image).load(0).load(image)
        is LocalImage -> set(imageCache, image).load(0).load(image)
        is PersistentLocalImage -> set(imageCache, image).load(0).load(image)
        is ViewImage -> set(imageCache, image).load(0).load(image)
        is UriImage -> load(image.uri).load(image)
        is BarcodeImage -> load(image)
    }

    // Update signature and return request
    return request.set(signatureCache, ConfigurationSnapshot.instance.data)
            .override(SIZE_ORIGINAL, SIZE_ORIGINAL)
            .decode(Any::class.java) as RequestBuilder<T>
}
