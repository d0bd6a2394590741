/*
 * Writes len bytes from bs starting at off, passing writeFully the end index off + len.
 */
package io.ktor.utils.io.jvm.javaio

import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully

internal suspend fun ByteWriteChannel.toOutputStreamWriteBytes(bs: ByteArray, off: Int, len: Int): Unit = writeFully(bs, off, off + len)
