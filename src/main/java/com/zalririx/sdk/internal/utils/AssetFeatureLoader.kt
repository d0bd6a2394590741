/*
 * Reads a bundled asset as UTF-8 text and decodes it into a FeatureCollection with the shared JSON
 * configuration.
 */
package com.zalririx.sdk.internal.utils

import android.content.Context
import com.zalririx.sdk.internal.domains.FeatureCollection
import java.nio.charset.Charset
import kotlinx.serialization.builtins.nullable
import okio.buffer
import okio.source

internal class AssetFeatureLoader(private val context: Context) {
    fun loadFeatureCollection(path: String?): FeatureCollection? =
        if (path == null) {
            null
        } else
            try {
                // use closes the asset stream even when reading or decoding throws.
                context.assets.open(path).use { input ->
                    input
                        .source()
                        .buffer()
                        .readByteString()
                        .string(Charset.forName("utf-8"))
                        ?.let {
                            JsonSupport.json().decodeFromString(
                                FeatureCollection.serializer().nullable,
                                it
                            )
                        }
                }
            } catch (ex: Exception) {
                // A missing asset or malformed JSON is printed and returned as null, the same
                // result as a null path or a JSON null document.
                ex.printStackTrace()
                null
            }
}
