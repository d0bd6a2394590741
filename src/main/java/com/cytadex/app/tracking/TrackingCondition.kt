package com.cytadex.app.tracking

import android.content.Context

/** A condition that holds until it is marked once; the marks are kept in shared preferences. */
enum class TrackingCondition {
    INSTALL_REFERRER,
    INSTALL_REFERRER_DEEPLINK;

    fun isValid(context: Context): Boolean = !prefs(context).getBoolean(name, false)

    fun mark(context: Context) = prefs(context).edit().putBoolean(name, true).apply()

    private fun prefs(context: Context) = context.getSharedPreferences("tracking_conditions", Context.MODE_PRIVATE)
}
