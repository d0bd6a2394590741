/*
 * Writes one debug log line for each request, send, raw receive and decoded response of a Ktor
 * client, and an error line when request creation or response transfer throws. Installing the
 * plugin adds four logging interceptors. Each one clears and refills the same pooled
 * StringBuilder, then logs it before returning. A shared counter numbers the lines: the request
 * interceptor increments it, and the later interceptors print its current value. Per-request
 * attributes can set a tag, switch logging off or mask bodies with asterisks, and header names
 * configured as redacted print masked values.
 */
package com.cytadex.core.network

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.request.HttpSendPipeline
import io.ktor.client.statement.HttpReceivePipeline
import io.ktor.client.statement.HttpResponsePipeline
import io.ktor.http.HttpHeaders
import io.ktor.util.AttributeKey
import io.ktor.util.Attributes
import io.ktor.util.pipeline.Pipeline
import io.ktor.util.pipeline.PipelinePhase
import org.apache.thrift.TBase
import org.apache.thrift.protocol.TSimpleJSONProtocol
import org.apache.thrift.transport.TIOStreamTransport
import app.pool.ObjectPools
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.util.concurrent.atomic.AtomicInteger

class Logging(
    private val redactedHeaders: Set<String>,
) {
    /**
     * Reused for every log line; each interceptor clears it first, so text from an earlier line
     * never runs into the next.
     */
    private val logMessage: StringBuilder by ObjectPools.stringBuilderPool
    /**
     * Scratch stream for Thrift JSON output; appendBody resets it before each write.
     */
    private val buffer: ByteArrayOutputStream by ObjectPools.byteStreamPool
    /**
     * Starts at 0, so the first logged request is numbered 1.
     */
    private val requestCounter = AtomicInteger(0)

    private fun setupRequestLogging(client: HttpClient) {
        client.requestPipeline.intercept(HttpRequestPipeline.Before) {
            // A request whose attributes set disableLoggingKey to true skips this and the other
            // three logging interceptors, but not the exception loggers installed by
            // logExceptions.
            if (context.attributes.isLoggingDisabled()) return@intercept
            logMessage.clear()
            // incrementAndGet gives this request its number; the send and response lines read the
            // same counter with get() and do not bump it.
            logMessage.append("[").append(requestCounter.incrementAndGet())
            logMessage.append("][").append(context.attributes.getLogTag()).append("]")
            // A GET with one Accept header of value a logs as [3][Request[*]][Method: GET] [URL:
            // <url>] [Headers: [[Accept -> [a]]]] [Content: <body>].
            logMessage.append("[Method: ").append(context.method.value).append("] ")
            logMessage.append("[URL: ").append(context.url.buildString()).append("] ")
            logMessage.append("[")
            appendHeaders(
                builder = logMessage,
                headersSet = context.headers.entries(),
                redactedHeaders = redactedHeaders
            )
            logMessage.append("] [")
            // At the Before phase the subject is the body as the caller set it, so a Thrift struct
            // is printed as JSON text, not as encoded bytes.
            appendBody(builder = logMessage, attr = context.attributes, body = subject)
            logMessage.append("]")
            if (logMessage.isNotEmpty()) Timber.d(t = null, message = logMessage.toString())
        }
        client.sendPipeline.intercept(HttpSendPipeline.Monitoring) {
            if (context.attributes.isLoggingDisabled()) return@intercept
            logMessage.clear()
            logMessage.append("[").append(requestCounter.get()).append("]")
            logMessage.append("[").append(context.attributes.getLogTag()).append("]")
            logMessage.append(" [URL: ").append(context.url.buildString()).append("] ")
            if (logMessage.isNotEmpty()) Timber.d(t = null, message = logMessage.toString())
        }
    }

    private fun setupResponseLogging(client: HttpClient) {
        client.receivePipeline.intercept(HttpReceivePipeline.After) {
            // The receive subject is the HttpResponse itself, so the attributes are read from its
            // call.
            if (subject.call.attributes.isLoggingDisabled()) return@intercept
            logMessage.clear()
            logMessage.append("[").append(requestCounter.get()).append("]")
            logMessage.append("[").append(subject.call.attributes.getLogTag()).append("]")
            logMessage.append(" [").append(subject.status).append("] ")
            if (logMessage.isNotEmpty()) Timber.d(t = null, message = logMessage.toString())
        }
        // After the response pipeline's After phase the body has been transformed, so
        // subject.response is the decoded value that appendBody prints.
        client.responsePipeline.intercept(HttpResponsePipeline.After) {
            if (context.attributes.isLoggingDisabled()) return@intercept
            logMessage.clear()
            logMessage.append("[").append(requestCounter.get()).append("]")
            logMessage.append("[").append(context.attributes.getLogTag()).append("]")
            logMessage.append(" [").append(context.response.status).append("]")
            // A missing Content-Encoding header prints as empty brackets, while a missing
            // Content-Length prints [Unknown].
            logMessage.append("[Content Encoding: ").append(context.response.headers[HttpHeaders.ContentEncoding] ?: "")
                .append("] ")
            logMessage.append("[Length: ").append(context.response.headers[HttpHeaders.ContentLength] ?: "[Unknown]").append("] ")
            logMessage.append("[")
            appendBody(builder = logMessage, attr = context.attributes, body = subject.response)
            logMessage.append("]")
            if (logMessage.isNotEmpty()) Timber.d(t = null, message = logMessage.toString())
        }
    }

    /**
     * Wraps the rest of the pipeline from the given phase. Any throwable is logged with the phase
     * name and a caller-built description, then rethrown unchanged, so callers still receive the
     * failure.
     */
    private fun <TSubject : Any, TContext : Any> logExceptions(
        pipeline: Pipeline<TSubject, TContext>,
        phase: PipelinePhase,
        describe: (TContext) -> String,
    ) {
        pipeline.intercept(phase) {
            try {
                proceed()
            } catch (t: Throwable) {
                Timber.e(t = t, message = "[${phase.name}] ${describe(context)}")
                throw t
            }
        }
    }

    private fun appendBody(builder: StringBuilder, attr: Attributes, body: Any?) {
        builder.append("Content: ")
        // Only an explicit true hides the content; an absent key or false lets the body through.
        if (attr.getOrNull(disableContentLoggingKey) == true) {
            builder.append("***")
            return
        }
        // Thrift bodies are written out as JSON text
        if (body is TBase<*, *>) {
            val outputStream = buffer
            val outputBody = try {
                // Reset drops the previous body's bytes, because the same stream is reused across
                // calls.
                outputStream.reset()
                val transport = TIOStreamTransport(outputStream)
                val protocol = TSimpleJSONProtocol(transport)
                // TSimpleJSONProtocol writes field names and values as JSON and is write-only,
                // which is enough for a log line.
                body.write(protocol)
                transport.flush()
                outputStream.toString(Charsets.UTF_8.name())
            } catch (e: Exception) {
                // A serialization failure yields null, which StringBuilder.append writes as the
                // text null, so body logging does not throw from here.
                null
            }
            builder.append(outputBody)
            return
        }
        // Any other body, null included, is written in its toString form.
        builder.append(body)
    }

    /**
     * The companion is also the Ktor plugin factory: prepare builds the instance from the config
     * block, and install hooks it into one client.
     */
    companion object Plugin : HttpClientPlugin<ClientLoggingConfig, Logging> {

        val loggingKey = AttributeKey<Logging>("client-logging")
        val logTagKey = AttributeKey<String>("log-tag")
        val requestBodyTagKey = AttributeKey<Any>("request-body-tag")
        val disableLoggingKey = AttributeKey<Boolean>("disable-logging")
        val disableContentLoggingKey = AttributeKey<Boolean>("disable-content-logging")
        val includeMetroRevisionHeaderKey = AttributeKey<Boolean>("include-metro-revision-header")

        /**
         * Only an explicit true disables logging; a missing key leaves it on.
         */
        fun Attributes.isLoggingDisabled() = getOrNull(disableLoggingKey) == true

        /**
         * Untagged requests print the fixed tag Request[*].
         */
        fun Attributes.getLogTag() = getOrNull(logTagKey) ?: "Request[*]"

        override val key: AttributeKey<Logging>
            get() = loggingKey

        override fun prepare(block: ClientLoggingConfig.() -> Unit): Logging {
            val config = ClientLoggingConfig().apply(block)
            return Logging(redactedHeaders = config.redactedHeaders)
        }

        /**
         * Interceptors on one phase run in the order they are registered, so the exception wrapper
         * on Before sits after the request logger. It catches failures only from the interceptors
         * and phases that follow it.
         */
        override fun install(plugin: Logging, scope: HttpClient) {
            plugin.setupRequestLogging(scope)
            plugin.setupResponseLogging(scope)
            plugin.logExceptions(scope.requestPipeline, HttpRequestPipeline.Before) { request ->
                "[${request.attributes.getLogTag()}] Error happened during creating request: ${request.url.buildString()}"
            }
            plugin.logExceptions(scope.responsePipeline, HttpResponsePipeline.Receive) { call ->
                "[${call.attributes.getLogTag()}] Transferring data exception: ${call.request.url}"
            }
        }

        /**
         * Header values are joined with semicolons. A name found in redactedHeaders, matched by
         * exact string, shows *** instead. For example, Accept=[a, b] plus a redacted
         * Authorization gives Headers: [[Accept -> [a; b]], [Authorization -> [***]]].
         */
        private fun appendHeaders(
            builder: StringBuilder,
            headersSet: Set<Map.Entry<String, List<String>>>,
            redactedHeaders: Set<String>,
        ) {
            builder.append("Headers: [")
            headersSet.forEachIndexed { index, entry ->
                val headerName = entry.key
                val headerValues = entry.value
                builder.append("[").append(headerName).append(" -> ")
                builder.append("[")
                if (redactedHeaders.contains(headerName)) builder.append("***") else headerValues.joinTo(builder, "; ")
                builder.append("]]")
                // The separator goes only between entries, so none trails the last one; an empty
                // set prints Headers: [].
                if (index < headersSet.size - 1) {
                    builder.append(", ")
                }
            }
            builder.append("]")
        }
    }

    /**
     * Filled by the block passed to install(Logging); prepare passes this set to the new plugin.
     */
    class ClientLoggingConfig {
        val redactedHeaders: LinkedHashSet<String> = LinkedHashSet()
    }
}
