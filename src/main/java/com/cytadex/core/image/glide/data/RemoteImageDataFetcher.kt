/*
 * Fetches image data for one image id from the CDN backend over Ktor and hands the converted
 * ImageData to Glide's callback. The request runs synchronously: loadData blocks its thread in
 * runBlocking while the call runs in the network coroutine context. Any failure, or a missing
 * result, is logged to Crashlytics with the image id before the failure callback is called. Cancel
 * and cleanup do nothing, so an in-flight request runs to completion.
 */
package com.cytadex.core.image.glide.data

import android.content.Context
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cytadex.core.image.glide.ImageDataException
import com.cytadex.core.model.image.ImageData
import com.cytadex.core.model.image.toImageData
import com.cytadex.core.network.Backend
import com.cytadex.core.network.BackendKey
import com.cytadex.core.network.HttpClientProvider
import com.cytadex.core.network.HostSuffixKey
import com.cytadex.core.network.httpCoroutineContext
import com.cytadex.core.network.withUrlParameters
import com.telmezo.cytadex.protocol.common.MVImage
import display.R
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import locator.ServiceLocator2

internal class RemoteImageDataFetcher(
    private val context: Context,
    private val imageId: String,
) : DataFetcher<ImageData> {

    override fun getDataClass(): Class<ImageData> = ImageData::class.java

    override fun getDataSource(): DataSource = DataSource.REMOTE

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in ImageData>) {
        var data: ImageData? = null
        var exception: ImageDataException? = null
        try {
            val provider = ServiceLocator2.get(HttpClientProvider::class.java, context.applicationContext)
            val httpClient = provider.httpClient
            // The density bucket from resources is sent as the densityStr parameter.
            val density = context.resources.getInteger(R.integer.screen_density_bucket)
            val image = runBlocking(EmptyCoroutineContext) {
                val backend = Backend.CDN_SERVER
                val path = "V4/GetImage"
                withContext(httpCoroutineContext) {
                    val builder = HttpRequestBuilder()
                    // Request attributes carry the backend and path alongside the URL itself; the
                    // URL becomes the CDN base URL followed by V4/GetImage.
                    builder.attributes.put(BackendKey, backend)
                    builder.attributes.put(HostSuffixKey, path)
                    builder.url(backend.baseUrl + path)
                    builder.withUrlParameters {
                        append("protocolVersionId", "1")
                        append("imageId", imageId)
                        append("densityStr", density.toString())
                    }
                    builder.method = HttpMethod.Get
                    HttpStatement(builder, httpClient)
                }.execute().body<MVImage>()
            }
            data = image.toImageData()
        } catch (e: Exception) {
            exception = ImageDataException("Failed to load image data", e)
        }
        if (data != null) {
            callback.onDataReady(data)
        } else {
            // This branch has no exception only when conversion produced null. The id is logged
            // before the exception is recorded so that it accompanies the report.
            val error = exception ?: ImageDataException("Empty image data")
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log("remote image id = $imageId")
            crashlytics.recordException(error)
            callback.onLoadFailed(error)
        }
    }

    override fun cleanup() = Unit

    override fun cancel() = Unit
}
