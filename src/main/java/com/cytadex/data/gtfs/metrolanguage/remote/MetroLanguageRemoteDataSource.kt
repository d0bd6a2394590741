package com.cytadex.data.gtfs.metrolanguage.remote

import com.cytadex.data.gtfs.metrodata.remote.MetroDataRemoteDataSource
import java.util.Locale
import metro.getMetroLanguageKey
import transit.metro.MetroLanguage

/**
 * A metro's languages come with its data: the metro data request, asked in no language, answers in
 * the metro's GTFS language and names it (gtfsLanguage); no other request in the sources names a
 * metro's languages. So a metro has that one language, named in itself, or none when the answer
 * names none.
 */
class MetroLanguageRemoteDataSource(private val metroDataRemoteDataSource: MetroDataRemoteDataSource) {

    suspend fun fetchMetroLanguages(metroId: String, metroRevision: String): Answer {
        val key = metroDataRemoteDataSource.getMetroData(metroId, metroRevision, "").data?.getMetroLanguageKey()
        return Answer(if (key.isNullOrEmpty()) null else listOf(GtfsLanguage(key)))
    }

    /** The answer as the repository reads it. */
    class Answer(val languages: List<Language>?)

    /** One language of the answer. */
    interface Language {
        fun toMetroLanguage(): MetroLanguage
    }

    private class GtfsLanguage(private val key: String) : Language {
        override fun toMetroLanguage(): MetroLanguage {
            val locale = Locale.forLanguageTag(key)
            return MetroLanguage(locale.getDisplayLanguage(locale).ifEmpty { key }, key)
        }
    }
}
