/*
 * Builds image keys from coordinates and picks a language tag for the current resources.
 */
@file:JvmName("ImageLocaleUtils")

package app.util

import android.content.Context
import com.cytadex.commons.geo.LatLonE6
import app.resources4.StringResources
import utils.Configurations

/**
 * Joins E6 latitude and longitude with an underscore, for example 1 and -2 give "1_-2".
 */
fun LatLonE6.toImageKey(): String = "${getLatitudeE6()}_${getLongitudeE6()}"

/**
 * Listed lang_id values map to fixed tags; any other value uses the locale's language.
 */
fun Context.getLanguageTag(): String = when (getString(StringResources.lang_id)) {
    "30" -> "zh-cn"
    "192" -> "zh-tw"
    "189" -> "en-gb"
    "188" -> "es-419"
    "131" -> "pt-br"
    else -> Configurations.getLocale(resources.configuration).language
}
