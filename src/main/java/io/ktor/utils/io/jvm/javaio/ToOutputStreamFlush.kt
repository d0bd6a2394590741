/*
 * Suspends until bytes buffered in the write channel have been flushed.
 */
package io.ktor.utils.io.jvm.javaio

import io.ktor.utils.io.ByteWriteChannel

internal suspend fun ByteWriteChannel.toOutputStreamFlush(): Unit = flush()
