package com.cytadex.data.gtfs.metrolanguage.remote

import transit.metro.MetroLanguage

/**
 * Interim piece: the server request for a metro's languages and its answer are not in the sources
 * (no protocol struct names them), so every fetch fails saying so, and only the languages already
 * in the GTFS database are served. Replaced when that request comes in.
 */
class MetroLanguageRemoteDataSource {

    suspend fun fetchMetroLanguages(metroId: String, metroRevision: String): Answer =
        throw UnsupportedOperationException(
            "The metro languages request is not in the sources (metro $metroId, revision $metroRevision)"
        )

    /** The answer as the repository reads it; nothing builds one until the request comes in. */
    class Answer(val languages: List<Language>?)

    /** One language of the answer. */
    interface Language {
        fun toMetroLanguage(): MetroLanguage
    }
}
