/*
 * Writes a Thrift object with the binary protocol into a caller-supplied stream, which is reset
 * first so earlier contents are dropped, and returns null on any exception.
 */
package thrift.serialization

import java.io.ByteArrayOutputStream
import org.apache.thrift.TBase
import org.apache.thrift.protocol.TBinaryProtocol
import org.apache.thrift.transport.TIOStreamTransport

fun TBase<*, *>.serializeToBytes(outputStream: ByteArrayOutputStream): ByteArray? = try {
    outputStream.reset()

    val transport = TIOStreamTransport(outputStream)
    val protocol = TBinaryProtocol(transport)
    write(protocol)
    transport.flush()

    outputStream.toByteArray()
} catch (e: Exception) {
    null
}
