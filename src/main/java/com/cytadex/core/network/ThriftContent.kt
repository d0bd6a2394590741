/*
 * Maps Thrift content types to Thrift protocols for reading and writing bodies. Two types are
 * known: application/octet for the binary protocol and application/compact for the compact one,
 * with binary as the default. thriftProtocolFor wraps a stream transport in the matching protocol
 * and throws IOException for any other type. isThriftBody tells whether a value is a Thrift
 * struct.
 */
package com.cytadex.core.network

import io.ktor.http.ContentType
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import org.apache.thrift.TBase
import org.apache.thrift.protocol.TProtocol
import org.apache.thrift.transport.TIOStreamTransport
import java.io.IOException

val binaryContentType = ContentType("application", "octet")
val compactContentType = ContentType("application", "compact")
val defaultContentType = binaryContentType
fun isThriftBody(body: Any?) = TBase::class.isInstance(body)
fun TIOStreamTransport.thriftProtocolFor(
    contentType: ContentType,
): TProtocol = when {
    // match ignores parameters the pattern lacks, so a type carrying a charset still selects its
    // protocol.
    contentType.match(binaryContentType) -> org.apache.thrift.protocol.TBinaryProtocol(this)
    contentType.match(compactContentType) -> org.apache.thrift.protocol.TCompactProtocol(this)
    else -> throw IOException("Unsupported thrift content type: $contentType")
}

/** Reads and writes Thrift bodies in either protocol, by the content type. */
fun ContentNegotiationConfig.thriftSerializer() {
    register(binaryContentType, ThriftSerializationConverter { org.apache.thrift.protocol.TBinaryProtocol(it) })
    register(compactContentType, ThriftSerializationConverter { org.apache.thrift.protocol.TCompactProtocol(it) })
}
