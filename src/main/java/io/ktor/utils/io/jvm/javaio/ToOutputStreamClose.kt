/*
 * Flushes pending bytes, then closes the write channel, all in one suspending call.
 */
package io.ktor.utils.io.jvm.javaio

import io.ktor.utils.io.ByteWriteChannel

internal suspend fun ByteWriteChannel.toOutputStreamClose(): Unit = flushAndClose()
