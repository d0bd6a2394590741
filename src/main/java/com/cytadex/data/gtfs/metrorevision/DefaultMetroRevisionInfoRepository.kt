package com.cytadex.data.gtfs.metrorevision

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import metrorevisions.GtfsRevisionDao
import transit.metro.MetroRevisionInfo

/**
 * The metro revisions stored in the GTFS database's metro_revisions table.
 */
class DefaultMetroRevisionInfoRepository(private val gtfsRevisionDao: GtfsRevisionDao) : MetroRevisionInfoRepository {

    /** Emits once a revision of the metro is stored, then on every change of it. */
    override fun getMetroRevisionInfo(metroId: String): Flow<MetroRevisionInfo> =
        gtfsRevisionDao.observeMetroRevision(metroId).filterNotNull().distinctUntilChanged()
}
