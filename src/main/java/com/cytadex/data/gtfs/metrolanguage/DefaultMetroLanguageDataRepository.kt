package com.cytadex.data.gtfs.metrolanguage

import com.cytadex.core.common.util.loadOrFetch
import com.cytadex.data.gtfs.metrolanguage.remote.MetroLanguageRemoteDataSource
import coroutine.runInScope
import cw.MetroLanguageLocalDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import wv.MetroLanguage
import wv.MetroLanguageData
import wv.MetroLanguageEntity

class DefaultMetroLanguageDataRepository(
    private val scope: CoroutineScope,
    private val localDataSource: MetroLanguageLocalDataSource,
    private val remoteDataSource: MetroLanguageRemoteDataSource,
) : MetroLanguageRepository {

    /**
     * This one mutex is shared by every metro id and revision this repository serves.
     */
    private val mutex = Mutex()

    override suspend fun getMetroLanguageData(
        metroId: String,
        metroRevision: String,
    ): MetroLanguageData = scope.runInScope {
        // A null language list from the remote is saved as an entity with no languages, not
        // treated as a failure. Duplicate ids keep only the first mapped entry, so ids [a, b, a]
        // become [a, b].
        val languageEntity = mutex.loadOrFetch(
            load = {
                localDataSource.database.metroLanguageDao().getMetroLanguage(
                    metroId = metroId,
                    metroRevision = metroRevision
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
                        .distinctBy(MetroLanguage::id)
                        .toList()
                MetroLanguageEntity(
                    metroId = metroId,
                    metroRevision = metroRevision,
                    languages = languages,
                )
            },
            save = { languageEntity ->
                localDataSource.database.metroLanguageDao().saveMetroLanguage(languageEntity)
            }
        )
        // A row loaded from the database and a fresh fetch yield the same result shape.
        MetroLanguageData(
            metroId = languageEntity.metroId,
            metroRevision = languageEntity.metroRevision,
            languages = languageEntity.languages,
        )
    }
}
