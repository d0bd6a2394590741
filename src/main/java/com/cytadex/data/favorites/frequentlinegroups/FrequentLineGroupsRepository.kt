package com.cytadex.data.favorites.frequentlinegroups

import kotlinx.coroutines.flow.Flow

/** The line groups used most in a metro, one stream per metro and revision. */
interface FrequentLineGroupsRepository {
    fun getFrequentLineGroupsStream(metroId: String, metroRevision: String): Flow<FrequentLineGroups?>
}
