package com.cytadex.data.favorites.linegroup.local

import app.datastore2.DataStoreProvider2

/** Local data source of favorite line groups, stored per metro in [DataStoreProvider2]. */
class DefaultFavoriteLineGroupsLocalDataSource(
    val dataStore: DataStoreProvider2<FavoriteLineGroupsEntity?>
) {

    /**
     * Adding is idempotent by lineGroupId. If the id is already stored, the list is left
     * unchanged, so the first entry's creation time and source are kept.
     */
    suspend fun addFavoriteLineGroup(metroId: String, lineGroup: FavoriteLineGroupEntity) {
        dataStore.getStore(metroId).updateData { currentConfig ->
            // Create a new config if it doesn't exist
            if (currentConfig == null) {
                return@updateData FavoriteLineGroupsEntity(
                    metroId = metroId,
                    lineGroups = listOf(lineGroup)
                )
            }

            // Update the line groups to include the new favorite line group while making sure it isn't already there
            if (!currentConfig.lineGroups.any { it.lineGroupId == lineGroup.lineGroupId }) {
                currentConfig.copy(
                    lineGroups = currentConfig.lineGroups.toMutableList().apply { add(lineGroup) }
                )
            } else {
                currentConfig
            }
        }
    }

    suspend fun removeFavoriteLineGroup(metroId: String, lineGroupId: String) {
        dataStore.getStore(metroId).updateData { currentConfig ->
            // An existing config must exist, so if it doesn't, no need to do anything
            if (currentConfig == null) {
                // Removing from a metro with nothing stored leaves it empty rather than creating
                // an empty config.
                return@updateData null
            }

            // Find the line group to remove
            val lineGroupToRemove =
                currentConfig.lineGroups.firstOrNull { it.lineGroupId == lineGroupId }
                    ?: return@updateData currentConfig

            // Return the config after removing the line group
            currentConfig.copy(
                lineGroups = currentConfig.lineGroups.toMutableList().apply {
                    // remove drops only the first equal element. That is enough because the add
                    // path never stores two entries with the same id.
                    remove(lineGroupToRemove)
                },
            )
        }
    }
}
