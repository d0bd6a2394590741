package com.cytadex.data.gtfs.metrorevision

import kotlinx.coroutines.flow.Flow
import transit.metro.MetroRevisionInfo

/** Streams the current revision of a metro's transit data. */
interface MetroRevisionInfoRepository {
    fun getMetroRevisionInfo(metroId: String): Flow<MetroRevisionInfo>
}
