/*
 * Supplies the language list for one metro and revision by giving loadOrFetch a local database
 * lookup, a remote fetch and a database insert. The repository's single mutex is shared by every
 * call, and the entity from loadOrFetch is repackaged as MetroLanguageData for the caller.
 */
package com.cytadex.data.gtfs.metrolanguage

import com.cytadex.core.common.util.loadOrFetch
import com.cytadex.data.gtfs.metrolanguage.remote.MetroLanguageRemoteDataSource
import coroutines.runCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import metro.language.GtfsDatabaseHolder
import transit.metro.MetroLanguage
import transit.metro.MetroLanguageData
import transit.metro.MetroLanguageDataEntity

class DefaultMetroLanguageDataRepository(
    private val scope: CoroutineScope,
    private val localDataSource: GtfsDatabaseHolder,
    private val remoteDataSource: MetroLanguageRemoteDataSource,
) : MetroLanguageRepository {

    /**
     * One lock per repository instance, handed to loadOrFetch for every metro and revision alike.
     */
    private val mutex = Mutex()

    override suspend fun getMetroLanguageData(
        metroId: String,
        metroRevision: String,
    ): MetroLanguageData = scope.runCoroutine {
        // In fetch, a null remote list becomes empty and languages sharing a key keep only the
        // first; keys a, b, a give a stored list of a, b.
        val languageEntity = mutex.loadOrFetch(
            load = {
                localDataSource.database.metroLanguageDao().getMetroLanguageData(
                    metroId = metroId,
                    revisionId = metroRevision
                )
            },
            fetch = {
                val languagesResponse =
                    remoteDataSource.fetchMetroLanguages(
                        metroId = metroId,
                        metroRevision = metroRevision
                    )
                val languages =
                    languagesResponse.languages.orEmpty().asSequence()
                        .map { it.toMetroLanguage() }
                        .distinctBy(MetroLanguage::key)
                        .toList()
                MetroLanguageDataEntity(
                    metroId = metroId,
                    metroRevision = metroRevision,
                    languages = languages,
                )
            },
            save = { languageEntity ->
                localDataSource.database.metroLanguageDao().insertMetroLanguageData(languageEntity)
            }
        )
        // Only the metro id, revision and languages are carried over.
        MetroLanguageData(
            metroId = languageEntity.metroId,
            metroRevision = languageEntity.metroRevision,
            languages = languageEntity.languages,
        )
    }
}
