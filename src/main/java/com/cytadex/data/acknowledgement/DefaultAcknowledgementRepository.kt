/*
 * Loads acknowledgements for a metro id from the remote source, maps each entry to an
 * Acknowledgement with a persistent image, and caches the result in memory. One mutex guards every
 * lookup, so a fetch holds the lock and calls for other ids wait.
 */
package com.cytadex.data.acknowledgement

import app.acknowledgements.Acknowledgement
import app.acknowledgements.Acknowledgements
import androidx.collection.MutableScatterMap
import com.cytadex.core.model.image.toPersistentImageById
import com.cytadex.data.acknowledgement.remote.DefaultAcknowledgementRemoteDataSource
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DefaultAcknowledgementRepository internal constructor(
    private val remoteDataSource: DefaultAcknowledgementRemoteDataSource,
) : AcknowledgementRepository {
    private val mutex = Mutex()
    private val cache = MutableScatterMap<String, Acknowledgements>(0)

    override suspend fun getAcknowledgements(metroId: String): Acknowledgements {
        mutex.withLock {
            val acknowledgements = cache[metroId]
            // A hit returns without any remote call, and entries are never evicted.
            if (acknowledgements != null) return acknowledgements

            // If the fetch throws, including on an entry with a null title, nothing is cached and
            // the next call tries again.
            return fetchAcknowledgements(metroId).also {
                cache[metroId] = it
            }
        }
    }

    private suspend fun fetchAcknowledgements(metroId: String): Acknowledgements {
        val acknowledgements = remoteDataSource.getAcknowledgements(metroId)

        return Acknowledgements(metroId, acknowledgements.mapTo(ArrayList()) {
            val desc = it.desc
            val title = it.title
            val image = it.image.toPersistentImageById()
            Acknowledgement(
                title = title!!,
                description = desc,
                icon = image,
            )
        })
    }
}
