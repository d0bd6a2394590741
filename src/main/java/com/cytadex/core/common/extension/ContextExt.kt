package com.cytadex.core.common.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration

/** Whether the context's configuration is in night (dark) mode. */
fun Context.isDarkMode(): Boolean =
    (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/** Starts the activity [intent] names; from a context that is no activity it starts in a new task. */
fun Context.launchIntent(intent: Intent) {
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
