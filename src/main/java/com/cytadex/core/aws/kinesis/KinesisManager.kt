package com.cytadex.core.aws.kinesis

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import logging.Logger

/**
 * Stand-in: the app's sender to its Kinesis data stream is not rebuilt here. It logs each record's
 * stream and sends nothing; the returned job is already complete.
 */
class KinesisManager {
    fun send(items: List<ThriftKinesisable<*>>, immediate: Boolean): Deferred<Unit> {
        for (item in items) {
            Logger.log(TAG, "not sent (immediate=%s): %s record %s", immediate, item.getStream(), item)
        }
        return CompletableDeferred(Unit)
    }

    private companion object {
        const val TAG = "KinesisManager"
    }
}
