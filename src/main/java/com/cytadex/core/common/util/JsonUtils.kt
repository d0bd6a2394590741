package com.cytadex.core.common.util

import org.json.JSONObject

/**
 * Returns the string value of [name], or null when [JSONObject.optString] falls back to its
 * default value because there is no usable value for [name].
 */
fun JSONObject.optStringOrNull(name: String): String? {
    val value = optString(name, "*NULL*")
    // Reference comparison, so only the fallback instance itself maps to null.
    return if (value === "*NULL*") null else value
}
