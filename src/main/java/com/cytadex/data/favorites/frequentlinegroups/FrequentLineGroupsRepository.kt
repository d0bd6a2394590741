package com.cytadex.data.favorites.frequentlinegroups

import androidx.work.Operation
import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration

/** The line groups used most in a metro, one stream per metro and revision. */
interface FrequentLineGroupsRepository {
    fun getFrequentLineGroupsStream(metroId: String, metroRevision: String): Flow<FrequentLineGroups?>

    /** Hands a server payload for a metro ("metro_id") to background work. */
    fun enqueueServerData(data: Map<String, String>)

    /** The user takes a line group out of the metro's frequent ones; it stays out. */
    suspend fun removeFrequentLineGroup(metroId: String, lineGroupId: String)

    /** The metro's frequent line groups ran past their time to live. */
    suspend fun onFrequentLineGroupsExpired(metroId: String)

    /** Stores the metro's frequent line groups, valid for [ttl]; the operation queues their expiration. */
    suspend fun setFrequentLineGroupIds(metroId: String, lineGroupIds: List<String>, ttl: Duration): Operation
}
