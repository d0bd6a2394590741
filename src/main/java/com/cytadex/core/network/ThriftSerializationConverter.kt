/*
 * Plugs Thrift encoding into Ktor content negotiation. Outgoing TBase values are written through a
 * protocol built by protocolFactory over the output stream. Incoming bodies are read into a fresh
 * instance of the requested Thrift class. Both directions return null for types they cannot
 * handle.
 */
package com.cytadex.core.network

import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.OutputStreamContent
import io.ktor.serialization.ContentConverter
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.nio.charset.Charset
import kotlin.reflect.full.createInstance
import org.apache.thrift.TBase
import org.apache.thrift.TUnion
import org.apache.thrift.protocol.TProtocol
import org.apache.thrift.transport.TIOStreamTransport
import org.apache.thrift.transport.TTransport

class ThriftSerializationConverter(
    val protocolFactory: (TTransport) -> TProtocol
) : ContentConverter {
    override suspend fun serialize(
        contentType: ContentType,
        charset: Charset,
        typeInfo: TypeInfo,
        value: Any?
    ): OutgoingContent? {
        // Returning null tells content negotiation that this converter cannot serialize the value.
        if (value !is TBase<*, *>) return null
        // The struct is written lazily, when Ktor streams the body, with a new protocol for each
        // write.
        return OutputStreamContent(
            { value.write(protocolFactory(TIOStreamTransport(this))) },
            contentType
        )
    }

    override suspend fun deserialize(
        charset: Charset,
        typeInfo: TypeInfo,
        content: ByteReadChannel
    ): Any? {
        // Only classes with a TBase or TUnion supertype are read as Thrift structs
        val kotlinClass = typeInfo.type.takeIf { kClass ->
            kClass.supertypes.any { supertype ->
                when (supertype.classifier) {
                    TBase::class,
                    TUnion::class -> true
                    else -> false
                }
            }
        }
        // Only direct supertypes are checked, so unmatched types yield null. createInstance needs
        // a constructor callable without arguments and throws otherwise.
        return (kotlinClass?.createInstance() as? TBase<*, *>)?.apply {
            read(protocolFactory(TIOStreamTransport(content.toInputStream())))
        }
    }
}
