package com.cytadex.domain.gtfs.searchablelinegroup

import com.cytadex.data.gtfs.metrorevision.MetroRevisionInfoRepository
import com.cytadex.data.gtfs.searchablelinegroup.SearchableLineGroupRepository
import com.cytadex.data.gtfs.userpreferences.GtfsUserPreferencesRepository
import com.cytadex.domain.gtfs.metro.UserMetroIdStreamUseCase
import kotlinx.coroutines.flow.first
import transit.metro.SearchableLineGroupEntity
import wy.SearchableLineGroupDao

/**
 * The line search: the searchable line groups of the user's metro, at its current revision and in
 * its language, as the GTFS database holds them. It waits until there is a user and a stored
 * revision of the user's metro.
 */
class SearchLineGroupsUseCase(
    private val userMetroIdStreamUseCase: UserMetroIdStreamUseCase,
    private val metroRevisionInfoRepository: MetroRevisionInfoRepository,
    private val gtfsUserPreferencesRepository: GtfsUserPreferencesRepository,
    private val searchableLineGroupDao: SearchableLineGroupDao,
    private val searchableLineGroupRepository: SearchableLineGroupRepository,
) {

    /**
     * The line groups of the transit type (of every type when transitTypeId is null) whose text
     * has a word starting with each word of the query, in display order; a blank query matches
     * every line group.
     */
    suspend operator fun invoke(transitTypeId: String?, query: String): List<SearchableLineGroupEntity> {
        val metroId = userMetroIdStreamUseCase.metroIdStream().first()
        val metroRevision = metroRevisionInfoRepository.getMetroRevisionInfo(metroId).first().metroRevision
        val metroLanguage = gtfsUserPreferencesRepository.getMetroLanguageKey(metroId)
        // The metro's line search data is fetched and stored before its first search at this
        // revision and language; a failed fetch leaves the search with what is stored.
        if (searchableLineGroupDao.getLineGroupInfo(metroId, metroRevision, metroLanguage) == null) {
            runCatching { searchableLineGroupRepository.getByIds(metroId, metroRevision, metroLanguage, emptySet()) }
        }
        return searchableLineGroupDao.searchLineGroups(metroId, metroRevision, metroLanguage, transitTypeId, matchExpression(query))
    }

    companion object {
        /**
         * The full-text expression of a typed query: each word as a quoted prefix term, all of
         * them required (for example "12 cen" gives "12*" "cen*"), so that the query's own
         * characters are never read as operators. Null when the query holds no word.
         */
        @JvmStatic
        fun matchExpression(query: String): String? {
            val words = query.split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }
            return if (words.isEmpty()) null else words.joinToString(" ") { "\"$it*\"" }
        }
    }
}
