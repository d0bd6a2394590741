package com.cytadex.core.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsBytes
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.ParametersBuilder
import io.ktor.http.contentType
import io.ktor.util.AttributeKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.apache.thrift.TBase
import org.apache.thrift.transport.TIOStreamTransport
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.zip.GZIPInputStream
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.full.createInstance

/** The backend a request goes to; RequestInterceptor and the auth provider read it. */
val BackendKey = AttributeKey<Backend>("backend")

/** The path under the backend; RequestInterceptor appends it to an overriding host. */
val HostSuffixKey = AttributeKey<String>("host-suffix")

/** When set, decides alone whether the access token is sent before the server asks for it. */
val SendWithoutRequestKey = AttributeKey<Boolean>("send-without-request")

/** Network calls run on the IO dispatcher. */
val httpCoroutineContext: CoroutineContext = Dispatchers.IO

/** Adds query parameters to the request URL. */
fun HttpRequestBuilder.withUrlParameters(block: ParametersBuilder.() -> Unit) {
    url.parameters.apply(block)
}

/**
 * Points the request at [path] under [backend] and tags it with both. A Thrift [body] is posted
 * in the binary protocol; without one the request is a GET.
 */
fun HttpRequestBuilder.backendRequest(backend: Backend, path: String, body: Any?) {
    attributes.put(BackendKey, backend)
    attributes.put(HostSuffixKey, path)
    url(backend.baseUrl + path)
    if (body == null) {
        method = HttpMethod.Get
    } else {
        method = HttpMethod.Post
        contentType(defaultContentType)
        setBody(body)
    }
}

/**
 * Sends the request and reads the answer as [T]. Error statuses throw (see ResponseValidation).
 */
suspend inline fun <reified T : Any> HttpClient.sendAndReadResponse(
    backend: Backend,
    path: String,
    request: Any? = null,
    crossinline block: HttpRequestBuilder.() -> Unit = {},
): T = request {
    backendRequest(backend, path, request)
    block()
}.body()

/** Sends the request and drops the answer; error statuses throw. */
suspend fun HttpClient.sendRequest(backend: Backend, path: String, request: Any?) {
    request { backendRequest(backend, path, request) }
}

/** Posts [body] and hands back the answer, or the failure, as a Result. */
suspend inline fun <reified T : Any> HttpClient.createPostRequestStream(
    backend: Backend,
    path: String,
    body: Any,
): Result<T> = try {
    Result.success(sendAndReadResponse<T>(backend, path, body))
} catch (e: kotlinx.coroutines.CancellationException) {
    throw e
} catch (e: Exception) {
    Result.failure(e)
}

/**
 * Reads a list resource: a file of [T] structs written one after another in the binary
 * protocol, gzipped when the path ends in ".gz".
 */
inline fun <reified T : TBase<*, *>> HttpClient.createListResourceRequestStream(
    backend: Backend,
    path: String,
): Flow<T> = flow {
    val bytes = request { backendRequest(backend, path, null) }.bodyAsBytes()
    val input: InputStream = ByteArrayInputStream(bytes).let { if (path.endsWith(".gz")) GZIPInputStream(it) else it }
    input.buffered().use { stream ->
        val protocol = TIOStreamTransport(stream).thriftProtocolFor(defaultContentType)
        while (true) {
            stream.mark(1)
            if (stream.read() < 0) break
            stream.reset()
            emit(T::class.createInstance().apply { read(protocol) })
        }
    }
}
