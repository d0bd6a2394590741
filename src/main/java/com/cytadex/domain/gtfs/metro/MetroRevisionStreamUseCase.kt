package com.cytadex.domain.gtfs.metro

import com.cytadex.data.gtfs.metrorevision.MetroRevisionInfoRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * Pairs each metro id of the given stream with that metro's current revision, once per change; a
 * new metro id cancels the revision stream of the previous one.
 */
class MetroRevisionStreamUseCase(private val metroRevisionInfoRepository: MetroRevisionInfoRepository) {

    fun metroRevisionStream(metroIdStream: Flow<String>): Flow<Pair<String, String>> =
        metroIdStream.flatMapLatest { metroId ->
            metroRevisionInfoRepository.getMetroRevisionInfo(metroId).map { metroId to it.metroRevision }
        }.distinctUntilChanged()
}
