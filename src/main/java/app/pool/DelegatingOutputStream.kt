package app.pool

import java.io.OutputStream

/**
 * An [OutputStream] that forwards all writes and flushes to [delegate] but never closes it.
 *
 * @param delegate The delegate output stream to write data into.
 */
class DelegatingOutputStream(private val delegate: OutputStream) : OutputStream() {

    override fun write(b: Int) = delegate.write(b)

    override fun write(buffer: ByteArray?) = delegate.write(buffer)

    /**
     * Forwarding bulk writes keeps them one call, not OutputStream's default byte-at-a-time loop.
     */
    override fun write(buffer: ByteArray?, offset: Int, count: Int) = delegate.write(buffer, offset, count)

    override fun flush() = delegate.flush()

    /**
     * Does not close the delegate, which stays open.
     */
    override fun close() {
        // do nothing
    }
}
