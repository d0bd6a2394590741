package metro

import com.telmezo.cytadex.protocol.gtfs.MVMetroAreaData

/**
 * The metro language key the data is in: the GTFS language the server answered in, or "" (the
 * key of a metro with no language chosen) when it names none.
 */
fun MVMetroAreaData.getMetroLanguageKey(): String = gtfsLanguage ?: ""
