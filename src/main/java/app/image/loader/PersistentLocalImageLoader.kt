/*
 * Maps a PersistentLocalImage to a LocalImage by looking its id up in localImagesMap, keeping the
 * original params, and hands the result to a delegate built for LocalImage models. Both methods
 * repeat the lookup. An id missing from the map makes a return false and b return null without
 * consulting the delegate.
 */
package app.image.loader

import android.content.Context
import androidx.collection.m0_2
import app.convert.CountProvider
import com.cytadex.core.model.image.LocalImage
import com.cytadex.core.model.image.PersistentLocalImage
import ea.e_2
import ka.r_2
import ka.s_2
import ka.v_2

internal class PersistentLocalImageLoader<Data : Any>(
    private val localImagesMap: m0_2<String, Int>,
    private val delegate: r_2<LocalImage, Data>
) : r_2<PersistentLocalImage, Data> {
    override fun a(model: PersistentLocalImage) =
        localImagesMap.d(model.id)?.let {
            delegate.a(LocalImage(it, model.params))
        } ?: false

    override fun b(model: PersistentLocalImage, width: Int, height: Int, options: e_2): r_2.a_2<Data>? {
        return localImagesMap.d(model.id)?.let {
            delegate.b(LocalImage(it, model.params), width, height, options)
        }
    }

    class Factory<Data : Any>(
        private val context: Context,
        private val dataClass: Class<Data>
    ) : s_2<PersistentLocalImage, Data> {

        override fun c(multiFactory: v_2): r_2<PersistentLocalImage, Data> {
            // The id map is the counts property of a CountProvider obtained from the context.
            val localImagesMap = (com.google.android.gms.internal.mlkit_common.a_2.e(
                context, CountProvider::class.java, "get(...)"
            ) as CountProvider).counts
            // The delegate shares dataClass, so this loader yields whatever the LocalImage loaders
            // yield.
            val delegate = multiFactory.b(LocalImage::class.java, dataClass)

            return PersistentLocalImageLoader(localImagesMap, delegate)
        }
    }
}
