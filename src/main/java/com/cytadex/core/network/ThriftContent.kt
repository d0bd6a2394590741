package com.cytadex.core.network

import http.MimeType
import org.apache.thrift.TBase
import org.apache.thrift.protocol.TProtocol
import org.apache.thrift.transport.TIOStreamTransport
import java.io.IOException

val binaryContentType = MimeType("application", "octet")
val compactContentType = MimeType.Application.Compact
/**
 * Binary is used when no other type is chosen.
 */
val defaultContentType = binaryContentType
fun isThriftBody(body: Any?) = TBase::class.isInstance(body)
/**
 * Picks the protocol whose content type matches; any other type throws IOException.
 */
fun TIOStreamTransport.thriftProtocolFor(
    contentType: MimeType,
): TProtocol = when {
    contentType.match(binaryContentType) -> org.apache.thrift.protocol.b_2(this)
    contentType.match(compactContentType) -> org.apache.thrift.protocol.e_2(this)
    else -> throw IOException("Unsupported thrift content type: $contentType")
}
