/*
 * Writes one OutputStream-style Int as a single byte, keeping its low eight bits.
 */
package io.ktor.utils.io.jvm.javaio

import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeByte

internal suspend fun ByteWriteChannel.toOutputStreamWriteByte(b: Int) = writeByte(b.toByte())
