/*
 * Suspends until the channel has at least one byte to read.
 */
package io.ktor.utils.io.jvm.javaio

import io.ktor.utils.io.ByteReadChannel

internal suspend fun ByteReadChannel.toInputStreamBlockingWait(): Boolean = awaitContent(1)
