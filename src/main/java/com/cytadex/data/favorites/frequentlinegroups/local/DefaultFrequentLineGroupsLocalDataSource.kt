/*
 * Stores each metro's frequent line group ids in its own data store entry, beside a set of ids the
 * user removed. Removing an id moves it into that set, and every later call to
 * setFrequentLineGroupIds filters it out again.
 */
package com.cytadex.data.favorites.frequentlinegroups.local

import app.datastore2.DataStoreProvider2

class DefaultFrequentLineGroupsLocalDataSource(val dataStore: DataStoreProvider2<FrequentLineGroupsEntity>) {

    suspend fun setFrequentLineGroupIds(metroId: String, lineGroupIds: List<String>) {
        // With no stored entity there is no blocked set yet, so the ids are kept as given.
        // Example: stored ids [a, b] and blocked {c}, then setting [c, d] stores [d].
        dataStore.getStore(metroId).updateData { prev ->
            // Line groups the user removed stay out of the new ids
            prev?.copy(lineGroupIds = lineGroupIds - prev.blockedLineGroupIds) ?: FrequentLineGroupsEntity(
                metroId = metroId,
                blockedLineGroupIds = emptySet(),
                lineGroupIds = lineGroupIds,
            )
        }
    }

    /**
     * Only an id that is currently in the list gets blocked. Otherwise prev comes back unchanged,
     * so an unknown id is never blocked and a missing entity stays null.
     */
    suspend fun removeFrequentLineGroup(metroId: String, lineGroupId: String) {
        dataStore.getStore(metroId).updateData { prev ->
            prev?.takeIf { lineGroupId in it.lineGroupIds }?.copy(
                blockedLineGroupIds = prev.blockedLineGroupIds + lineGroupId,
                lineGroupIds = prev.lineGroupIds - lineGroupId,
            ) ?: prev
        }
    }
}
